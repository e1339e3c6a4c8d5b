/*
 * Builds the state of a live video screen for the one mare named by the id argument. The mare
 * stream raises one-off dialogs and gives the torch flags. The subscriber stream connects to the
 * mare's video session. Its listeners write audioLevel and videoPackets, which the buffering
 * stream reads to choose Playing, AudioOnly or Buffering. So buffering can only leave Buffering
 * once subscriber is being observed. toggleTorch asks for the opposite of the current torch state
 * and drives loading meanwhile.
 */
package au.com.calrevex.foalapp.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableLong
import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.model.NoSessionException
import au.com.calrevex.foalapp.service.subscribe
import au.com.calrevex.foalapp.util.DefaultArgumentsAware
import au.com.calrevex.foalapp.util.FlowableBoolean
import au.com.calrevex.foalapp.util.FlowableExpr
import au.com.calrevex.foalapp.util.concatSoftTimeout
import au.com.calrevex.foalapp.util.flowable
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.videoService
import au.com.calrevex.foalapp.util.onChangeSwitchMap
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.ArgumentsVar
import com.opentok.android.Subscriber
import io.reactivex.functions.BiFunction
import timber.log.Timber
import io.reactivex.Flowable

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Skips the first item, then emits true while items keep arriving within the timeout. After a gap
 * it emits false, and the TimeoutException triggers a resubscribe, which skips a first item again.
 * With a 2 s timeout, items at 1 s and 2 s give a single true, and silence until 4 s gives false.
 */
private fun <T> Flowable<T>.hasEmittedRecently(
    timeout: Long,
    timeUnit: TimeUnit
): Flowable<Boolean> = skip(1L)
    .map { true }
    .timeout(timeout, timeUnit)
    .onErrorResumeNext { error: Throwable -> Flowable.just(false).concatWith(Flowable.error(error)) }
    .retry { error: Throwable -> error is TimeoutException }
    .distinctUntilChanged()

class VideoStreamViewModel : BaseMareViewModel(), ArgumentsAware by DefaultArgumentsAware() {

    companion object {

        private const val ID = "id"

        fun arguments(mareId: String): Bundle = Bundle().apply { putString(ID, mareId) }

        private const val TIMEOUT_BUFFERING = 60L
    }

    enum class BufferingMode {
        Playing, AudioOnly, Buffering;
        val isBuffering get() = this == Buffering
    }

    val id: String by ArgumentsVar(String::class.java, null, this, ID, null)

    // Each dialog is shown at most once
    override val mare: Flowable<Mare> by lazy {
        // These flags live in the lazy closure, so they are shared by every subscriber to mare:
        // torchAvailable and torchOn together still raise each dialog once.
        var removedShown = false
        var timeoutShown = false
        mareManager.mare(id).doOnNext {
            if (!removedShown && it == Mare.EMPTY) {
                removedShown = true
                messager.showDialog(RemovedMareViewModel::class.java, null, null)
            }
        }.doOnNext {
            if (!timeoutShown && !it.monitoringState) {
                timeoutShown = true
                messager.showDialog(TimeoutVideoViewModel::class.java, null, null)
            }
        }
    }

    // A mare with no videoState counts as having no torch support.
    val torchAvailable by FlowableBoolean { mare.map { it.videoState?.torchIsSupported ?: false } }

    val torchOn by FlowableBoolean { mare.map { it.videoState?.lightState ?: false } }

    val subscriber by FlowableExpr<Subscriber> {
        mareManager.videoSession(id)
                .flatMap { videoService.subscribe(id, it) }
                .doOnNext {
                    // Zero levels are dropped, so audioLevel only changes while sound is heard,
                    // and silence reads as no recent audio.
                    it.setAudioLevelListener { _, audioLevel ->
                        if (audioLevel > 0.0f) {
                            this.audioLevel.set(audioLevel)
                        }
                    }
                    // ObservableLong.set only notifies when the value changes, so a stalled packet
                    // count emits nothing and reads as no recent video.
                    it.setVideoStatsListener { _, stats ->
                        this.videoPackets.set(stats.videoPacketsReceived)
                    }
                }.doFinally {
                    // Runs on completion, error or cancellation alike, so leaving the screen stops
                    // the video service; the stop call's result is ignored.
                    videoService.stop().subscribe()
                }.doOnError {
                    // Only NoSessionException gets a dialog here; other errors pass on to the
                    // stream's subscriber unchanged.
                    when(it) {
                        is NoSessionException -> {
                            messager.showDialog(NoSessionDialogViewModel::class.java, null, null)
                        }
                    }
                }
    }

    val audioLevel = ObservableFloat()

    val videoPackets = ObservableLong()

    val buffering by FlowableExpr<BufferingMode> {
        // Starts in Buffering so there is a value before any audio or video arrives.
        Flowable.just(BufferingMode.Buffering)
                .concatWith(Flowable.combineLatest(
                        audioLevel.flowable.hasEmittedRecently(2, TimeUnit.SECONDS),
                        videoPackets.flowable.hasEmittedRecently(3, TimeUnit.SECONDS),
                        BiFunction<Boolean, Boolean, BufferingMode> { receivingAudio, receivingVideo ->
                            when {
                                // Video wins over audio: both recent gives Playing, while audio
                                // alone, such as true/false, gives AudioOnly.
                                receivingVideo -> BufferingMode.Playing
                                receivingAudio -> BufferingMode.AudioOnly
                                else -> BufferingMode.Buffering
                            }
                        }))
                .distinctUntilChanged()
                .onChangeSwitchMap { prev, current ->
                    if(Timber.treeCount() > 0) {
                        Timber.d("Buffer mode $prev -> $current")
                    }
                    // Only Buffering goes through concatSoftTimeout with TIMEOUT_BUFFERING (60)
                    // seconds and the timeout dialog; Playing and AudioOnly are passed on as they
                    // are.
                    if(current.isBuffering) {
                        Flowable.just<BufferingMode>(current)
                                .concatSoftTimeout(TIMEOUT_BUFFERING, TimeUnit.SECONDS) {
                                    messager.showDialog(TimeoutVideoViewModel::class.java, null, null)
                                }
                    } else {
                        Flowable.just<BufferingMode>(current)
                    }
                }
    }

    val loading = ObservableBoolean()

    fun cancel() {
        navigation.back()
    }

    fun toggleTorch() {
        if(Timber.treeCount() > 0) {
            Timber.d("Requesting torch state: ${!torchOn.get()}")
        }
        // Sends the inverse of torchOn's current value; torchOn itself only changes when the mare
        // stream reports the new lightState.
        mareManager.requestVideoState(id, !torchOn.get())
                .setupNetworkCall(loading)
                .subscribeDefaultError(this) {}
    }
}
