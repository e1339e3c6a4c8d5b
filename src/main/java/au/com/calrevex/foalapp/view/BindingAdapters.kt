/*
 * Data-binding adapters and conversions that let layout XML drive views: text and hint resources,
 * two-way drawer state, visibility, enabling a view from validated inputs, hiding menu items,
 * RecyclerView and ViewPager adapters, battery icons, credit and remaining-time text, date text,
 * log labels, dividers, fade-in, video and long-press descriptions. Generated binding code calls
 * each adapter when its attributes change. The drawer and divider adapters use ListenerUtil with
 * an id tag to replace what an earlier call added rather than stacking it. The duration constants
 * and formatters at the top are shared by the time and date adapters.
 */
package au.com.calrevex.foalapp.view

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.GravityCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import au.com.calrevex.foalapp.R
import au.com.calrevex.foalapp.model.BatteryStatus
import au.com.calrevex.foalapp.service.UserMessageService
import au.com.calrevex.foalapp.util.all
import au.com.calrevex.foalapp.util.items
import au.com.calrevex.foalapp.util.nullIfEmpty
import au.com.calrevex.foalapp.viewmodel.BindingPagerAdapter

import com.github.ajalt.timberkt.Timber
import com.github.salomonbrys.kodein.android.appKodein
import com.github.salomonbrys.kodein.instance
import com.google.android.material.navigation.NavigationView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.view.enabled
import com.opentok.android.Subscriber

import io.reactivex.Flowable

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder

/**
 * Millisecond lengths that expiryString divides by to bucket a remaining duration; HOUR is
 * 3,600,000.
 */
val HOUR = Duration.standardHours(1).millis
val DAY = Duration.standardDays(1).millis
val WEEK = Duration.standardDays(7).millis

/**
 * These use the locale's short styles, and dateTimeFormatter joins date and time with a space for
 * displayDateTime.
 */
private val dateFormatter = DateTimeFormat.shortDate()
private val timeFormatter = DateTimeFormat.shortTime()
private val dateTimeFormatter = DateTimeFormatterBuilder().append(dateFormatter).appendLiteral(" ").append(timeFormatter).toFormatter()

/**
 * A resource id of 0 means no text; setText(0) would throw Resources.NotFoundException, so the
 * text is cleared instead.
 */
@BindingAdapter("text")
fun safeSetTextResource(view: TextView, @StringRes textResource: Int) {
    if (textResource == 0) view.text = null else view.setText(textResource)
}

/**
 * Same zero-means-none rule, applied to the hint.
 */
@BindingAdapter("hint")
fun safeSetTextResource(view: EditText, @StringRes textResource: Int) {
    if (textResource == 0) view.hint = null else view.setHint(textResource)
}

/**
 * Two-way binding for the start drawer. Each call builds a listener that fires the inverse
 * listener on every drawer state change. trackListener stores it under R.id.drawerListener and
 * returns the previous one, which is removed, so one listener stays attached. The drawer is moved
 * only when its state differs from the bound value, so a change reported back through binding does
 * not trigger another open or close.
 */
@BindingAdapter(value = ["startDrawerOpen", "startDrawerOpenChanged"], requireAll = false)
fun setStartDrawerOpen(
        view: DrawerLayout,
        open: Boolean,
        startDrawerOpenChanged: InverseBindingListener?
) {
    val listener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerStateChanged(newState: Int) {
            startDrawerOpenChanged?.onChange()
        }
    }
    ListenerUtil.trackListener(view, listener, R.id.drawerListener)?.let { view.removeDrawerListener(it) }
    view.addDrawerListener(listener)
    if (view.isDrawerOpen(GravityCompat.START) != open) {
        if (open) {
            view.openDrawer(GravityCompat.START)
        } else {
            view.closeDrawer(GravityCompat.START)
        }
    }
}

/**
 * Read side of the drawer binding, queried by generated code after startDrawerOpenChanged fires.
 */
@InverseBindingAdapter(attribute = "startDrawerOpen", event = "startDrawerOpenChanged")
fun getStartDrawerOpen(view: DrawerLayout): Boolean = view.isDrawerOpen(GravityCompat.START)

