/*
 * Holds the CompositeDisposable for ManageSubscriptions, which callers must assign before reading
 * it.
 */
package au.com.calrevex.foalapp.util

import au.com.calrevex.foalapp.view.ManageSubscriptions

import io.reactivex.disposables.CompositeDisposable

class DefaultManageSubscriptions : ManageSubscriptions {

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    override lateinit var subscriptions: CompositeDisposable

}
