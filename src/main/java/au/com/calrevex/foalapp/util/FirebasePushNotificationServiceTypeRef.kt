/*
 * Names FirebasePushNotificationService as a Kodein type token, so code can bind or look up this
 * concrete service by its type.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.service.FirebasePushNotificationService

import com.github.salomonbrys.kodein.TypeReference

class FirebasePushNotificationServiceTypeRef : TypeReference<FirebasePushNotificationService>()
