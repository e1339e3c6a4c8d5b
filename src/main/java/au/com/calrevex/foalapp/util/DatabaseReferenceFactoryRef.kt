/*
 * Type token for Firebase DatabaseReference, for binding or lookup by type.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference
import com.google.firebase.database.DatabaseReference

class DatabaseReferenceFactoryRef : TypeReference<DatabaseReference>()
