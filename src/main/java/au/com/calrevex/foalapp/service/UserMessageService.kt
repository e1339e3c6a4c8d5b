package au.com.calrevex.foalapp.service

import android.os.Bundle

import au.com.calrevex.foalapp.model.FoalAppException
import au.com.calrevex.foalapp.view.BindingDialogFragmentDisplayable

import io.reactivex.Completable

/**
 * Messaging for the user: toasts, snack bars, error presentation, and dialogs identified by view
 * model class.
 */
interface UserMessageService {

    /**
     * Show a short message to the user.
     */
    fun showMessage(message: CharSequence, length: MessageLength = MessageLength.Short)

    /**
     * Show a short message to the user.
     */
    fun showMessage(message: Int, length: MessageLength = MessageLength.Short)

    /**
     * Show a snack bar to communicate a message to the user.
     *
     * You can optionally provide an undo action.
     * If the operation you're calling can be reversed
     * you will need to call its cancellation method when the user hits the undo button.
     */
    fun showSnack(message: String, length: MessageLength = MessageLength.Long, undoAction: Completable? = null)

    /**
     * Present an error to the user.
     */
    fun presentError(
        error: Throwable,
        defaultTitle: Int? = null,
        unknownErrorFactory: (() -> FoalAppException)? = null
    )

    /**
     * Show the dialog for the given view model class.
     */
    fun <T : BindingDialogFragmentDisplayable> showDialog(
        viewModel: Class<T>,
        arguments: Bundle? = null,
        fallback: (() -> String)? = null,
        unique: Boolean = true
    )

    /**
     * Dismiss the dialog of the given view model.
     */
    fun <T : BindingDialogFragmentDisplayable> dismissDialog(viewModel: T)
}

/**
 * Reified shortcut for showDialog. The unique flag is always left at its default of true.
 */
inline fun <reified T : BindingDialogFragmentDisplayable> UserMessageService.showDialog(
    arguments: Bundle? = null,
    noinline fallback: (() -> String)? = null
) = showDialog(T::class.java, arguments, fallback)
