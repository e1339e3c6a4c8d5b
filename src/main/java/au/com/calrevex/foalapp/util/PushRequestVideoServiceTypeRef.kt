/*
 * Names PushRequestVideoService as a Kodein type token, so code can bind or look up this service
 * by its type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.PushRequestVideoService

import com.github.salomonbrys.kodein.TypeReference

class PushRequestVideoServiceTypeRef : TypeReference<PushRequestVideoService>()
