/*
 * Type token for FirebaseDatabase, used when binding or retrieving it through Kodein.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference
import com.google.firebase.database.FirebaseDatabase

class FirebaseDatabaseBindRef : TypeReference<FirebaseDatabase>()
