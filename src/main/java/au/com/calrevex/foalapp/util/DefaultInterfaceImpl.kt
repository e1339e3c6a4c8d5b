/*
 * Builds default implementations of a few interfaces, chosen by reified type, and wraps a title
 * resource or a string as a HasTitle.
 */
package au.com.calrevex.foalapp.util

import androidx.annotation.CheckResult
import androidx.annotation.StringRes

import au.com.calrevex.foalapp.view.HasTitle
import au.com.calrevex.foalapp.view.ManageSubscriptions

import com.github.salomonbrys.kodein.KodeinInjected
import com.github.vmironov.jetpack.arguments.ArgumentsAware

@CheckResult
inline fun <reified T: Any> default(): T {
    // Exact Class objects are compared, so subtypes and every other type throw, and the cast then
    // always matches T.
    return when {
        T::class.java == KodeinInjected::class.java -> DefaultKodeinInjected() as T
        T::class.java == ArgumentsAware::class.java -> DefaultArgumentsAware() as T
        T::class.java == ManageSubscriptions::class.java -> DefaultManageSubscriptions() as T
        else -> throw Exception()
    }
}

@CheckResult
fun resource(@StringRes titleResource: Int): HasTitle = object : HasTitle {
    override val titleResource: Int = titleResource
}

@CheckResult
fun string(title: String): HasTitle = object : HasTitle {
    override val title: String = title
}
