/*
 * Names FirebaseMessaging as a Kodein type token, so code can bind or look up the messaging client
 * by type.
 */
package au.com.calrevex.foalapp.util

import com.github.salomonbrys.kodein.TypeReference
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseMessagingTypeRef : TypeReference<FirebaseMessaging>()
