/*
 * Contract for reading a fixed device id and the startup mode, and for setting and observing the
 * current device mode.
 */
package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.model.DeviceMode

import io.reactivex.Completable
import io.reactivex.Flowable

interface DeviceManager {
    val deviceId: String
    var startupMode: DeviceMode

    fun setMode(mode: DeviceMode): Completable
    fun mode(): Flowable<DeviceMode>
}