/**
 * Boolean visibility: null or false gives GONE, so the view takes no space, and true gives
 * VISIBLE.
 */
@BindingConversion
fun convertBooleanToVisibility(visible: Boolean?): Int {
    return if (true == visible) View.VISIBLE else View.GONE
}

/**
 * Only inputs that are ValidatedEditText contribute their valid streams and other EditTexts are
 * skipped; the combined stream from the all() utility drives the view's enabled state.
 */
@BindingAdapter("enableOnValid")
fun enableOnValid(view: View, inputs: List<EditText>) {
    inputs.mapNotNull { (it as? ValidatedEditText)?.valid }.all().subscribe(view.enabled())
}

/**
 * The editor action on the text view is wired to the given button, passing a check of the button's
 * enabled state and a click on it.
 */
@BindingAdapter("imeAction")
fun imeAction(view: TextView, imeAction: Button) {
    view.setOnEditorActionListener(
            SimpleEditorActionListener(
                    { imeAction.isEnabled },
                    { imeAction.performClick() }
            )
    )
}

/**
 * Hides the item whose id equals hiddenItem and makes every other item visible, so an item hidden
 * earlier reappears when the bound id changes.
 */
@BindingAdapter("hiddenItem")
fun hiddenItem(view: NavigationView, hiddenItem: Int) {
    view.menu.items.subscribe { it.isVisible = it.itemId != hiddenItem }
}

/**
 * An item is hidden when its id is in the list and shown otherwise; an empty list shows every
 * item.
 */
@BindingAdapter("hiddenItems")
fun hiddenItems(view: NavigationView, hiddenItems: List<Int>) {
    view.menu.items.subscribe { it.isVisible = it.itemId !in hiddenItems }
}

/**
 * Null keys or factory only logs a warning and leaves the current adapter. An IdListViewAdapter
 * already fed by this exact Flowable instance (identity check) is kept; otherwise a new one is
 * built. factory is cast unchecked to a key-to-item function, so a wrong type fails only when that
 * function is invoked.
 */
@Suppress("UNCHECKED_CAST")
@BindingAdapter("itemLayout", "keys", "factory")
fun <KeyType: Any, T: Any> setItems(
        view: RecyclerView,
        @LayoutRes itemLayout: Int,
        keys: Flowable<List<KeyType>>?,
        factory: Any?) {
    if (keys == null || factory == null) {
        Timber.w { "Keys or factory parameter is null in setItems function" }
        return
    }
    val adapter = view.adapter
    if (adapter is IdListViewAdapter<*, *> && adapter.keyListPublisher === keys) {
        Timber.d {
            "Already set!"
        }
    } else {
        view.adapter = IdListViewAdapter(
                view.context.appKodein(),
                itemLayout,
                keys,
                factory as (KeyType) -> T)
    }
    // Clears the adapter once the view detaches from its window.
    RxView.detaches(view).subscribe {
        view.adapter = null
    }
}

/**
 * A null status maps to 0, which clears the image. A low battery shows ic_battery_flat when the
 * mare is offline and ic_battery_low when it is online; other levels ignore the online flag.
 */
@BindingAdapter("mareOnline", "mareBattery")
fun batteryStatusDrawable(view: ImageView, mareOnline: Boolean, batteryStatus: BatteryStatus?) {
    val resourceId = when(batteryStatus) {
        BatteryStatus.full -> R.drawable.ic_battery_full
        BatteryStatus.high -> R.drawable.ic_battery_high
        BatteryStatus.med -> R.drawable.ic_battery_med
        BatteryStatus.low -> R.drawable.ic_battery_low
        BatteryStatus.unknown -> R.drawable.ic_battery_none
        else -> 0
    }
    val showId = when(resourceId) {
        R.drawable.ic_battery_low -> if (mareOnline) resourceId else R.drawable.ic_battery_flat
        else -> resourceId
    }
    view.setImageResource(showId)
}

/**
 * Conversion for binding a BatteryStatus straight to a drawable id; null gives 0 and no offline
 * icon applies.
 */
