/*
 * Names Class<*> as a Kodein type token, which keeps the star-projected type argument readable
 * when bindings are keyed by it.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference

class ClassTypeRef : TypeReference<Class<*>>()
