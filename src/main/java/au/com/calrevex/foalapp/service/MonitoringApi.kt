/*
 * Maps the backend's mare, session and receipt endpoints to Retrofit calls that each return a
 * Single. The extension helpers at the end are the usual entry points: they wrap raw ids and
 * numbers into the request bodies these calls take, and startOrJoin chooses between fetching a
 * running session and starting monitoring.
 */
package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.model.MareVideoSubscription
import au.com.calrevex.foalapp.model.Receipt
import au.com.calrevex.foalapp.model.ShareCode
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The backend's REST API. Every call is made for the signed-in user, whose token
 * FirebaseAuthInterceptor adds; failures answer an ApiError body.
 */
interface MonitoringApi {
    /**
     * The share code travels in the body, not the path, so a bare code string goes through
     * addMare, which wraps it.
     */
    @POST("mares/shared")
    fun addSharedMare(@Body code: ShareCode): Single<ResponseBody>

    @DELETE("mares/{mareId}")
    fun removeMare(@Path("mareId") mareId: String): Single<ResponseBody>

    @POST("mares/{mareId}/code")
    fun generateCode(@Path("mareId") mareId: String): Single<ShareCode>

    @POST("mares/{mareId}/transfer")
    fun transfer(@Path("mareId") mareId: String, @Body transfer: Transfer): Single<ResponseBody>

    @POST("mares/{mareId}/credit")
    fun allocate(@Path("mareId") mareId: String, @Body allocation: Allocation): Single<ResponseBody>

    @POST("mares/{mareId}/monitoring")
    fun start(@Path("mareId") mareId: String): Single<MareVideoSubscription>

    @DELETE("mares/{mareId}/monitoring")
    fun stop(@Path("mareId") mareId: String): Single<ResponseBody>

    @GET("sessions/{sessionId}")
    fun session(@Path("sessionId") sessionId: String): Single<MareVideoSubscription>

    @POST("mares/{mareId}/video")
    fun requestStartVideo(@Path("mareId") mareId: String): Single<ResponseBody>

    @POST("receipts")
    fun validateReceipt(@Body receipt: Receipt): Single<ResponseBody>
}

data class Transfer(val deviceId: String)

data class Allocation(val days: Int)

fun MonitoringApi.addMare(code: String) = addSharedMare(ShareCode(code))

fun MonitoringApi.transferMare(mareId: String, deviceId: String) = transfer(mareId, Transfer(deviceId))

fun MonitoringApi.allocateCredit(mareId: String, days: Int) = allocate(mareId, Allocation(days))

/**
 * A mare already monitored joins its running session; otherwise monitoring is started.
 */
fun MonitoringApi.startOrJoin(mareId: String, mare: Mare): Single<MareVideoSubscription> {
    /**
     * Read once into a local so the null check below smart-casts it to String for session().
     */
    val sessionId = mare.sessionId
    /**
     * A monitored mare with sessionId "abc" calls session("abc"). A monitored mare with a null or
     * empty sessionId, or any unmonitored mare, calls start(mareId).
     */
    return if (mare.monitoringState && !sessionId.isNullOrEmpty()) session(sessionId) else start(mareId)
}
