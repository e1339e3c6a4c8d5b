/*
 * Keeps the mare source screen in step with a MareSourceChoiceViewModel. setModel, or a change of
 * the model's loading or mode observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose mask they
 * hit. The constructor finds the five views and builds three click listeners that call back into
 * _internalCallbackOnClick with their source id. Clicks go straight to the model, whose
 * observables then drive the next pass.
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
import au.com.calrevex.foalapp.viewmodel.MareSourceMode;

/**
 * Binds the two mare source choices (new and transfer), the submit button and the progress bar.
 * Source ids 1 and 2 pick a mode and 3 confirms it, as dispatched in _internalCallbackOnClick.
 */
public class MareSourceChoiceBindingImpl extends MareSourceChoiceBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    /**
     * Both null: the layout has no included layouts and no views found by id alone.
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
     * Index 3 is not held here because the submit button is passed to the base class, which keeps
     * it as the submit field.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public MareSourceChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 view slots, indexes 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MareSourceChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: 0 is loading and 1 is mode, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            );
        // Each setTag(null) clears the binding tag that mapBindings used to locate the view.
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
        mCallback20 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        mCallback21 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 2);
        mCallback22 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 3);
        // Called last, once the listeners exist, so the initial pass (0x8) attaches non-null
        // listeners.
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
            // Any set bit means executeBindings still has work; with no included layouts there are
            // no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false, so the caller can tell the layout
        // has no such variable. A value of another type fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((au.com.calrevex.foalapp.viewmodel.MareSourceChoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.MareSourceChoiceViewModel Model) {
        // The field is written before the flag, so the pass that the flag triggers reads the new
        // model.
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
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // request a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMode((androidx.databinding.ObservableField<au.com.calrevex.foalapp.viewmodel.MareSourceMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        // Only a whole-object change (_all, id 0) counts, which is the id an observable field's
        // set() reports; other ids return false and cause no rebind.
        if (fieldId == au.com.calrevex.foalapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMode(androidx.databinding.ObservableField<au.com.calrevex.foalapp.viewmodel.MareSourceMode> ModelMode, int fieldId) {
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
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being set raises a bit again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a field is null: not loading, so both radios are
        // enabled, neither is checked, and submit is disabled.
        boolean modelLoadingGet = false;
        boolean modelLoadingNot = false;
        au.com.calrevex.foalapp.viewmodel.MareSourceMode modelModeGet = null;
        boolean modelModeNew = false;
        boolean modelModeTransfer = false;
        boolean submitEnabled = false;
        au.com.calrevex.foalapp.viewmodel.MareSourceChoiceViewModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Submit depends on both fields, so any change (0x1 loading, 0x2 mode, 0x4 model,
            // 0x8 initial) reads both; re-registering the same observable is a no-op.
            // read model.loading
            ObservableBoolean modelLoading = (model != null) ? model.getLoading() : null;
            // Registering slot 0 with the current observable moves the listener off any previous
            // model's loading field; with a null model it only unregisters.
            updateRegistration(0, modelLoading);
            modelLoadingGet = (modelLoading != null) ? modelLoading.get() : false;
            // read !model.loading
            modelLoadingNot = !modelLoadingGet;
            // read model.mode
            ObservableField<MareSourceMode> modelMode = (model != null) ? model.getMode() : null;
            updateRegistration(1, modelMode);
            modelModeGet = (modelMode != null) ? modelMode.get() : null;
            // read model.mode == MareSourceMode.New
            modelModeNew = (modelModeGet) == (MareSourceMode.New);
            // read model.mode == MareSourceMode.Transfer
            modelModeTransfer = (modelModeGet) == (MareSourceMode.Transfer);
            // read model.mode != MareSourceMode.Unknown && !model.loading. confirmChoice throws on
            // Unknown, so submit stays disabled until a choice is made.
            submitEnabled = (modelModeGet != null) && (modelModeGet != MareSourceMode.Unknown) && modelLoadingNot;
        }
        // 0xd is 0x1 loading, 0x4 model and 0x8 initial, so a mode change alone (0x2) leaves the
        // radios' enabled state and the progress bar untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setEnabled(modelLoadingNot);
            this.mboundView2.setEnabled(modelLoadingNot);
            this.mboundView4.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(modelLoadingGet));
        }
        // Only the initial pass sets listeners, since the three callbacks are final and never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback20);
            this.mboundView2.setOnClickListener(mCallback21);
            this.submit.setOnClickListener(mCallback22);
        }
        // 0xe is 0x2 mode, 0x4 model and 0x8 initial. For example, loading turning true sets only
        // 0x1: 0x1 & 0xe is 0, so the checked states are skipped, while 0xd and 0xf still disable
        // the radios and submit.
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView1, modelModeNew);
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, modelModeTransfer);
        }
        // Example: mode Transfer while loading gives submitEnabled false; when loading turns
        // false, bit 0x1 reruns this step with submitEnabled true.
        if ((dirtyFlags & 0xfL) != 0) {

            this.submit.setEnabled(submitEnabled);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        au.com.calrevex.foalapp.viewmodel.MareSourceChoiceViewModel model = mModel;
        // Clicks before a model is set, or after it is set to null, do nothing.
        if (model == null) {
            return;
        }
        // sourceId is the number each callback was built with: 1 is the first radio, 2 the second,
        // and 3 the submit button.
        switch(sourceId) {
            case 1: {
                // model.setMode(MareSourceMode.New)
                model.setMode(MareSourceMode.New);
                break;
            }
            case 2: {
                // model.setMode(MareSourceMode.Transfer)
                model.setMode(MareSourceMode.Transfer);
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
