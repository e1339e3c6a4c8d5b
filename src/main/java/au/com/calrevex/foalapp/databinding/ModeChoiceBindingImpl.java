/*
 * Keeps the device mode screen in step with a ModeChoiceViewModel. Setting the model, or a change
 * of its loading or mode observable, marks a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then consumes the bits and refreshes just the views whose mask they match. The
 * three click listeners made in the constructor route every click, tagged with a source id, to
 * _internalCallbackOnClick, which writes to the model. The model's observables in turn trigger the
 * next pass.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.view.BindingAdaptersKt;
import au.com.calrevex.foalapp.model.DeviceMode;

/**
 * Binds the two device modes (mare and receiver), the submit button and the progress bar.
 * Source ids 1 and 2 pick a mode and 3 confirms it, as dispatched in _internalCallbackOnClick.
 */
public class ModeChoiceBindingImpl extends ModeChoiceBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so both lookup tables are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    /**
     * The button at index 3 goes to the base class as submit, so only indexes 0, 1, 2 and 4 get
     * fields here.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public ModeChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 view slots, indexes 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModeChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: 0 is loading and 1 is mode, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            );
        // Clearing each tag drops the binding marker mapBindings relied on to find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        mCallback24 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 2);
        mCallback25 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 3);
        // Runs after the callbacks are assigned, so the first pass attaches real listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0xd, 0xe, 0xf, 0x8) includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a pass is still owed; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but BR.model returns false without touching state; a value that is not a
        // ModeChoiceViewModel fails the cast.
        if (BR.model == variableId) {
            setModel((au.com.calrevex.foalapp.viewmodel.ModeChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.ModeChoiceViewModel Model) {
        // Stored before flagging, so the requested pass binds the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in every read mask, so a new model re-reads and re-registers loading and mode.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings; true makes the base
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMode((androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.DeviceMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        // An observable field's set() reports _all (0); any other id is ignored and returns false.
        if (fieldId == au.com.calrevex.foalapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMode(androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.DeviceMode> ModelMode, int fieldId) {
        if (fieldId == au.com.calrevex.foalapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the mask for 0 under the lock means a change arriving mid-pass raises its bit
        // again and is handled by the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these stay: radios enabled, neither checked, submit disabled.
        boolean modelLoadingGet = false;
        boolean modelLoadingNot = false;
        au.com.calrevex.foalapp.model.DeviceMode modelModeGet = null;
        boolean modelModeMare = false;
        boolean modelModeReceiver = false;
        boolean submitEnabled = false;
        au.com.calrevex.foalapp.viewmodel.ModeChoiceViewModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Submit depends on both fields, so any change (0x1 loading, 0x2 mode, 0x4 model,
            // 0x8 initial) reads both; re-registering the same observable is a no-op.
            // read model.loading
            ObservableBoolean modelLoading = (model != null) ? model.getLoading() : null;
            // Switching models moves slot 0's listener to the new loading field; a null observable
            // just unregisters the slot.
            updateRegistration(0, modelLoading);
            modelLoadingGet = (modelLoading != null) ? modelLoading.get() : false;
            // read !model.loading
            modelLoadingNot = !modelLoadingGet;
            // read model.mode
            ObservableField<DeviceMode> modelMode = (model != null) ? model.getMode() : null;
            updateRegistration(1, modelMode);
            modelModeGet = (modelMode != null) ? modelMode.get() : null;
            // read model.mode == DeviceMode.mare
            modelModeMare = (modelModeGet) == (DeviceMode.mare);
            // read model.mode == DeviceMode.receiver
            modelModeReceiver = (modelModeGet) == (DeviceMode.receiver);
            // read model.mode != DeviceMode.unassigned && !model.loading. confirmChoice throws on
            // unassigned, so submit stays disabled until a choice is made.
            submitEnabled = (modelModeGet != null) && (modelModeGet != DeviceMode.unassigned) && modelLoadingNot;
        }
        // Mask 0xd excludes the mode bit 0x2, so picking a mode does not touch the radios' enabled
        // state or the progress bar.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setEnabled(modelLoadingNot);
            this.mboundView2.setEnabled(modelLoadingNot);
            this.mboundView4.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(modelLoadingGet));
        }
        // Listeners are bound on the initial pass alone; the final callbacks never need rebinding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback23);
            this.mboundView2.setOnClickListener(mCallback24);
            this.submit.setOnClickListener(mCallback25);
        }
        // Mask 0xe excludes the loading bit 0x1. Example: picking receiver sets 0x2, which hits
        // 0xe and 0xf, so radio 2 becomes checked and submit is re-evaluated, while 0x2 & 0xd is
        // 0.
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView1, modelModeMare);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, modelModeReceiver);
        }
        // Example: mode mare and not loading gives submitEnabled true; unassigned or null gives
        // false.
        if ((dirtyFlags & 0xfL) != 0) {

            this.submit.setEnabled(submitEnabled);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        au.com.calrevex.foalapp.viewmodel.ModeChoiceViewModel model = mModel;
        // With no model, every click is dropped.
        if (model == null) {
            return;
        }
        // The ids come from the constructor: 1 is the first radio, 2 the second, and 3 submit.
        switch(sourceId) {
            case 1: {
                // model.setMode(DeviceMode.mare)
                model.setMode(DeviceMode.mare);
                break;
            }
            case 2: {
                // model.setMode(DeviceMode.receiver)
                model.setMode(DeviceMode.receiver);
                break;
            }
            case 3: {
                // model.confirmChoice()
                model.confirmChoice();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.mode
        flag 2 (0x4L): model
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
