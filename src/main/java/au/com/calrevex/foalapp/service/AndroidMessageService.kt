/*
 * Shows user-facing messages on Android: toasts, error dialogs, dialog fragments and snackbars. It
 * uses the activity when one is given and falls back to the application context when there is
 * none. Toasts and error dialogs are posted to the handler, which uses the main looper by default.
 * presentError turns a throwable into a message and title, logs it, and shows an AlertDialog;
 * while that dialog is up, later errors are dropped, and the flag is cleared again on dismiss or
 * on failure. When there is no usable activity, window or fragment manager, dialogs and snackbars
 * fall back to a long or given-length toast.
 */
package au.com.calrevex.foalapp.service

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.FoalAppException
import au.com.calrevex.foalapp.model.parseAppError
import au.com.calrevex.foalapp.util.hideKeyboard
import au.com.calrevex.foalapp.view.BindingDialogFragment
import au.com.calrevex.foalapp.view.BindingDialogFragmentDisplayable
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.instance
import com.google.android.material.snackbar.Snackbar
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import timber.log.Timber

internal class AndroidMessageService(
    kodein: Kodein,
    val application: Application,
    val activity: Activity?,
    val handler: Handler = Handler(Looper.getMainLooper()),
    val createBuilder: ((Context) -> AlertDialog.Builder)? = null
) : UserMessageService {

    /**
     * When true, an exception thrown while making or showing a toast is swallowed; when false it
     * is rethrown on the handler's thread.
     */
    var ignoreToastErrors = true

    private val moshi: Moshi = kodein.instance()
    /**
     * Read and written only inside handler.post blocks; true while an error dialog is open, so
     * presentError calls in that time show nothing.
     */
    private var showingError = false
    /**
     * With no activity this is the application, which is enough for toasts but not for dialogs.
     */
    private val context: Context
        get() = activity ?: application

    private fun MessageLength.toToast() = when (this) {
        MessageLength.Short -> Toast.LENGTH_SHORT
        MessageLength.Long -> Toast.LENGTH_LONG
    }

    private fun MessageLength.toSnack() = when (this) {
        MessageLength.Short -> Snackbar.LENGTH_SHORT
        MessageLength.Long -> Snackbar.LENGTH_LONG
    }

    override fun showMessage(message: CharSequence, length: MessageLength) {
        // Posting lets callers use this from any thread; the toast is made on the handler's
        // looper.
        handler.post {
            try {
                Toast.makeText(context, message, length.toToast())
                    .show()
            } catch (e: Exception) {
                if (!ignoreToastErrors) throw e
            }
        }
    }

    override fun showMessage(@StringRes message: Int, length: MessageLength) {
        handler.post {
            try {
                Toast.makeText(context, message, length.toToast())
                    .show()
            } catch (e: Exception) {
                if (!ignoreToastErrors) throw e
            }
        }
    }

    override fun presentError(
        error: Throwable,
        @StringRes defaultTitle: Int?,
        unknownErrorFactory: (() -> FoalAppException)?
    ) {
        val foalAppError = error.parseAppError(moshi)
        // The factory replaces only errors that parseAppError reports as unknown; known errors
        // keep their own message and title.
        val cleanException = if (null != unknownErrorFactory && foalAppError.isUnknown()) unknownErrorFactory()
        else foalAppError
        Timber.e(cleanException, "Presenting error to user")
        val message = cleanException.message(context)
        // The exception's own title wins; defaultTitle is looked up only when that is null, and if
        // both are null the dialog has no title.
        val title = cleanException.title(context) ?: defaultTitle?.let { context.getString(it) }
        handler.post {
            if (!showingError) {
                showingError = true

                val theActivity = activity
                if (theActivity == null) {
                    // No dialog to dismiss here, so the flag is cleared at once
                    showingError = false
                    showMessage(message, MessageLength.Long)
                    return@post
                }

                theActivity.hideKeyboard()

                // A supplied createBuilder replaces the default AlertDialog.Builder; both are
                // built on the activity.
                try {
                    (if (createBuilder == null) AlertDialog.Builder(theActivity) else createBuilder.invoke(theActivity))
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .setCancelable(true)
                        .setOnDismissListener { showingError = false }
                        .also { if (title != null) it.setTitle(title) }
                        .show()
                } catch (ignored: WindowManager.BadTokenException) {
                    // The dialog never appeared, so no dismiss listener will reset the flag; it is
                    // cleared here and the message falls back to a toast.
                    showingError = false
                    showMessage(message, MessageLength.Long)
                } catch (ignored: IllegalStateException) {
                    showingError = false
                    showMessage(message, MessageLength.Long)
                }
            }
        }
    }

    override fun <T : BindingDialogFragmentDisplayable> showDialog(
        viewModel: Class<T>,
        arguments: Bundle?,
        fallback: (() -> String)?,
        unique: Boolean
    ) {
        // A missing or non-AppCompat activity gives null here, and then only the fallback text is
        // shown as a toast; with no fallback nothing is shown.
        val fragmentManager = (activity as? AppCompatActivity)?.supportFragmentManager
        // A unique dialog is tagged by class name alone, so a second request is skipped while one
        // exists; otherwise a millisecond suffix such as "Name-<millis>" lets several coexist.
        val tag = if (unique) viewModel.name else "${viewModel.name}-${System.currentTimeMillis()}"

        if (null == fragmentManager) {
            fallback?.let { showMessage(it.invoke()) }
        } else if (fragmentManager.findFragmentByTag(tag) == null) {
            try {
                BindingDialogFragment().apply {
                    viewModelClassName = viewModel.name
                    viewModelArguments = arguments ?: Bundle()
                }.show(fragmentManager, tag)
            } catch (e: IllegalStateException) {
                // Fragment transactions throw IllegalStateException after the activity's state is
                // saved; the fallback text is then shown instead.
                Timber.e(e, "Unable to show dialog!")
                fallback?.let { showMessage(it.invoke()) }
            }
        }
    }

    override fun <T : BindingDialogFragmentDisplayable> dismissDialog(viewModel: T) {
        val tag = viewModel.javaClass.name
        // This hard cast requires an AppCompatActivity; a null or other activity throws here.
        val fragmentManager = (activity as AppCompatActivity).supportFragmentManager

        // The tag lookup only finds dialogs shown as unique; timestamp-tagged ones are found by
        // scanning all fragments for a BindingDialogFragment whose model equals viewModel.
        val fragment = (fragmentManager.findFragmentByTag(tag) as? BindingDialogFragment) ?: run {
            fragmentManager.fragments
                .filterIsInstance<BindingDialogFragment>()
                .firstOrNull { it.model == viewModel }
                ?.dismissAllowingStateLoss()
            return
        }

        // A fragment found under the tag is dismissed only if it holds this very model.
        if (fragment.model == viewModel) fragment.dismissAllowingStateLoss()
    }

    override fun showSnack(message: String, length: MessageLength, undoAction: Completable?) {
        // The activity's content view is the parent on which to display the snackbar.
        val parentView = activity?.findViewById<View?>(android.R.id.content)
        // With no activity or content view the text becomes a toast, and the undo action is
        // dropped.
        if (null == parentView) showMessage(message, length) else {
            Snackbar.make(parentView, message, length.toSnack()).apply {
                if (undoAction != null) {
                    setAction(R.string.undo) {
                        // Each tap subscribes anew; an error from the undo is shown through
                        // presentError.
                        undoAction.subscribe({}, { presentError(it) })
                    }
                }
            }.show()
        }
    }
}
