/*
 * Backs a mare settings screen: one lazily built mare stream feeds the bound name,
 * laying-sensitivity and share-code fields, and leaves the screen once the mare turns empty.
 * Buttons open dialogs or request a share code over the network, with loading tracking that
 * request. Sharing reads one mare value and shares its topicId, or first generates a code when
 * there is none.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.util.DefaultKodeinInjected
import au.com.calrevex.foalapp.util.DefaultManageSubscriptions
import au.com.calrevex.foalapp.util.FlowableBoolean
import au.com.calrevex.foalapp.util.FlowableExpr
import au.com.calrevex.foalapp.util.mareManager
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.monitoringApi
import au.com.calrevex.foalapp.util.navigation
import au.com.calrevex.foalapp.util.resources
import au.com.calrevex.foalapp.util.resource
import au.com.calrevex.foalapp.util.setupNetworkCall
import au.com.calrevex.foalapp.util.subscribeDefaultError
import au.com.calrevex.foalapp.view.HasTitle
import au.com.calrevex.foalapp.view.ManageSubscriptions

import com.github.salomonbrys.kodein.KodeinInjected

import io.reactivex.Flowable
import io.reactivex.functions.Consumer

class MareSettingsViewModel : KodeinInjected by DefaultKodeinInjected(),
		ManageSubscriptions by DefaultManageSubscriptions(),
		HasTitle by resource(R.string.title_settings) {
	val loading = ObservableBoolean(false)

	// Leaves the screen the first time the mare turns out to be empty
	private val mare: Flowable<Mare> by lazy {
		mareManager.mare().doOnNext(object : Consumer<Mare> {
			// One Consumer instance is shared by every subscriber to the lazy stream, so this flag
			// makes exit fire once even though name, notify and hasShareCode each receive the
			// empty mare.
			var activated = false

			override fun accept(value: Mare) {
				if (!activated && value == Mare.EMPTY) {
					activated = true
					navigation.exit(true)
				}
			}
		})
	}

	val name: ObservableField<String> by FlowableExpr {
		mare
				.map { it.name }
				.distinctUntilChanged()
	}

	/**
	 * Shows 0 until the stream emits, and unlike the other fields it does not skip repeated
	 * values.
	 */
	val notify: ObservableField<Int> by FlowableExpr(0) { mare.map { it.layingSensitivity } }

	val hasShareCode: ObservableBoolean by FlowableBoolean {
		mare.map { it.topicId != null }
				.distinctUntilChanged()
	}

	fun rename() {
		messager.showDialog(RenameMareViewModel::class.java, null, null)
	}

	fun generateCode() {
		generateCode(false)
	}

	fun regenerateCode() {
		messager.showDialog(ConfirmRegenerateCodeViewModel::class.java, null, null)
	}

	fun shareCode() {
		// Takes only the current mare, so sharing acts on a single snapshot rather than staying
		// subscribed.
		mare.firstOrError().subscribeDefaultError(this) { mare ->
			if (mare.topicId == null) {
				generateCode(true)
			} else {
				navigation.shareText(resources.getString(R.string.share_code, mare.topicId))
			}
		}
	}

	private fun generateCode(andShare: Boolean) {
		// Uses the first device mare id as the request key; when andShare is false the response is
		// ignored here.
		mareManager.deviceMareId().firstOrError()
				.flatMap { monitoringApi.generateCode(it) }
				.setupNetworkCall(loading)
				.subscribeDefaultError(this) { response ->
					if (andShare) {
						navigation.shareText(resources.getString(R.string.share_code, response.shareCode))
					}
				}
	}

	fun chooseNotifyDelay() {
		messager.showDialog(LayingSensitivitySettingViewModel::class.java, null, null)
	}
}
