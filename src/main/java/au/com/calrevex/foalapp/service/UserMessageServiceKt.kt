package au.com.calrevex.foalapp.service

import android.os.Bundle

import au.com.calrevex.foalapp.view.BindingDialogFragmentDisplayable

/**
 * Reified shortcut for showDialog. The unique flag is always left at its default of true.
 */
inline fun <reified T : BindingDialogFragmentDisplayable> UserMessageService.showDialog(
    arguments: Bundle? = null,
    noinline fallback: (() -> String)? = null
) = showDialog(T::class.java, arguments, fallback)
