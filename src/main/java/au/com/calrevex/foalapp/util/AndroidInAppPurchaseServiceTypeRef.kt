/*
 * Names AndroidInAppPurchaseService as a Kodein type token, so code can bind or look up that
 * service by its full type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.AndroidInAppPurchaseService

import com.github.salomonbrys.kodein.TypeReference

class AndroidInAppPurchaseServiceTypeRef : TypeReference<AndroidInAppPurchaseService>()
