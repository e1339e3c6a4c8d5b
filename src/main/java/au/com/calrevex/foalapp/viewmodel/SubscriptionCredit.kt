/*
 * Shared credit state and actions for classes that expose subscription credit. Implementers must
 * supply availableCredit. The other observables have defaults: monitoring off, both credit actions
 * enabled and receiver offline. buyCredit opens the store screen as a new navigation task.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import au.com.calrevex.foalapp.util.navigation
import com.github.salomonbrys.kodein.KodeinInjected
import org.joda.time.Duration

interface SubscriptionCredit : KodeinInjected {
    val isMonitoring get() = ObservableBoolean(false)
    val availableCredit: ObservableField<Int>
    val remainingMare get() = ObservableField<Duration?>()
    val allocateCreditEnabled get() = ObservableBoolean(true)
    val buyCreditEnabled get() = ObservableBoolean(true)
    val receiverDeviceOnline get() = ObservableBoolean(false)

    fun allocateCredit() {
    }

    fun buyCredit() {
        navigation.startTask(StoreViewModel::class.java, false, null)
    }
}
