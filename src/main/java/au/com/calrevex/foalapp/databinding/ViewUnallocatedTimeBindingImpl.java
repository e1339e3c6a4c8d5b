/*
 * Keeps a subscription credit panel in step with a SubscriptionCredit. The available credit feeds
 * a balance text. The receiver-online flag picks the status text and its colour, the balance's
 * visibility and the panel background. The buy-credit flag enables and shows a floating action
 * button whose click calls buyCredit. The three observables sit in listener slots 0 to 2 and each
 * maps to one bit of mDirtyFlags, with 0x8 for a new credit and 0x10 for a full invalidation.
 * executeBindings takes the bits under the lock, recomputes only the values whose mask matches,
 * and then applies them.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;

public class ViewUnallocatedTimeBindingImpl extends ViewUnallocatedTimeBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all four bound views are placed from the layout's binding
        // tags, with the panel at index 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public ViewUnallocatedTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout is bound over an array of roots; mapBindings searches them all, and roots[0]
        // becomes the binding root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewUnallocatedTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 3 matches the three observable slots registered in executeBindings.
        super(bindingComponent, roots[0], 3
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        this.unallocated.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback37 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask executeBindings tests (0x19, 0x1a, 0x1c and 0x10), so
                // a full invalidation recomputes and reapplies every view, including the click
                // listener.
                mDirtyFlags = 0x10L;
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
        // Any id other than credit returns false and leaves the variable unset.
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
        this.mCredit = Credit;
        synchronized(this) {
            // A new credit sets 0x8, which masks 0x19, 0x1a and 0x1c include, so all three of its
            // fields are re-read and re-registered; the click listener is not set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.credit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the updateRegistration calls: 0 is available credit, 1 is receiver
        // online and 2 is buy credit enabled. Each handler sets its own bit only for a BR._all
        // notice.
        switch (localFieldId) {
            case 0 :
                return onChangeCreditAvailableCredit((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCreditReceiverDeviceOnline((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCreditBuyCreditEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreditAvailableCredit(androidx.databinding.ObservableField<java.lang.Integer> CreditAvailableCredit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditReceiverDeviceOnline(androidx.databinding.ObservableBoolean CreditReceiverDeviceOnline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreditBuyCreditEnabled(androidx.databinding.ObservableBoolean CreditBuyCreditEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        au.com.calrevex.foalapp.viewmodel.SubscriptionCredit credit = mCredit;
        java.lang.Integer creditAvailableCredit = null;
        androidx.databinding.ObservableField<java.lang.Integer> creditAvailableCredit1 = null;
        androidx.databinding.ObservableBoolean creditReceiverDeviceOnline = null;
        boolean creditReceiverDeviceOnlineGet = false;
        boolean creditReceiverDeviceOnlineNot = false;
        int mboundView1TextColor = 0;
        java.lang.String mboundView1Text = null;
        int unallocatedBackgroundColor = 0;
        androidx.databinding.ObservableBoolean creditBuyCreditEnabled1 = null;
        boolean creditBuyCreditEnabled = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 means available credit (0x1), a new credit (0x8) or a full invalidation
            // (0x10). For example, a change to availableCredit alone leaves dirtyFlags at 0x1, so
            // only this block and the balance text run.
            if ((dirtyFlags & 0x19L) != 0) {

                if (credit != null) {
                    // read credit.availableCredit
                    creditAvailableCredit1 = credit.getAvailableCredit();
                }
                // Registering, even with null, moves slot 0 to the current field, so an old
                // credit's field stops driving this binding.
                updateRegistration(0, creditAvailableCredit1);


                if (creditAvailableCredit1 != null) {
                    // read credit.availableCredit.get()
                    creditAvailableCredit = creditAvailableCredit1.get();
                }
            }
            // Mask 0x1a covers the online flag (0x2). A null credit or field leaves
            // creditReceiverDeviceOnlineGet false, so the panel then shows the offline warning in
            // white text on red.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (credit != null) {
                    // read credit.receiverDeviceOnline
                    creditReceiverDeviceOnline = credit.getReceiverDeviceOnline();
                }
                updateRegistration(1, creditReceiverDeviceOnline);


                if (creditReceiverDeviceOnline != null) {
                    // read credit.receiverDeviceOnline.get()
                    creditReceiverDeviceOnlineGet = creditReceiverDeviceOnline.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(creditReceiverDeviceOnlineGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read credit.receiverDeviceOnline.get() ? @color/primary : @android:color/white
                mboundView1TextColor = creditReceiverDeviceOnlineGet ? getColorFromResource(mboundView1, R.color.primary) : getColorFromResource(mboundView1, android.R.color.white);
                // read !credit.receiverDeviceOnline.get()
                creditReceiverDeviceOnlineNot = !creditReceiverDeviceOnlineGet;
            if((dirtyFlags & 0x1aL) != 0) {
                if(creditReceiverDeviceOnlineNot) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }
                // read !credit.receiverDeviceOnline.get() ? @string/label_offline_warning : @string/unallocated
                mboundView1Text = creditReceiverDeviceOnlineNot ? mboundView1.getResources().getString(R.string.label_offline_warning) : mboundView1.getResources().getString(R.string.unallocated);
                // read !credit.receiverDeviceOnline.get() ? @color/red : @android:color/transparent
                unallocatedBackgroundColor = creditReceiverDeviceOnlineNot ? getColorFromResource(unallocated, R.color.red) : getColorFromResource(unallocated, android.R.color.transparent);
            }
            // Mask 0x1c covers buyCreditEnabled (0x4); a null credit or field leaves it false, so
            // the button is disabled.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (credit != null) {
                    // read credit.buyCreditEnabled
                    creditBuyCreditEnabled1 = credit.getBuyCreditEnabled();
                }
                updateRegistration(2, creditBuyCreditEnabled1);


                if (creditBuyCreditEnabled1 != null) {
                    // read credit.buyCreditEnabled.get()
                    creditBuyCreditEnabled = creditBuyCreditEnabled1.get();
                }
            }
        }

        // The online-driven values are applied together; the balance TextView's visibility follows
        // the online flag itself, not its inverse.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView1.setTextColor(mboundView1TextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            this.mboundView2.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(creditReceiverDeviceOnlineGet));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.unallocated, androidx.databinding.adapters.Converters.convertColorToDrawable(unallocatedBackgroundColor));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The Integer is passed as read, so null reaches balanceString when there is no credit
            // or no field.
            au.com.calrevex.foalapp.view.BindingAdaptersKt.balanceString(this.mboundView2, creditAvailableCredit);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The enabled state and the visibility are both driven from the same buy-credit flag.
            this.mboundView3.setEnabled(creditBuyCreditEnabled);
            this.mboundView3.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(creditBuyCreditEnabled));
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener never changes, so it is set only on a full invalidation from the
            // constructor or invalidateAll.
            this.mboundView3.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // credit
        au.com.calrevex.foalapp.viewmodel.SubscriptionCredit credit = mCredit;



        // mCredit is read at click time, so the current credit gets buyCredit even before its
        // latest change is bound; with no credit the click does nothing.
        if (credit != null) {

            // credit.buyCredit()
            credit.buyCredit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): credit.availableCredit
        flag 1 (0x2L): credit.receiverDeviceOnline
        flag 2 (0x4L): credit.buyCreditEnabled
        flag 3 (0x8L): credit
        flag 4 (0x10L): null
    flag mapping end*/
}
