// Stands in for the app's backend HTTP API server (the monitoring REST API that service/MonitoringApi.kt
// calls), which can't be had here: a small working replacement, served with the JDK's HTTP server on
// loopback at the port of BuildConfig.API_URL. It does the work against the in-memory Firebase database
// stand-in through the normal Firebase API, knows the caller by the ID token of the Firebase Auth stand-in
// in the Authorization header, makes video session ids itself (the OpenTok stand-in takes any id and
// token), sends topic messages through the Firebase Messaging stand-in, and answers failures as
// {"error":{"code":N,"message":"..."}} with the codes of model/ApiError.kt. Billing is unpaid here, so no
// receipt is accepted. Like the real server, it alerts the owner and shared users of a monitored mare on
// their data_<uid> topics when its position turns laying.
//
// BackendServer.start() serves it (a second call does nothing), BackendServer.stop() ends it.
package au.com.calrevex.foalapp.backend

import au.com.calrevex.foalapp.BuildConfig
import au.com.calrevex.foalapp.model.ApiError.Code
import au.com.calrevex.foalapp.model.MarePosition
import au.com.calrevex.foalapp.service.PushNotificationService
import au.com.calrevex.foalapp.service.VideoService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.security.SecureRandom
import java.util.UUID

object BackendServer {
    private const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    private const val CODE_LENGTH = 6

    private class ApiFailure(val code: Code, val status: Int = 400) : Exception(code.name.lowercase().replace('_', ' '))

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val random = SecureRandom()
    private var server: HttpServer? = null
    private var layingWatch: ValueEventListener? = null
    // Whether each mare was monitored and laying when last seen
    private val laying = mutableMapOf<String, Boolean>()

