package au.com.calrevex.foalapp.service

import android.os.Bundle

internal val LOGOUT_HACK = true

/**
 * Reified helpers let callers write navigateForward<Vm>() instead of passing the Class.
 */
internal inline fun <reified T: Any> NavigationService.navigateForward(arguments: Bundle? = null) {
    navigateForward(T::class.java, arguments)
}

internal inline fun <reified T: Any> NavigationService.replaceContent(arguments: Bundle? = null) {
    // Always passes force = false; call the interface method directly to force a replace.
    replaceContent(T::class.java, arguments, false)
}

internal inline fun <reified T: Any> NavigationService.startTask(endCurrent: Boolean, arguments: Bundle? = null) {
    startTask(T::class.java, endCurrent, arguments)
}
