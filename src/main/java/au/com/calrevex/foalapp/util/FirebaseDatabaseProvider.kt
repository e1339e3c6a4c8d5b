/*
 * Kodein provider function that ignores its container argument and returns Firebase's default
 * database instance.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.Kodein
import com.google.firebase.database.FirebaseDatabase

object FirebaseDatabaseProvider : (Kodein) -> FirebaseDatabase {
    override fun invoke(provider: Kodein): FirebaseDatabase = FirebaseDatabase.getInstance()
}
