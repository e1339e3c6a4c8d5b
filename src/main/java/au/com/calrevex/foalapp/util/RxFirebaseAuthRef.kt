/*
 * Type token for RxFirebaseAuth, used for Kodein binding or lookup.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.rxHelpers.rxfirebase.RxFirebaseAuth
import com.github.salomonbrys.kodein.TypeReference

class RxFirebaseAuthRef : TypeReference<RxFirebaseAuth>()
