/*
 * Builds the database paths the app reads and writes. Each one appends segments to a parent path,
 * so changing userPath, marePath, maresListPath or devicePath moves every path built on it.
 * mareShareCode("m1") gives "/mares/m1/topicId".
 */
package au.com.calrevex.foalapp.util.urlhelper

/**
 * Ids are inserted as-is, so an id containing "/" adds path segments; userPath("u1") gives
 * "/users/u1".
 */
fun userPath(userId: String) = "/users/${userId}"

fun userMareListPath(userId: String) = "${userPath(userId)}/mares"

fun userNamePath(userId: String) = "${userPath(userId)}/name"

fun userCreditsPath(userId: String) = "${userPath(userId)}/credits"

fun userMarePath(userId: String, mareId: String) = "${userMareListPath(userId)}/${mareId}"

/**
 * Parent of mareLightState, so the requested light state is read and written inside the video
 * state object.
 */
fun mareVideoState(mareId: String) = "${marePath(mareId)}/videoState"

fun mareShareCode(mareId: String) = "${marePath(mareId)}/topicId"

/**
 * Nested under videoState: mareLightState("m1") gives "/mares/m1/videoState/requestedLightState".
 */
fun mareLightState(mareId: String) = "${mareVideoState(mareId)}/requestedLightState"

fun marePath(mareId: String) = "${maresListPath()}/${mareId}"

/**
 * Gives the same string as marePath(mareId) + "/name", but it is built from maresListPath
 * directly, so a change to marePath does not reach it.
 */
fun mareName(mareId: String) = "${maresListPath()}/$mareId/name"

fun mareMonitoringStatus(mareId: String) = "${marePath(mareId)}/monitoringState"

fun marePositionStatus(mareId: String) = "${marePath(mareId)}/position"

fun mareBatteryStatus(mareId: String) = "${marePath(mareId)}/batteryStatus"

fun mareLayingSensitivity(mareId: String) = "${marePath(mareId)}/layingSensitivity"

/**
 * Devices are grouped per user: devicePath("u1", "d1") gives "/devices/u1/d1".
 */
fun devicePath(userId: String, deviceId: String) = "/devices/$userId/$deviceId"

fun logsPath(mareId: String) = "/logs/$mareId"

fun deviceModePath(userId: String, deviceId: String) = "${devicePath(userId, deviceId)}/modeDetails"

fun deviceModeMareIdPath(userId: String, deviceId: String) = "${devicePath(userId, deviceId)}/mareId"

/**
 * Differs from userCreditsPath only by the trailing slash: walletPath("u1") gives
 * "/users/u1/credits/".
 */
fun walletPath(userId: String) = "${userPath(userId)}/credits/"

/**
 * logPath("m1", "l1") gives "/logs/m1/l1", a top-level tree kept outside the mare's own node.
 */
fun logPath(mareId: String, logId: String) = "${logsPath(mareId)}/$logId"

fun mareSharedUsers(mareId: String) = "${marePath(mareId)}/sharedUsers"

fun mareSessionId(mareId: String) = "${marePath(mareId)}/sessionId"

/**
 * Gives the mare's own flag at "/mares/{id}/online". onlineMaresPath gives the separate top-level
 * index.
 */
fun maresOnlinePath(mareId: String) = "${marePath(mareId)}/online"

/**
 * Top-level index, separate from the mare's own flag at "/mares/{id}/online".
 */
fun onlineMaresPath(mareId: String) = "/onlineMares/$mareId"

fun googleInAppPurchases() = "/iap/android"

fun maresListPath() = "/mares"
