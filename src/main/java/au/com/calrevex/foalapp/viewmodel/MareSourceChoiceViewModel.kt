/*
 * Lets the user choose how a mare is added, then opens the matching dialog. The view sets mode
 * through setMode and then calls confirmChoice. For a new mare, confirmChoice opens the creation
 * dialog at once. For a transfer, it loads the owned mares, pairs each id with its name and hands
 * both lists to the transfer dialog. loading is tied to that load through setupNetworkCall, and
 * errors go to subscribeDefaultError.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.NoTransferableMaresException
import au.com.calrevex.foalapp.util.default
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.resource
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.HasTitle

import com.github.salomonbrys.kodein.KodeinInjected

import io.reactivex.Flowable
import io.reactivex.Single

class MareSourceChoiceViewModel : KodeinInjected by default(),
    HasTitle by resource(R.string.title_mare_source_choice) {

    val loading = ObservableBoolean(false)
    val mode = ObservableField(MareSourceMode.Unknown)

    fun setMode(mode: MareSourceMode) {
        // Resetting to Unknown first makes set fire a change even when the same mode is picked
        // twice, since ObservableField only notifies on a changed value.
        this.mode.set(MareSourceMode.Unknown)
        this.mode.set(mode)
    }

    fun confirmChoice() {
        when (mode.get()) {
            MareSourceMode.New -> {
                messager.showDialog(CreateMareViewModel::class.java, null, null)
            }
            MareSourceMode.Transfer -> {
                // Only the first list of owned mare ids is used, and a stream that ends without a
                // list also fails with NoSuchElementException.
                mareManager.ownedMares()
                    .firstOrError()
                    .flatMap<List<Pair<String, String>>> {
                        // An empty list ends in NoSuchElementException below, which is mapped to NoTransferableMaresException
                        if (it.isEmpty()) {
                            Flowable.error<List<Pair<String, String>>>(NoTransferableMaresException())
                        }
                        val sources: List<Flowable<Pair<String, String>>> = it
                            .map { id ->
                                mareManager.mare(id)
                                    .map { Pair(id, it.name) }
                            }
                        // This waits for every mare to emit once, keeps the first combined
                        // snapshot and sorts it by upper-cased name, so Ace comes before bella.
                        Flowable.combineLatest(sources) {
                            it.map { it as Pair<String, String> }
                                .sortedBy { it.second.uppercase() }
                        }.firstOrError()
                    }
                    .onErrorResumeNext { error ->
                        if (error is NoSuchElementException) {
                            Single.error(NoTransferableMaresException())
                        } else {
                            Single.error(error)
                        }
                    }
                    .setupNetworkCall(loading)
                    .subscribeDefaultError(this) {
                        // Both lists keep the sorted order, so index i of uids matches index i of
                        // displayNames.
                        val uids = it.map { it.first }
                        val displayNames = it.map { it.second }
                        messager.showDialog(
                            TransferMareViewModel::class.java,
                            TransferMareViewModel.arguments(uids, displayNames),
                            null
                        )
                    }

            }
            else -> throw IllegalStateException("Cannot set to unknown mode")
        }
    }
}
