/*
 * Captures AndroidMessageService as a Kodein type token, kept internal to this module.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.AndroidMessageService
import com.github.salomonbrys.kodein.TypeReference

internal class AndroidMessageServiceOptionalRef : TypeReference<AndroidMessageService>()