    @JvmStatic
    @Synchronized
    fun start() {
        if (server != null) return
        val address = InetSocketAddress(InetAddress.getLoopbackAddress(), URI(BuildConfig.API_URL).port)
        // No executor: requests are served one at a time, so each read-then-write is whole
        server = HttpServer.create(address, 0).apply {
            createContext("/") { exchange ->
                try {
                    respond(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        layingWatch = ref("/mares").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                synchronized(laying) { watchLaying(snapshot) }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        layingWatch?.let(ref("/mares")::removeEventListener)
        layingWatch = null
        synchronized(laying) { laying.clear() }
    }

    private fun respond(exchange: HttpExchange) {
        val (status, answer) = try {
            val uid = FirebaseAuth.uidForIdToken(exchange.requestHeaders.getFirst("Authorization"))
                    ?: throw ApiFailure(Code.INVALID_FIREBASE_AUTH_TOKEN, 401)
            val text = exchange.requestBody.reader().readText()
            val body = (if (text.isBlank()) null else json.fromJson(text)) as? Map<*, *> ?: emptyMap<String, Any>()
            200 to route(uid, exchange.requestMethod, exchange.requestURI.path.split('/').filter(String::isNotEmpty), body)
        } catch (failure: ApiFailure) {
            failure.status to error(failure.code, failure.message)
        } catch (e: Exception) {
            500 to error(Code.UNKNOWN, e.toString())
        }
        val bytes = json.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun error(code: Code, message: String?) = mapOf("error" to mapOf("code" to code.value, "message" to message))

    private fun route(uid: String, method: String, path: List<String>, body: Map<*, *>): Any {
        val id = path.getOrNull(1).orEmpty()
        val route = path.mapIndexed { i, segment -> if (i == 1 && !(path[0] == "mares" && segment == "shared")) "{id}" else segment }
        return when ("$method ${route.joinToString("/")}") {
            "POST mares/shared" -> addMare(uid, body["shareCode"] as? String ?: "")
            "DELETE mares/{id}" -> removeMare(uid, id)
            "POST mares/{id}/code" -> generateCode(uid, id)
            "POST mares/{id}/transfer" -> transferMare(uid, id, body["deviceId"] as? String)
            "POST mares/{id}/credit" -> allocateCredit(uid, id, (body["days"] as? Number)?.toInt() ?: 0)
            "POST mares/{id}/monitoring" -> startMonitoring(uid, id)
            "DELETE mares/{id}/monitoring" -> stopMonitoring(uid, id)
            "POST mares/{id}/video" -> requestStartVideo(uid, id)
            "GET sessions/{id}" -> session(uid, id)
            "POST receipts" -> throw ApiFailure(Code.ERROR_VALIDATING_RECEIPT_VIA_PLAY_STORE)
            else -> throw ApiFailure(Code.UNKNOWN, 404)
        }
    }

    //region Operations

    private fun addMare(uid: String, code: String): Any {
        val mare = read("/mares").children.firstOrNull { code.isNotBlank() && it.string("topicId").equals(code.trim(), true) }
                ?: throw ApiFailure(Code.ERROR_UPDATING_SHARE_CODE)
        val id = mare.key!!
        if (mare.string("ownerId") == uid) throw ApiFailure(Code.ERROR_SUBSCRIBING_USER_TO_MARE)
        if (read("/users/$uid/mares/$id").exists()) throw ApiFailure(Code.DUPLICATE_SUBSCRIPTION_WARNING)
        write(mapOf("/users/$uid/mares/$id" to "subscribed", "/mares/$id/sharedUsers/$uid" to true))
        return emptyMap<String, Any>()
    }

    /** A shared mare leaves the user's list; the owner's own mare is deleted for everyone. */
    private fun removeMare(uid: String, id: String): Any {
        val mare = read("/mares/$id")
        if (mare.exists() && mare.string("ownerId") == uid) {
            val writes = mutableMapOf<String, Any?>("/mares/$id" to null, "/logs/$id" to null, "/onlineMares/$id" to null,
                    "/users/$uid/mares/$id" to null)
            mare.child("sharedUsers").children.forEach { writes["/users/${it.key}/mares/$id"] = null }
            read("/devices/$uid").children.filter { it.string("mareId") == id }.forEach { writes["/devices/$uid/${it.key}/mareId"] = null }
            write(writes)
        } else {
            write(mapOf("/users/$uid/mares/$id" to null, "/mares/$id/sharedUsers/$uid" to null))
        }
        return emptyMap<String, Any>()
    }

    private fun generateCode(uid: String, id: String): Any {
        mare(uid, id)
        val taken = read("/mares").children.mapNotNull { it.string("topicId") }.toSet()
        var code: String
        do {
            code = (1..CODE_LENGTH).map { CODE_CHARS[random.nextInt(CODE_CHARS.length)] }.joinToString("")
        } while (code in taken)
        write(mapOf("/mares/$id/topicId" to code))
        return mapOf("shareCode" to code)
    }

    private fun transferMare(uid: String, id: String, deviceId: String?): Any {
        if (read("/mares/$id").string("ownerId") != uid) throw ApiFailure(Code.USER_DOES_NOT_OWN_MARE)
        if (deviceId.isNullOrEmpty()) throw ApiFailure(Code.ERROR_TRANSFER_MARE)
        val writes = mutableMapOf<String, Any?>()
        read("/devices/$uid").children.filter { it.string("mareId") == id }.forEach { writes["/devices/$uid/${it.key}/mareId"] = null }
        writes += mapOf("/devices/$uid/$deviceId/mareId" to id, "/mares/$id/deviceId" to deviceId, "/users/$uid/mares/$id" to deviceId)
        write(writes)
        return emptyMap<String, Any>()
    }

    /** Days are taken from the user's credits and added to the mare's subscription, from now if it has run out. */
    private fun allocateCredit(uid: String, id: String, days: Int): Any {
        val mare = mare(uid, id)
        if (days <= 0) throw ApiFailure(Code.ALLOCATION_ERROR)
        val credits = (read("/users/$uid/credits").value as? Number)?.toLong() ?: 0
        if (credits < days) throw ApiFailure(Code.ALLOCATION_ERROR_INSUFFICIENT_FUNDS)
        val now = DateTime.now(DateTimeZone.UTC)
        val expiry = parseDate(mare.string("subscriptionExpiry"))?.takeIf { it.isAfter(now) } ?: now
        write(mapOf("/users/$uid/credits" to credits - days,
                "/mares/$id/subscriptionExpiry" to expiry.plusDays(days).toString(ISODateTimeFormat.dateTime())))
        return emptyMap<String, Any>()
    }

    /** A mare already monitored answers its running session; otherwise monitoring starts in a new one. */
    private fun startMonitoring(uid: String, id: String): Any {
        val mare = mare(uid, id)
        val running = mare.string("sessionId")
        if (mare.child("monitoringState").value == true && !running.isNullOrEmpty()) return videoSession(running)
        if (parseDate(mare.string("subscriptionExpiry"))?.isAfterNow != true) throw ApiFailure(Code.SUBSCRIPTION_EXPIRED)
        val sessionId = UUID.randomUUID().toString()
        write(mapOf("/mares/$id/monitoringState" to true, "/mares/$id/sessionId" to sessionId))
        return videoSession(sessionId)
    }

    private fun stopMonitoring(uid: String, id: String): Any {
        mare(uid, id)
        write(mapOf("/mares/$id/monitoringState" to false, "/mares/$id/sessionId" to null))
        return emptyMap<String, Any>()
    }

    private fun session(uid: String, sessionId: String): Any {
        val mare = read("/mares").children.firstOrNull { it.string("sessionId") == sessionId }
                ?: throw ApiFailure(Code.MARE_DOES_NOT_EXIST)
        mare(uid, mare.key!!)
        return videoSession(sessionId)
    }

    private fun requestStartVideo(uid: String, id: String): Any {
        mare(uid, id)
        FirebaseMessaging.sendToTopic(VideoService.TOPIC_PREFIX + id, mapOf(PushNotificationService.MARE_ID to id))
        return emptyMap<String, Any>()
    }

    private fun watchLaying(mares: DataSnapshot) {
        for (mare in mares.children) {
            val id = mare.key!!
            val now = mare.child("monitoringState").value == true && mare.string("position") == MarePosition.laying.name
            if (laying.put(id, now) == false && now) {
                val name = mare.string("name").orEmpty()
                // The receiver shows the message as the notification's title and the body as its text
                val data = mapOf(PushNotificationService.MARE_ID to id, PushNotificationService.TYPE to MarePosition.laying.name,
                        PushNotificationService.PROMPT_MESSAGE to name, PushNotificationService.BODY to "$name is laying down",
                        PushNotificationService.SOUND to PushNotificationService.ALARM_SOUND)
                (listOfNotNull(mare.string("ownerId")) + mare.child("sharedUsers").children.mapNotNull { it.key }).distinct()
                        .forEach { FirebaseMessaging.sendToTopic(PushNotificationService.TOPIC_PREFIX + it, data) }
            }
        }
        laying.keys.retainAll(mares.children.mapNotNull { it.key }.toSet())
    }

    //endregion

    /** The mare, which the user must own or have added. */
    private fun mare(uid: String, id: String): DataSnapshot {
        val mare = read("/mares/$id")
        if (!mare.exists()) throw ApiFailure(Code.MARE_DOES_NOT_EXIST)
        if (mare.string("ownerId") != uid && !mare.child("sharedUsers/$uid").exists()) throw ApiFailure(Code.USER_DOES_NOT_OWN_MARE)
        return mare
    }

    private fun videoSession(sessionId: String) =
            mapOf("session" to mapOf("sessionId" to sessionId, "token" to UUID.randomUUID().toString()))

    private fun parseDate(text: String?): DateTime? =
            try { text?.let(ISODateTimeFormat.dateTimeParser()::parseDateTime) } catch (e: IllegalArgumentException) { null }

    private fun DataSnapshot.string(key: String) = child(key).value as? String

    private fun ref(path: String) = FirebaseDatabase.getInstance().getReference(path)

    private fun read(path: String): DataSnapshot = ref(path).get().result!!

    private fun write(values: Map<String, Any?>) {
        FirebaseDatabase.getInstance().reference.updateChildren(values)
    }
}
