/*
 * Declares the reactive contract for reading and updating mare data: reads come back as Flowable
 * streams and writes as Completable results. A Firebase snapshot check also decides whether a mare
 * is owned.
 */
package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.model.BatteryStatus
import au.com.calrevex.foalapp.model.LogEntry
import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.model.MarePosition
import au.com.calrevex.foalapp.model.VideoSession
import au.com.calrevex.foalapp.model.VideoState
import com.google.firebase.database.DataSnapshot
import io.reactivex.Completable
import io.reactivex.Flowable

interface MareManager {
    fun deviceMareId(): Flowable<String>
    fun mares(): Flowable<List<String>>
    fun ownedMares(): Flowable<List<String>>
    fun sharedReceivers(mareId: String): Flowable<List<String>>
    fun videoSession(mareId: String): Flowable<VideoSession>
    fun monitoringState(): Flowable<Boolean>
    /**
     * Unless the caller passes a limit, at most 100 entries are requested.
     */
    fun logs(mareId: String, limit: Int = 100): Flowable<List<LogEntry>>
    fun mare(mareId: String? = null): Flowable<Mare>
    fun reportOnlineState(once: Boolean): Completable
    fun setPosition(position: MarePosition, mareId: String? = null): Completable
    fun setBatteryStatus(batteryStatus: BatteryStatus, mareId: String? = null): Completable
    fun setLayingSensitivity(seconds: Int): Completable
    fun requestVideoState(mareId: String, lightState: Boolean): Completable
    fun provideVideoState(hasTorch: Boolean, lightState: Boolean = false): Flowable<VideoState>
    fun create(name: String): Completable
    fun setName(name: String): Completable
}

/**
 * True only for a non-empty String value other than "subscribed"; a null, non-string or empty
 * value gives false.
 */
internal val DataSnapshot.ownedMare: Boolean
    get() = (value as? String).let { it != null && it.length > 0 && it != "subscribed" }
