/*
 * Names FirebaseDatabase as a Kodein type token, so code can bind or look up the database by type.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference
import com.google.firebase.database.FirebaseDatabase

class FirebaseDatabaseTypeRef : TypeReference<FirebaseDatabase>()