@BindingConversion
fun toResourceId(batteryStatus: BatteryStatus?): Int {
    return when(batteryStatus) {
        BatteryStatus.unknown -> R.drawable.ic_battery_none
        BatteryStatus.low -> R.drawable.ic_battery_low
        BatteryStatus.med -> R.drawable.ic_battery_med
        BatteryStatus.high -> R.drawable.ic_battery_high
        BatteryStatus.full -> R.drawable.ic_battery_full
        else -> 0
    }
}

/**
 * Credit counts days. 0 or 7 and above shows whole weeks, rounded down: 0 gives 0 weeks, 13 gives
 * 1 week. 1 to 6, and any negative value, shows days. Null clears the text.
 */
@BindingAdapter("credit")
fun balanceString(view: TextView, credit: Int?) {
    view.text = when(credit) {
        null -> null
        else -> {
            if (credit == 0 || credit >= 7) {
                val weeks = credit / 7
                view.resources.getQuantityString(R.plurals.display_weeks, weeks, weeks)
            } else {
                view.resources.getQuantityString(R.plurals.display_days, credit, credit)
            }
        }
    }
}

@BindingAdapter("monitoring", "timeLeft")
fun expiryString(view: TextView, monitoring: Boolean, timeLeft: Duration?) {
    view.text = expiryString(view.resources, monitoring, timeLeft)
}

/**
 * Rounds to the nearest whole unit, trying weeks, then days, then hours. 4 days is 0.57 weeks and
 * shows 1 week; 3 days rounds to 0 weeks and shows 3 days. Under an hour gives time_less_than_hour
 * while monitoring or with time still positive, and time_expired otherwise. Null returns null.
 */
fun expiryString(resources: Resources, monitoring: Boolean, timeLeft: Duration?): String? {
    timeLeft ?: return null
    val milliseconds = timeLeft.millis.toDouble()
    val weeks = Math.round(milliseconds / WEEK).toInt()
    if (weeks > 0) {
        return resources.getQuantityString(R.plurals.display_weeks, weeks, weeks)
    }
    val days = Math.round(milliseconds / DAY).toInt()
    if (days > 0) {
        return resources.getQuantityString(R.plurals.display_days, days, days)
    }
    // Reached only below about half a day; standardHours truncates, so 11 hours stays 11 hours and
    // 90 minutes shows 1 hour.
    if (milliseconds >= HOUR) {
        val hours = timeLeft.standardHours.toInt()
        return resources.getQuantityString(R.plurals.display_hours, hours, hours)
    }
    return if (monitoring || milliseconds > 0) {
        resources.getString(R.string.time_less_than_hour)
    } else {
        resources.getString(R.string.time_expired)
    }
}

/**
 * Null clears the text; date and time adapters use the locale's short styles.
 */
@BindingAdapter("date")
fun displayDate(view: TextView, dateTime: DateTime?) {
    view.text = dateTime?.toString(dateFormatter)
}

@BindingAdapter("time")
fun displayTime(view: TextView, dateTime: DateTime?) {
    view.text = dateTime?.toString(timeFormatter)
}

/**
 * Lets a DateTime bind directly to text as short date and time; null gives null.
 */
@BindingConversion
fun displayDateTime(dateTime: DateTime?): String? {
    return dateTime?.toString(dateTimeFormatter)
}

/**
 * Null or empty clears the label; an unrecognised type is logged and shows log_type_unknown.
 */
@BindingAdapter("logLabel")
fun logLabel(textView: TextView, type: String?) {
    if (type.isNullOrEmpty()) {
        textView.text = null
        return
    }
    textView.setText(when(type) {
        "batteryUnknown" -> R.string.log_type_battery_unknown
        "batteryLow" -> R.string.log_type_battery_low
        "batteryMedium" -> R.string.log_type_battery_medium
        "batteryHigh" -> R.string.log_type_battery_high
        "batteryFull" -> R.string.log_type_battery_full
        "mareOnline" -> R.string.log_type_mare_online
        "mareOffline" -> R.string.log_type_mare_offline
        "shareCodeUpdated" -> R.string.log_type_share_code
        "layingDown" -> R.string.log_type_position_laying
        "standing" -> R.string.log_type_position_standing
        "positionUnknown" -> R.string.log_type_position_unknown
        "monitoringOn" -> R.string.log_type_monitoring_on
        "monitoringOff" -> R.string.log_type_monitoring_off
        else -> {
            Timber.d { "No copy for type: $type" }
            R.string.log_type_unknown
        }
    })
}

