/*
 * Declares the app's navigation operations, most of them keyed by a view-model class rather than a
 * screen, plus outside actions such as mail, sharing, URLs and exit. The inline extensions below
 * use a reified type parameter, so callers write navigateForward<SomeViewModel>() instead of
 * passing a Class.
 */
package au.com.calrevex.foalapp.service

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.Single

interface NavigationService {

    fun onApplicationCreated(appContext: Application)
    fun isCurrent(viewModel: Any): Boolean
    fun currentActivity(): Single<Activity>
    fun navigateForward(viewModel: Class<*>, arguments: Bundle? = null)
    fun replaceContent(viewModel: Class<*>, arguments: Bundle? = null, force: Boolean = false)
    fun startTask(viewModel: Class<*>, endCurrent: Boolean, arguments: Bundle? = null)
    fun mailTo(email: String)
    fun shareText(text: String)
    fun openUrl(url: String)
    fun playVideo()
    fun back()
    fun home()
    fun endTask()
    fun exit(restart: Boolean, onComplete: (() -> Unit)? = null)

    interface OnViewModelChangedListener {
        fun onViewModelChanged(viewModel: Any)
    }
}

internal val LOGOUT_HACK = true

internal inline fun <reified T: Any> NavigationService.navigateForward(arguments: Bundle? = null) {
    navigateForward(T::class.java, arguments)
}

/**
 * Unlike the interface method, this helper has no force parameter and always passes false.
 */
internal inline fun <reified T: Any> NavigationService.replaceContent(arguments: Bundle? = null) {
    replaceContent(T::class.java, arguments, false)
}

internal inline fun <reified T: Any> NavigationService.startTask(endCurrent: Boolean, arguments: Bundle? = null) {
    startTask(T::class.java, endCurrent, arguments)
}
