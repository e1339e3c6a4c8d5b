/*
 * Binds a MareCellViewModel to the mare card: the name, state and subscription texts, images for
 * the mare, battery, monitoring state and subscription, and a click on the inner layout that calls
 * viewMare on the item. Each of the item's seven observable fields is registered in its own slot
 * (0 to 6). A change to one of them sets only its dirty bit through onFieldChange, while setItem
 * sets bit 0x80 and invalidateAll sets bit 0x100. executeBindings takes and clears those bits
 * under the lock and reads only the fields whose bits (or the item or invalidate bits) are set.
 * Within the pass it adds derived bits for online, monitoring, laying and expiry, then updates
 * only the views that depend on what changed.
 */
package au.com.calrevex.foalapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.model.BatteryStatus;
import au.com.calrevex.foalapp.model.MareKt;
import au.com.calrevex.foalapp.model.MarePosition;
import au.com.calrevex.foalapp.view.BindingAdaptersKt;
import au.com.calrevex.foalapp.viewmodel.MareCellViewModel;

import org.joda.time.Duration;

/**
 * Implementing the listener interface lets mCallback32 route clicks back to
 * _internalCallbackOnClick.
 */
public class CellMareBindingImpl extends CellMareBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback32;

    public CellMareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's nine views into an array. Indexes 3, 6, 2 and 7 become
        // the base class's mare, name, state and subscription; 0, 1, 4, 5 and 8 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellMareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, one per observable field of the item, numbered as in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mare.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.name.setTag(null);
        this.state.setTag(null);
        this.subscription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        // Overwrites the field's all-ones starting value with the invalidate bit, so the first
        // pass sets every view and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. 0x100 alone is enough, because every mask built from
                // the nine base bits includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The cast throws ClassCastException for an object that is not a MareCellViewModel;
            // null passes and is treated as no item.
            setItem((au.com.calrevex.foalapp.viewmodel.MareCellViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable au.com.calrevex.foalapp.viewmodel.MareCellViewModel Item) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; a slot outside 0 to
        // 6 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBatteryStatus((androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.BatteryStatus>) object, fieldId);
            case 1 :
                return onChangeItemIsMonitoring((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemOnline((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemStateName((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeItemRemainingMare((androidx.databinding.ObservableField<org.joda.time.Duration>) object, fieldId);
            case 5 :
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemPosition((androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.MarePosition>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBatteryStatus(androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.BatteryStatus> ItemBatteryStatus, int fieldId) {
        // Only a change of the whole value marks the flag. Other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind, which then picks up bit 0x1.
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsMonitoring(androidx.databinding.ObservableBoolean ItemIsMonitoring, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOnline(androidx.databinding.ObservableBoolean ItemOnline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStateName(androidx.databinding.ObservableField<java.lang.Integer> ItemStateName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRemainingMare(androidx.databinding.ObservableField<org.joda.time.Duration> ItemRemainingMare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPosition(androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.MarePosition> ItemPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a field change that lands during this pass sets its
            // bit again and is drawn on the next pass.
            mDirtyFlags = 0;
        }
        MareCellViewModel item = mItem;
        BatteryStatus itemBatteryStatusGet = null;
        ObservableBoolean itemIsMonitoring = null;
        boolean itemIsMonitoringGet = false;
        boolean monitoring = false;
        boolean itemOnlineGet = false;
        boolean online = false;
        int itemStateNameGet = 0;
        Duration itemRemainingMareGet = null;
        int subscriptionTextColor = 0;
        Drawable subscriptionDrawable = null;
        String itemNameGet = null;
        ObservableField<MarePosition> itemPosition = null;
        MarePosition itemPositionGet = null;
        int stateTextColor = 0;
        Drawable stateDrawableLeft = null;
        float statePaddingLeft = 0.0F;
        Drawable stateImage = null;
        Drawable mareImage = null;

        // Mask 0x1ff is all nine base bits. The higher bits are only OR-ed into this local copy
        // during the pass and are never stored back into mDirtyFlags.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x185 covers the battery status, online, item and invalidate bits, the same mask as
            // the battery view update at the end.
            if ((dirtyFlags & 0x185L) != 0) {
                ObservableField<BatteryStatus> itemBatteryStatus = null;
                if (item != null) {
                    // read item.batteryStatus
                    itemBatteryStatus = item.getBatteryStatus();
                }
                // Registering in slot 0 replaces what the slot watched before, so a new item's
                // field is observed and the old one no longer is. Passing null empties the slot.
                updateRegistration(0, itemBatteryStatus);
                if (itemBatteryStatus != null) {
                    // read item.batteryStatus.get()
                    itemBatteryStatusGet = itemBatteryStatus.get();
                }
            }
            // 0x196 is the union of the masks of the two views that use the monitoring value: the
            // state image (0x186) and the subscription text (0x192).
            if ((dirtyFlags & 0x196L) != 0) {
                if (item != null) {
                    // read item.isMonitoring
                    itemIsMonitoring = item.isMonitoring();
                }
                updateRegistration(1, itemIsMonitoring);
                if (itemIsMonitoring != null) {
                    // read item.isMonitoring.get()
                    itemIsMonitoringGet = itemIsMonitoring.get();
                }
                if ((dirtyFlags & 0x186L) != 0) {
                    // safeUnbox turns the boxed value back into a primitive; the value was boxed
                    // from a primitive, so it is never null here.
                    monitoring = ViewDataBinding.safeUnbox(Boolean.valueOf(itemIsMonitoringGet));
                    if (monitoring) {
                        // 0x1000 marks monitoring and 0x800 not monitoring; later steps test
                        // 0x1000 to pick the state image.
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                    // 0x4000 is the online bit, set by the block below. 0x10000000 marks online
                    // and monitoring together, and 0x8000000 marks online but not monitoring.
                    if ((dirtyFlags & 0x4000L) != 0) {
                        if (monitoring) {
                            dirtyFlags |= 0x10000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                }
            }
            // 0x1c7 is 0x1c6 plus the battery bit, so the online value is also read when only the
            // battery status changed; the battery adapter takes both values.
            if ((dirtyFlags & 0x1c7L) != 0) {
                ObservableBoolean itemOnline = null;
                if (item != null) {
                    // read item.online
                    itemOnline = item.getOnline();
                }
                updateRegistration(2, itemOnline);
                if (itemOnline != null) {
                    // read item.online.get()
                    itemOnlineGet = itemOnline.get();
                }
                // 0x1c6 covers the monitoring, online, position, item and invalidate bits, which
                // are all the bits the mare image depends on.
                if ((dirtyFlags & 0x1c6L) != 0) {
                    online = ViewDataBinding.safeUnbox(Boolean.valueOf(itemOnlineGet));
                    if (online) {
                        // 0x4000 marks online and 0x2000 offline.
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                    if ((dirtyFlags & 0x1000L) != 0) {
                        // When monitoring is already marked, 0x40000 records online and 0x20000
                        // offline alongside it.
                        dirtyFlags |= online ? 0x40000L : 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<Integer> itemStateName = null;
                if (item != null) {
                    // read item.stateName
                    itemStateName = item.getStateName();
                }
                updateRegistration(3, itemStateName);
                // A null observable or a null value becomes 0 through safeUnbox, and that 0 is
                // what safeSetTextResource receives.
                itemStateNameGet = ViewDataBinding.safeUnbox(itemStateName != null ? itemStateName.get() : null);
            }
            if ((dirtyFlags & 0x192L) != 0) {
                ObservableField<Duration> itemRemainingMare = null;
                if (item != null) {
                    // read item.remainingMare
                    itemRemainingMare = item.getRemainingMare();
                }
                updateRegistration(4, itemRemainingMare);
                if (itemRemainingMare != null) {
                    // read item.remainingMare.get()
                    itemRemainingMareGet = itemRemainingMare.get();
                }
                // 0x190 leaves out the monitoring bit: the colour and icon depend only on the
                // remaining time, while the subscription text at the end (0x192) also needs
                // monitoring.
                if ((dirtyFlags & 0x190L) != 0) {
                    boolean expiryWarning = MareKt.shouldShowExpiryWarning(itemRemainingMareGet);
                    // Records the expiry result as derived bits: 0x410000 when a warning is due,
                    // 0x208000 otherwise.
                    dirtyFlags |= expiryWarning ? 0x410000L : 0x208000L;
                    if (expiryWarning) {
                        // A warning gives red text and the expiring icon; otherwise the text is
                        // grey and the icon shows time remaining.
                        subscriptionTextColor = getColorFromResource(this.subscription, R.color.red);
                    }
                    else {
                        subscriptionTextColor = getColorFromResource(this.subscription, R.color.text_grey);
                    }
                    subscriptionDrawable = AppCompatResources.getDrawable(this.mboundView8.getContext(),
                            expiryWarning ? R.drawable.ic_sub_expiring : R.drawable.ic_sub_remaining);
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> itemName = null;
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
                updateRegistration(5, itemName);
                if (itemName != null) {
                    // read item.name.get()
                    itemNameGet = itemName.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (item != null) {
                    // read item.position
                    itemPosition = item.getPosition();
                }
                updateRegistration(6, itemPosition);
                if (itemPosition != null) {
                    // read item.position.get()
                    itemPositionGet = itemPosition.get();
                }
                // Compared by identity with the laying constant, so a null position counts as not
                // laying.
                boolean laying = itemPositionGet == MarePosition.laying;
                if (laying) {
                    dirtyFlags |= 0x4100400L;
                }
                else {
                    dirtyFlags |= 0x2080200L;
                }
                // When online and monitoring are both marked, 0x1000000 records laying and
                // 0x800000 not laying.
                if ((dirtyFlags & 0x10000000L) != 0) {
                    dirtyFlags |= laying ? 0x1000000L : 0x800000L;
                }
                if (laying) {
                    // Only laying sets a left padding; otherwise it stays 0. So when the position
                    // changes from laying, the padding, alert icon and red colour are all removed.
                    statePaddingLeft = this.state.getResources().getDimension(R.dimen.alert);
                }
                stateDrawableLeft = laying ? AppCompatResources.getDrawable(this.state.getContext(), R.drawable.ic_alert) : null;
                stateTextColor = getColorFromResource(this.state, laying ? R.color.red : R.color.text_black);
            }
        }

        // online: the monitoring state decides the mare image
        if ((dirtyFlags & 0x4000L) != 0) {
            // Monitoring is read again because this point is also reached when the monitoring
            // block above was skipped, for example when only the position changed (0x40 is not in
            // 0x196). Without this read, monitoring would stay false and an online, monitoring
            // mare would get the off image.
            if (item != null) {
                itemIsMonitoring = item.isMonitoring();
            }
            updateRegistration(1, itemIsMonitoring);
            if (itemIsMonitoring != null) {
                itemIsMonitoringGet = itemIsMonitoring.get();
            }
            monitoring = ViewDataBinding.safeUnbox(Boolean.valueOf(itemIsMonitoringGet));
            if ((dirtyFlags & 0x186L) != 0) {
                if (monitoring) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (monitoring) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        // monitoring: the state image depends on the online state
        if ((dirtyFlags & 0x1000L) != 0) {
            // 0x1000 is only set under a bit of 0x186, and every such bit is also in 0x1c6, so
            // online was computed in this pass.
            if (online) {
                stateImage = AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.ic_state_on);
            }
            else {
                stateImage = AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.ic_state_offline);
            }
        }
        // online and monitoring: the mare image depends on the position
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Reached only for an online, monitoring mare. The position is read again because the
            // position block was skipped when, for example, only monitoring changed (0x2 is not in
            // 0x1c0).
            if (item != null) {
                itemPosition = item.getPosition();
            }
            updateRegistration(6, itemPosition);
            boolean laying = (itemPosition != null ? itemPosition.get() : itemPositionGet) == MarePosition.laying;
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (laying) {
                    dirtyFlags |= 0x4100400L;
                }
                else {
                    dirtyFlags |= 0x2080200L;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                dirtyFlags |= laying ? 0x1000000L : 0x800000L;
            }
            // Example: online, monitoring and laying give ic_monitoring_laying; any other position
            // gives ic_monitoring_on.
            mareImage = AppCompatResources.getDrawable(this.mare.getContext(),
                    laying ? R.drawable.ic_monitoring_laying : R.drawable.ic_monitoring_on);
        }
        // Pairs with the state image update at the end. Not monitoring gives the off icon, while
        // monitoring keeps the on or offline icon picked above; outside 0x186 the value is not
        // applied.
        if ((dirtyFlags & 0x186L) != 0) {
            if (!monitoring) {
                stateImage = AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.ic_state_off);
            }
        }
        else {
            stateImage = null;
        }
        // Online but not monitoring gets the off mare image. When offline this branch clears it,
        // and the 0x1c6 step below sets the off image instead.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (!monitoring) {
                mareImage = AppCompatResources.getDrawable(this.mare.getContext(), R.drawable.ic_monitoring_off);
            }
        }
        else {
            mareImage = null;
        }
        // Offline ends with the off image, whatever monitoring or position say.
        if ((dirtyFlags & 0x1c6L) != 0) {
            if (!online) {
                mareImage = AppCompatResources.getDrawable(this.mare.getContext(), R.drawable.ic_monitoring_off);
            }
        }
        else {
            mareImage = null;
        }
        if ((dirtyFlags & 0x1c6L) != 0) {
            // Example outcomes: offline gives ic_monitoring_off, online without monitoring also
            // gives ic_monitoring_off, and online with monitoring gives the laying or on image
            // chosen from the position.
            ImageViewBindingAdapter.setImageDrawable(this.mare, mareImage);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Applied only on invalidate, since neither the listener nor the fade-in depends on
            // the item.
            this.mboundView1.setOnClickListener(mCallback32);
            // The fade-in length comes from the platform's medium animation time resource.
            BindingAdaptersKt.setFadeIn(this.mboundView1, this.mboundView1.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        }
        if ((dirtyFlags & 0x185L) != 0) {
            // itemOnlineGet is current here because every bit of 0x185 is also in 0x1c7, the mask
            // under which online is read.
            BindingAdaptersKt.batteryStatusDrawable(this.mboundView4, itemOnlineGet, itemBatteryStatusGet);
        }
        if ((dirtyFlags & 0x186L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, stateImage);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, subscriptionDrawable);
            this.subscription.setTextColor(subscriptionTextColor);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.name, itemNameGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.state.setTextColor(stateTextColor);
            TextViewBindingAdapter.setDrawableLeft(this.state, stateDrawableLeft);
            ViewBindingAdapter.setPaddingLeft(this.state, statePaddingLeft);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // A state id of 0 reaches the adapter when the item, its observable or its value is
            // null.
            BindingAdaptersKt.safeSetTextResource(this.state, itemStateNameGet);
        }
        if ((dirtyFlags & 0x192L) != 0) {
            // itemIsMonitoringGet is current because every bit of 0x192 is also in 0x196, the mask
            // under which monitoring is read.
            BindingAdaptersKt.expiryString(this.subscription, itemIsMonitoringGet, itemRemainingMareGet);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        au.com.calrevex.foalapp.viewmodel.MareCellViewModel Item = mItem;
        // item != null
        boolean officeModelNonNull = false;



        // A click with no item bound does nothing; otherwise the item's viewMare handles it.
        officeModelNonNull = (Item) != (null);
        if (officeModelNonNull) {




            Item.viewMare();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.batteryStatus
        flag 1 (0x2L): item.isMonitoring
        flag 2 (0x4L): item.online
        flag 3 (0x8L): item.stateName
        flag 4 (0x10L): item.remainingMare
        flag 5 (0x20L): item.name
        flag 6 (0x40L): item.position
        flag 7 (0x80L): item
        flag 8 (0x100L): null
    flag mapping end*/
}
