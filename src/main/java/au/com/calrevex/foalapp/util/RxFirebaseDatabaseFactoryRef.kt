/*
 * Another RxFirebaseDatabase type token, kept as a class separate from RxFirebaseDatabaseBindRef.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.rxHelpers.rxfirebase.RxFirebaseDatabase
import com.github.salomonbrys.kodein.TypeReference

class RxFirebaseDatabaseFactoryRef : TypeReference<RxFirebaseDatabase>()
