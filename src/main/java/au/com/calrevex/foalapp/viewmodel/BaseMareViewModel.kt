/*
 * Exposes one mare, supplied by a subclass as a Flowable, as observable fields that a UI can bind
 * to, and lets the user spend credit on it. The subclass's mare stream is held once in mareField.
 * Its value is turned back into mareInternal, and each bound property maps or combines that
 * stream. Credit allocation turns the current credit balance into whole weeks before passing them
 * to the subclass hook.
 */
package au.com.calrevex.foalapp.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import au.com.calrevex.foalapp.model.BatteryStatus
import au.com.calrevex.foalapp.model.Mare
import au.com.calrevex.foalapp.model.MarePosition
import au.com.calrevex.foalapp.model.remainingSubscription
import au.com.calrevex.foalapp.model.stateName
import au.com.calrevex.foalapp.service.FoalingNetworkConnectivityService
import au.com.calrevex.foalapp.util.FlowableBoolean
import au.com.calrevex.foalapp.util.FlowableExpr
import au.com.calrevex.foalapp.util.clock
import au.com.calrevex.foalapp.util.flowable
import au.com.calrevex.foalapp.util.messager
import au.com.calrevex.foalapp.util.user
import com.github.salomonbrys.kodein.instance
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import org.joda.time.Duration

abstract class BaseMareViewModel : NetworkAwareManageSubscriptions() {

    /**
     * Starts from Mare.EMPTY and follows the subclass's mare stream, so the other fields read one
     * shared value.
     */
    private val mareField: ObservableField<Mare> by FlowableExpr(Mare.EMPTY) { mare }
    /**
     * Lazy, so the stream is built on first use rather than during construction.
     */
    internal val mareInternal by lazy { mareField.flowable }

    /**
     * Flowable of the mare to manage
     */
    abstract val mare: Flowable<Mare>

    private val networkConnectivityService: FoalingNetworkConnectivityService by instance()

    /**
     * distinctUntilChanged drops repeated values, so bound views update only when that property
     * actually changes.
     */
    val name by FlowableExpr<String?> { mareInternal.map(Mare::name).distinctUntilChanged() }
    override val isMonitoring: ObservableBoolean by FlowableBoolean { mareInternal.map(Mare::monitoringState).distinctUntilChanged() }

    open val position: ObservableField<MarePosition?> by FlowableExpr<MarePosition?> { mareInternal.map(Mare::position).distinctUntilChanged() }

    val batteryStatus: ObservableField<BatteryStatus?> by FlowableExpr<BatteryStatus?> { mareInternal.map(Mare::batteryStatus).distinctUntilChanged() }

    val stateName: ObservableField<Int?> by FlowableExpr<Int?> { mareInternal.map(Mare::stateName).distinctUntilChanged() }

    val ownedMare: ObservableBoolean by FlowableBoolean {
        // combineLatest re-checks ownership whenever either the mare or the user id emits.
        Flowable.combineLatest(
            mareInternal,
            user.userId().toFlowable(),
            BiFunction<Mare, String, Boolean> { mare: Mare, userId: String -> mare.ownerId == userId })
    }

    val online by FlowableBoolean { mareInternal.map(Mare::online).distinctUntilChanged() }

    /**
     * A null topicId is shown as an empty string.
     */
    val shareCode: ObservableField<String?> by FlowableExpr<String?> { mareInternal.map { it.topicId ?: "" } }

    override val remainingMare: ObservableField<Duration?> by FlowableExpr<Duration?> {
        // The one-minute clock makes the remaining time recompute while the mare itself stays
        // unchanged.
        Flowable.combineLatest(
            mareInternal,
            clock(1L, TimeUnit.MINUTES),
            Mare::remainingSubscription
        ).distinctUntilChanged()
    }

    override val availableCredit: ObservableField<Int> by FlowableExpr(0) { user.credits() }

    override val receiverDeviceOnline: ObservableBoolean get() = networkConnectivityService.networkAvailable()


    final override fun allocateCredit() {
        // Integer division turns credits into whole weeks: 20 credits gives 2 weeks, and 6 gives
        // 0, which shows the dialog.
        availableCredit.get()?.div(7)?.let { maxWeeksAvailable ->
            if (maxWeeksAvailable > 0) {
                allocateMareCredit(maxWeeksAvailable)
            } else {
                messager.showDialog(NoTimePromptViewModel::class.java, null, null)
            }
        }
    }

    /**
     * When called from allocateCredit, maxWeeks is at least 1.
     */
    protected open fun allocateMareCredit(maxWeeks: Int) {
        NotImplementedError()
    }

}
