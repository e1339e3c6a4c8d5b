/*
 * An item whose CompositeDisposable is disposed and replaced by IdListViewAdapter rows.
 */
package au.com.calrevex.foalapp.view

import io.reactivex.disposables.CompositeDisposable

interface ManageSubscriptions {
    var subscriptions: CompositeDisposable
}