/**
 * Only DividerItemDecoration is accepted, by its fully qualified name. The RecyclerView needs a
 * LinearLayoutManager, whose orientation the divider follows; otherwise IllegalArgumentException
 * is thrown. The optional drawable replaces the default divider. Tracking under R.id.decoration
 * removes the previous divider on rebind.
 */
@BindingAdapter(value = ["decoration", "decorationDrawable"], requireAll = false)
fun setDecorationClass(view: RecyclerView, className: String, decorationDrawable: Drawable?) {
    val clazz = try {
        Class.forName(className)
    } catch(e: ClassNotFoundException) {
        throw IllegalArgumentException("$className is not a valid java class")
    }
    if (clazz != DividerItemDecoration::class.java) {
        throw IllegalArgumentException("$className is not a supported divider decoration")
    }
    val layoutManager = view.layoutManager as? LinearLayoutManager
            ?: throw IllegalArgumentException("Must use a linear layout manager")
    val dividerItemDecoration = DividerItemDecoration(view.context, layoutManager.orientation)
    decorationDrawable?.let { dividerItemDecoration.setDrawable(it) }
    ListenerUtil.trackListener(view, dividerItemDecoration, R.id.decoration)?.also { view.removeItemDecoration(it) }
    view.addItemDecoration(dividerItemDecoration)
}

/**
 * Starts fully transparent, waits half the duration, then fades in over the other half on an
 * accelerating curve; 600 gives a 300 ms delay and a 300 ms fade.
 */
@BindingAdapter("fadeInMs")
fun setFadeIn(view: View, durationMillis: Long) {
    view.alpha = 0f
    view.animate()
            .alpha(1f)
            .setDuration(durationMillis / 2)
            .setStartDelay(durationMillis / 2)
            .setInterpolator(AccelerateInterpolator())
            .start()
}

/**
 * Existing children are removed first so only the current subscriber's view is hosted; a null
 * subscriber or view leaves the frame empty.
 */
@BindingAdapter("video")
fun setVideo(view: FrameLayout, videoSubscriber: Subscriber?) {
    view.removeAllViews()
    videoSubscriber?.view?.let { view.addView(it) }
}

/**
 * Only true sets the listener; false leaves any listener set earlier in place.
 */
@BindingAdapter("describeContent")
fun setDescribeContent(view: View, describeContent: Boolean) {
    if (describeContent) view.setOnLongClickListener(contentDescriber)
}

/**
 * On long press, shows the view's content description through the UserMessageService from Kodein
 * and consumes the event; a missing or empty description returns false.
 */
private val contentDescriber = View.OnLongClickListener { view ->
    view.contentDescription?.nullIfEmpty()?.let { message ->
        view.context.appKodein().instance<UserMessageService>().showMessage(message)
        true
    } ?: false
}

/**
 * Missing model or tabs clears the adapter. Tabs that are not a List become empty, and titles that
 * are not a List pass as null; element types go unchecked.
 */
@Suppress("UNCHECKED_CAST")
@BindingAdapter(value = ["adapterModel", "adapterTabs", "adapterTabTitles"], requireAll = false)
fun pagerAdapter(view: ViewPager, adapterModel: Any?, adapterTabs: Any?, adapterTabTitles: Any?) {
    if (adapterModel == null || adapterTabs == null) {
        view.adapter = null
        return
    }
    val tabs = adapterTabs as? List<Int> ?: emptyList()
    val titles = adapterTabTitles as? List<String>
    view.adapter = BindingPagerAdapter(adapterModel, tabs, titles)
}
