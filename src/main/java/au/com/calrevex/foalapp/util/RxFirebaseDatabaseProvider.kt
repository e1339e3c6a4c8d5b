/*
 * Two-argument Kodein factory: for a given DatabaseReference, it returns
 * RxFirebaseDatabase.getInstance for that reference and does not read the container argument.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.rxHelpers.rxfirebase.RxFirebaseDatabase
import com.github.salomonbrys.kodein.Kodein
import com.google.firebase.database.DatabaseReference

object RxFirebaseDatabaseProvider : (Kodein, DatabaseReference) -> RxFirebaseDatabase {
    override fun invoke(provider: Kodein, ref: DatabaseReference): RxFirebaseDatabase
        = RxFirebaseDatabase.getInstance(ref)
}
