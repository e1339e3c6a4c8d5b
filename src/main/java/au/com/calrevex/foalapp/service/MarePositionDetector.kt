/*
 * Exposes detected mare positions as an Observable, with start and stop returned as Completables.
 */
package au.com.calrevex.foalapp.service

import au.com.calrevex.foalapp.model.MarePosition
import io.reactivex.Completable
import io.reactivex.Observable

interface MarePositionDetector {
    val position: Observable<MarePosition>
    fun start(): Completable
    fun stop(): Completable
}
