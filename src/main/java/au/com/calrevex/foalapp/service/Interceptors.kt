/*
 * Lets an OkHttp interceptor pass the chain's current request on unchanged.
 */
package au.com.calrevex.foalapp.service

import okhttp3.Interceptor
import okhttp3.Response

fun Interceptor.Chain.proceed(): Response =
       proceed(request())
