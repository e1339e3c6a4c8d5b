/*
 * Backs the detail screen for one mare, whose id comes from the Bundle built by arguments(). The
 * mare stream from mareManager feeds the screen title and the removed-mare check. Menu actions
 * open the log or run deletion: the first mare value is checked against the current user, the
 * screen closes, the mare is removed, and any error is reduced to a few exception types before the
 * user sees it. Sharing reuses the stored code, or else fetches a new one while loading is set.
 */
package au.com.calrevex.foalapp.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.ApiError
import au.com.calrevex.foalapp.model.ApiErrorException
import au.com.calrevex.foalapp.model.DeleteMareException
import au.com.calrevex.foalapp.model.DeleteOwnMareException
import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.model.NetworkException
import au.com.calrevex.foalapp.model.parseAppError
import au.com.calrevex.foalapp.service.addMare
import au.com.calrevex.foalapp.util.DefaultArgumentsAware
import au.com.calrevex.foalapp.util.FlowableExpr
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.monitoringApi
import au.com.calrevex.foalapp.util.moshi
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.resources
import au.com.calrevex.foalapp.util.user
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.HasMenu
import au.com.calrevex.foalapp.view.HasTitle
import com.github.vmironov.jetpack.arguments.ArgumentsAware
import com.github.vmironov.jetpack.arguments.ArgumentsVar
import io.reactivex.Single
import io.reactivex.functions.Function

class MareDetailViewModel : BaseMareViewModel(), ArgumentsAware by DefaultArgumentsAware(),
        HasTitle, HasMenu {
    companion object {
        /**
         * The same key is written by arguments() and read by the id delegate, so both must use
         * this constant.
         */
        private const val ID = "id"

        fun arguments(mareId: String): Bundle {
            return Bundle().apply { putString(ID, mareId) }
        }
    }

    val id: String by ArgumentsVar(String::class.java, null, this, ID, null)

    /**
     * The flag sits inside the lazy initializer, so all subscribers of this single stream share it
     * and the dialog appears at most once per view model.
     */
    override val mare by lazy {
        // Show the removed dialog once, the first time the empty mare comes through
        var activated = false
        mareManager.mare(id).doOnNext {
            if (!activated && it == Mare.EMPTY) {
                activated = true
                messager.showDialog(RemovedMareViewModel::class.java, null, null)
            }
        }
    }

    /**
     * Starts as an empty string and emits again only when the name actually changes.
     */
    override val dynamicTitle by FlowableExpr("") { mare.map(Mare::name).distinctUntilChanged() }

    override val menuResource: Int = R.menu.mare_detail

    val loading = ObservableBoolean(false)

    /**
     * Uses the same observable as ownedMare, so credit allocation is enabled exactly when the mare
     * is owned.
     */
    override val allocateCreditEnabled: ObservableBoolean
        get() = ownedMare

    fun startVideo() {
        navigation.startTask(VideoStreamViewModel::class.java, false,
                VideoStreamViewModel.arguments(id))
    }

    override fun onMenuItemSelected(itemId: Int) {
        when (itemId) {
            R.id.action_view_log -> navigation.navigateForward(LogViewModel::class.java,
                    LogViewModel.arguments(id))
            // Only the first emitted mare is used, so the delete acts on a snapshot taken when the
            // menu item is tapped.
            R.id.action_delete_mare -> mare.firstOrError()
                    .zipWith(user.userId()) { mare, userId ->
                        if (mare.ownerId == userId) {
                            // Throwing here turns the owner case into an error, and the subscriber
                            // below answers it with the confirm dialog instead of a delete.
                            throw DeleteOwnMareException()
                        }
                        mare
                    }.flatMap { mare ->
                        navigation.back()
                        // The screen is left before the removal result arrives, so a failure is
                        // reported after navigating back.
                        monitoringApi.removeMare(id).map { mare }
                    }
                    .setupNetworkCall()
                    .onErrorResumeNext(Function { ex ->
                        Single.error<Mare>(when (val e = ex.parseAppError(moshi)) {
                            is ApiErrorException -> {
                                // Of the API errors, only an existing subscription keeps its own
                                // code; any other code becomes a generic delete failure.
                                if (e.code == ApiError.Code.ERROR_SUBSCRIPTION_EXIST) {
                                    e
                                } else DeleteMareException()

                            }
                            is NetworkException, is DeleteOwnMareException -> e
                            else -> DeleteMareException()
                        })
                    })
                    .subscribe { mare, error ->
                        when {
                            error is DeleteOwnMareException -> messager
                                    .showDialog(ConfirmDeleteMareViewModel::class.java,
                                            ConfirmDeleteMareViewModel.arguments(id), null)
                            error != null -> messager.presentError(error) { DeleteMareException() }
                            // The undo snack appears only when the mare has a topic id, because
                            // undo re-adds the mare by that id; otherwise success shows nothing.
                            mare.topicId != null -> messager.showSnack(
                                    resources.getString(R.string.confirm_removed, mare.name),
                                    undoAction = monitoringApi.addMare(mare.topicId).toCompletable())
                        }
                    }
        }
    }

    override fun allocateMareCredit(maxWeeks: Int) {
        messager.showDialog(AllocateCreditViewModel::class.java,
                AllocateCreditViewModel.arguments(maxWeeks, id), null)
    }

    override fun buyCredit() {
        navigation.navigateForward(StoreViewModel::class.java, null)
    }

    fun shareCode() {
        val code = shareCode.get()
        @Suppress("UNNECESSARY_SAFE_CALL")
        if (code?.isNotEmpty() == true) {
            navigation.shareText(resources.getString(R.string.share_code, code))
        } else {
            // The generated code is stored in shareCode, so later taps share it at once without
            // another network call.
            monitoringApi.generateCode(id)
                    .setupNetworkCall(loading)
                    .subscribeDefaultError(this) {
                        shareCode.set(it.shareCode)
                        navigation.shareText(resources.getString(R.string.share_code, it.shareCode))
                    }
        }
    }
}
