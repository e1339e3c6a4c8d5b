/*
 * Names RxFirebaseAuth as a Kodein type token, so code can bind or look up this auth wrapper by
 * type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.rxHelpers.rxfirebase.RxFirebaseAuth

import com.github.salomonbrys.kodein.TypeReference

class RxFirebaseAuthTypeRef : TypeReference<RxFirebaseAuth>()
