/*
 * Wraps a Disposable so that an extra action runs when it is disposed.
 */
package au.com.calrevex.foalapp.util

import io.reactivex.disposables.Disposable

internal class ActionDisposable(val delegate: Disposable, val action: () -> Unit) : Disposable {

    override fun isDisposed(): Boolean = delegate.isDisposed

    override fun dispose() {
        // A delegate that is already disposed, even by someone else, skips the action.
        if (!isDisposed) {
            delegate.dispose()
            action.invoke()
        }
    }

}
