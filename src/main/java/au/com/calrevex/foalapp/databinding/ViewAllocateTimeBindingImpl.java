/*
 * Binds a SubscriptionCredit to the allocate-time card. It reads three observables from the credit
 * (allocateCreditEnabled, isMonitoring and remainingMare) and registers for their changes. In
 * executeBindings it turns them into the card elevation, the icon tint and enabled state, the text
 * colours and the expiry text. Each change sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings takes and clears those bits and updates only the views whose inputs changed. The
 * included view_unallocated_time binding gets the same credit and is bound in the same pass, and
 * clicking the inner RelativeLayout calls allocateCredit on the current credit.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;

import org.joda.time.Duration;

public class ViewAllocateTimeBindingImpl extends ViewAllocateTimeBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    /**
     * Layout map for mapBindings: eight binding slots, with the root (slot 0) including
     * view_unallocated_time, whose binding lands in slot 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_unallocated_time"},
            new int[] {6},
            new int[] {au.com.calrevex.foalapp.R.layout.view_unallocated_time});
        // The title view is found by its id rather than by a binding tag, and is mapped to slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.com.calrevex.foalapp.R.id.title, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final au.com.calrevex.foalapp.databinding.ViewUnallocatedTimeBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Maps the inflated root's views into the eight-slot array and hands that array to the private
     * constructor.
     */
    public ViewAllocateTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewAllocateTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields are tracked, indices 0 to 2, matching the
        // updateRegistration calls in executeBindings; bindings[1], [3], [4] and [7] are the card,
        // the icon and two TextViews held by the base class.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.card.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (au.com.calrevex.foalapp.databinding.ViewUnallocatedTimeBinding) bindings[6];
        // Registers the included binding as contained in this one.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.remainingLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask tested in executeBindings (0x19, 0x1d,
                // 0x1e, 0x18, 0x10) includes it, so all views are rewritten; the included binding
                // is invalidated too.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any of this binding's bits is set or the included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.credit is accepted; any other id returns false so the caller can tell the
        // variable is not part of this layout.
        if (BR.credit == variableId) {
            setCredit((au.com.calrevex.foalapp.viewmodel.SubscriptionCredit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCredit(@Nullable au.com.calrevex.foalapp.viewmodel.SubscriptionCredit Credit) {
        // A new credit only marks bit 0x8; its observables are registered on the next
        // executeBindings, not here.
        this.mCredit = Credit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.credit);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration (0 allocateCreditEnabled, 1
        // isMonitoring, 2 remainingMare); returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCreditAllocateCreditEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeCreditIsMonitoring((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCreditRemainingMare((androidx.databinding.ObservableField<org.joda.time.Duration>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreditAllocateCreditEnabled(androidx.databinding.ObservableBoolean CreditAllocateCreditEnabled, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other property id is
        // ignored.
        if (fieldId == au.com.calrevex.foalapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditIsMonitoring(androidx.databinding.ObservableBoolean CreditIsMonitoring, int fieldId) {
        if (fieldId == au.com.calrevex.foalapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditRemainingMare(androidx.databinding.ObservableField<org.joda.time.Duration> CreditRemainingMare, int fieldId) {
        if (fieldId == au.com.calrevex.foalapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.calrevex.foalapp.viewmodel.SubscriptionCredit mCredit = this.mCredit;
        androidx.databinding.ObservableBoolean creditAllocateCreditEnabled = null;
        boolean creditAllocateCreditEnabledGet = false;
        androidx.databinding.ObservableBoolean creditIsMonitoring = null;
        boolean creditIsMonitoringGet = false;
        androidx.databinding.ObservableField<org.joda.time.Duration> creditRemainingMare = null;
        org.joda.time.Duration creditRemainingMareGet = null;
        boolean creditRemainingMareZero = false;
        int iconTint = 0;
        float cardElevation = 0f;
        int mboundView5RemainingColor = 0;
        int remainingLabelRemainingColor = 0;
        int mboundView5TextColor = 0;
        int remainingLabelTextColor = 0;

        // 0x1f covers all five input bits; below, 0x1d means enabled, remainingMare, credit or
        // full refresh, and 0x19 means enabled, credit or full refresh.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1dL) != 0) {

                    if (mCredit != null) {
                        // read Credit.allocateCreditEnabled
                        creditAllocateCreditEnabled = mCredit.getAllocateCreditEnabled();
                    }
                    // Registration is redone on each pass, so a new credit's observable replaces
                    // the old one; with a null credit nothing is watched in slot 0 and enabled
                    // reads as false.
                    updateRegistration(0, creditAllocateCreditEnabled);


                    if (creditAllocateCreditEnabled != null) {
                        // read Credit.allocateCreditEnabled.get()
                        creditAllocateCreditEnabledGet = creditAllocateCreditEnabled.get();
                    }
                if((dirtyFlags & 0x1dL) != 0) {
                    if(creditAllocateCreditEnabledGet) {
                            // Enabled sets 0x100 and 0x400, the derived bits that request the
                            // remaining-time colours for mboundView5 and remainingLabel; when
                            // disabled that work is skipped because the text goes grey-disabled
                            // anyway.
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(creditAllocateCreditEnabledGet) {
                            dirtyFlags |= 0x11000L;
                    }
                    else {
                            dirtyFlags |= 0x8800L;
                    }
                }
                // Example: enabled true gives the primary tint and the elevation_allocate_time
                // dimension, and false gives text_grey_disabled and 0f.
                if((dirtyFlags & 0x19L) != 0) {
                    // read Credit.allocateCreditEnabled.get() ? R.color.primary : R.color.text_grey_disabled
                    iconTint = creditAllocateCreditEnabledGet ? getColorFromResource(icon, R.color.primary) : getColorFromResource(icon, R.color.text_grey_disabled);
                    // read Credit.allocateCreditEnabled.get() ? R.dimen.elevation_allocate_time : 0f
                    cardElevation = creditAllocateCreditEnabledGet ? card.getResources().getDimension(R.dimen.elevation_allocate_time) : 0f;
                }
            }


            // 0x1e means isMonitoring, remainingMare, credit or full refresh, which are the inputs
            // of the expiry text.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (mCredit != null) {
                        // read Credit.isMonitoring
                        creditIsMonitoring = mCredit.isMonitoring();
                        // read Credit.remainingMare
                        creditRemainingMare = mCredit.getRemainingMare();
                    }
                    updateRegistration(1, creditIsMonitoring);
                    updateRegistration(2, creditRemainingMare);


                    if (creditIsMonitoring != null) {
                        // read Credit.isMonitoring.get()
                        creditIsMonitoringGet = creditIsMonitoring.get();
                    }
                    if (creditRemainingMare != null) {
                        // read Credit.remainingMare.get()
                        creditRemainingMareGet = creditRemainingMare.get();
                    }

            }


            // Reached only when enabled was true (bits 0x500); remainingMare is read again because
            // the 0x1e block may not have run for these flags.
            if ((dirtyFlags & 0x500L) != 0) {

                    if (mCredit != null) {
                        // read Credit.remainingMare
                        creditRemainingMare = mCredit.getRemainingMare();
                    }
                    updateRegistration(2, creditRemainingMare);


                    if (creditRemainingMare != null) {
                        // read Credit.remainingMare.get()
                        creditRemainingMareGet = creditRemainingMare.get();
                    }
                if((dirtyFlags & 0x500L) != 0) {
                    // read Duration.ZERO.equals(Credit.remainingMare.get())
                    creditRemainingMareZero = Duration.ZERO.equals(creditRemainingMareGet);
                }
                if((dirtyFlags & 0x100L) != 0) {
                    if(creditRemainingMareZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(creditRemainingMareZero) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Example: a remainingMare equal to Duration.ZERO gives red, and any other value,
                // including null, gives text_grey.
                if((dirtyFlags & 0x100L) != 0) {
                    // read R.color.red : R.color.text_grey
                    mboundView5RemainingColor = creditRemainingMareZero ? getColorFromResource(mboundView5, R.color.red) : getColorFromResource(mboundView5, R.color.text_grey);
                }
                if((dirtyFlags & 0x400L) != 0) {
                    // read R.color.red : R.color.text_grey
                    remainingLabelRemainingColor = creditRemainingMareZero ? getColorFromResource(remainingLabel, R.color.red) : getColorFromResource(remainingLabel, R.color.text_grey);
                }
            }
            // Final text colour: when enabled it is the remaining-time colour from above; when
            // disabled both TextViews get text_grey_disabled.
            if((dirtyFlags & 0x1dL) != 0) {
                if(creditAllocateCreditEnabledGet) {
                        mboundView5TextColor = mboundView5RemainingColor;
                        remainingLabelTextColor = remainingLabelRemainingColor;
                }
                else {
                        mboundView5TextColor = getColorFromResource(mboundView5, R.color.text_grey_disabled);
                        remainingLabelTextColor = getColorFromResource(remainingLabel, R.color.text_grey_disabled);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // setTranslationZ and setImageTintList need API 21, so older devices keep the default
            // elevation and tint but still get the enabled state.
            if (getBuildSdkInt() >= 21) {
                this.card.setTranslationZ(cardElevation);
                this.icon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(iconTint));
            }
            this.icon.setEnabled(creditAllocateCreditEnabledGet);
            this.mboundView2.setEnabled(creditAllocateCreditEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The credit is passed on only when it changed or on a full refresh.
            this.mboundView01.setCredit(mCredit);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener never changes, so it is attached only on a full refresh.
            this.mboundView2.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.mboundView5.setTextColor(mboundView5TextColor);
            this.remainingLabel.setTextColor(remainingLabelTextColor);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The expiryString adapter builds the text from the monitoring flag and the duration;
            // these are false and null when the credit or its fields are null.
            au.com.calrevex.foalapp.view.BindingAdaptersKt.expiryString(this.mboundView5, creditIsMonitoringGet, creditRemainingMareGet);
        }
        // Runs the included layout's pending bindings in this same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Credit
        au.com.calrevex.foalapp.viewmodel.SubscriptionCredit mCredit = this.mCredit;
        // Credit != null
        boolean mCreditJavaLangObjectNull = false;



        // A click before any credit is set does nothing; sourceId is not checked because this
        // binding creates only callback id 1.
        mCreditJavaLangObjectNull = (mCredit) != (null);
        if (mCreditJavaLangObjectNull) {


            mCredit.allocateCredit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Credit.allocateCreditEnabled
        flag 1 (0x2L): Credit.isMonitoring
        flag 2 (0x4L): Credit.remainingMare
        flag 3 (0x8L): Credit
        flag 4 (0x10L): null
    flag mapping end*/
}
