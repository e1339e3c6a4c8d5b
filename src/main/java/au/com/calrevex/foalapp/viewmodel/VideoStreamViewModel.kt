package au.com.calrevex.foalapp.viewmodel

import io.reactivex.Flowable

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Emits true when an item after the first arrives, and false after each silent timeout before
 * resubscribing.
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
