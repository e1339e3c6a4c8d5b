/*
 * Wraps another MareManager and answers mare lookups and the mare list from a fixed in-memory map.
 * Every other call is passed straight to the delegate.
 */
package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.model.BatteryStatus
import au.com.calrevex.foalapp.model.LogEntry
import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.model.MarePosition
import au.com.calrevex.foalapp.model.VideoSession
import au.com.calrevex.foalapp.model.VideoState

import io.reactivex.Completable
import io.reactivex.Flowable

class FakeListMareManager(val mares: Map<String, Mare>, private val delegate: MareManager) : MareManager {

    /**
     * Checks the map first: a hit emits that one mare and completes, and a miss falls through to
     * the delegate's own mare stream.
     */
    override fun mare(mareId: String?): Flowable<Mare> {
        return mares[mareId]?.let {
            Flowable.just(it)
        } ?: delegate.mare(mareId)
    }

    /**
     * Lists only the map's keys and emits once, so ids that only the delegate knows never appear
     * here, although mare() can still resolve them.
     */
    override fun mares(): Flowable<List<String>> = Flowable.just(mares.keys.toList())

    /**
     * From here on each call forwards unchanged to the delegate, even for mare ids that exist only
     * in the map.
     */
    override fun provideVideoState(hasTorch: Boolean, lightState: Boolean): Flowable<VideoState> = delegate.provideVideoState(hasTorch, lightState)
    override fun requestVideoState(mareId: String, lightState: Boolean): Completable = delegate.requestVideoState(mareId, lightState)
    override fun videoSession(mareId: String): Flowable<VideoSession> = delegate.videoSession(mareId)
    override fun setLayingSensitivity(seconds: Int): Completable = delegate.setLayingSensitivity(seconds)
    override fun setBatteryStatus(batteryStatus: BatteryStatus, mareId: String?): Completable = delegate.setBatteryStatus(batteryStatus, mareId)
    override fun monitoringState(): Flowable<Boolean> = delegate.monitoringState()
    override fun reportOnlineState(once: Boolean): Completable = delegate.reportOnlineState(once)
    override fun setPosition(position: MarePosition, mareId: String?): Completable = delegate.setPosition(position, mareId)
    override fun deviceMareId(): Flowable<String> = delegate.deviceMareId()
    override fun sharedReceivers(mareId: String): Flowable<List<String>> = delegate.sharedReceivers(mareId)
    override fun create(name: String): Completable = delegate.create(name)
    override fun setName(name: String): Completable = delegate.setName(name)
    override fun ownedMares(): Flowable<List<String>> = delegate.ownedMares()
    override fun logs(mareId: String, limit: Int): Flowable<List<LogEntry>> = delegate.logs(mareId, limit)
}
