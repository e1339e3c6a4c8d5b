/*
 * Binds a store screen's views to a StoreViewModel. It maps six laid-out views into fields,
 * watches the model's credit and loading observables, and pushes their values into a balance
 * label, a pack list, an actions row and a skip/continue button. setModel, invalidateAll and the
 * observable callbacks record changes as bits in mDirtyFlags. executeBindings later reads and
 * clears those bits and refreshes only the views tied to them. Button clicks come back through
 * _internalCallbackOnClick, which calls skip on the current model.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;

/**
 * Implements the callback listener so the button's click listener can route clicks back into this
 * binding.
 */
public class StoreBindingImpl extends StoreBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the unallocated row's view id to slot 5 of the bindings array, which the
        // constructor passes to the superclass.
        sViewsWithIds.put(R.id.unallocated, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView balanceText;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView packList;
    @NonNull
    private final android.widget.Button skipButton;
    @Nullable
    private final android.view.View.OnClickListener skipClickListener;

    /**
     * Dirty bits: 0x1 is a credit value change, 0x2 a loading value change, 0x4 a replaced model
     * and 0x8 a full refresh. They are guarded by synchronized(this) because observable callbacks
     * may set bits while a rebind reads them.
     */
    private long mDirtyFlags = -1L;
    public StoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the indexes 0 to 5 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched observables, matching local ids 0 and 1 used by onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tag the layout used to locate each mapped view, once the view is held in a
        // field.
        this.actions.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[1];
        this.balanceText.setTag(null);
        this.packList = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.packList.setTag(null);
        this.skipButton = (android.widget.Button) bindings[4];
        this.skipButton.setTag(null);
        setRootTag(root);
        // listeners
        skipClickListener = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings fills every view even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed. 0x8 is part of every mask in executeBindings (0xc, 0xd,
                // 0xe, 0x8), so this one bit makes every block run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, that is, after a change and before executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported back as not set.
        if (BR.model == variableId) {
            setModel((au.com.calrevex.foalapp.viewmodel.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.StoreViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in masks 0xc, 0xd and 0xe, so a new model refreshes every view but leaves
            // the click listener alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Casts follow the updateRegistration calls: id 0 is availableCredit, id 1 is
                // loading.
                return onChangeModelAvailableCredit((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAvailableCredit(androidx.databinding.ObservableField<java.lang.Integer> ModelAvailableCredit, int fieldId) {
        // Only a whole-value change marks the credit as changed. Any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        // Only a whole-value change marks loading as changed (bit 0x2). Any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during the rest of this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.calrevex.foalapp.viewmodel.StoreViewModel Model = mModel;
        kotlin.jvm.functions.Function1 modelPackCell = null;
        boolean modelNewMare = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelAvailableCreditGet = 0;
        java.lang.Integer ModelAvailableCreditGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelAvailableCreditGet1 = false;
        java.lang.String modelAvailableCreditActionsAndroidStringStringDefaultContinueSkipSkip = null;
        boolean modelLoadingNotModelLoadingGet = false;
        androidx.databinding.ObservableBoolean ModelLoading = null;
        boolean ModelLoadingGet = false;
        io.reactivex.Flowable<java.util.List<kotlin.Pair<au.com.calrevex.foalapp.model.CreditPack, com.miguelbcr.io.rx_billing_service.entities.SkuDetails>>> modelPacks = null;
        androidx.databinding.ObservableField<java.lang.Integer> ModelAvailableCredit = null;

        // 0xc means a replaced model or a full refresh. These properties have no observable of
        // their own, so only those events reread them.
        if ((dirtyFlags & 0xcL) != 0) {

                if (Model != null) {
                    // read Model.packCell
                    modelPackCell = Model.getPackCell();
                    // read Model.newMare
                    modelNewMare = Model.getNewMare();
                    // read Model.packs
                    modelPacks = Model.getPacks();
                }
        }
        // 0xd adds credit changes. Example: credit goes from 0 to 5 with flags 0x1, so only this
        // block and the matching view block run.
        if ((dirtyFlags & 0xdL) != 0) {



                if (Model != null) {
                    // read Model.availableCredit
                    ModelAvailableCredit = Model.getAvailableCredit();
                }
                // Registers under local id 0 so later set() calls on this field reach
                // onChangeModelAvailableCredit; a new model's field takes over that id.
                updateRegistration(0, ModelAvailableCredit);


                if (ModelAvailableCredit != null) {
                    // read Model.availableCredit.get()
                    ModelAvailableCreditGet = ModelAvailableCredit.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.availableCredit.get())
                androidxDatabindingViewDataBindingSafeUnboxModelAvailableCreditGet = androidx.databinding.ViewDataBinding.safeUnbox(ModelAvailableCreditGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.availableCredit.get()) == 0
                androidxDatabindingViewDataBindingSafeUnboxModelAvailableCreditGet1 = ((androidxDatabindingViewDataBindingSafeUnboxModelAvailableCreditGet) == (0));
            // The 0x20 and 0x10 bits mark which text branch was chosen, in the local copy of the
            // flags only.
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelAvailableCreditGet1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Zero credit labels the button with action_skip; any other value, such as 5 or
                // -1, uses action_continue.
                if (androidxDatabindingViewDataBindingSafeUnboxModelAvailableCreditGet1) {
                        modelAvailableCreditActionsAndroidStringStringDefaultContinueSkipSkip = skipButton.getResources().getString(R.string.action_skip);
                }
                else {
                        modelAvailableCreditActionsAndroidStringStringDefaultContinueSkipSkip = skipButton.getResources().getString(R.string.action_continue);
                }
        }
        // 0xe adds loading changes to the model and full-refresh bits.
        if ((dirtyFlags & 0xeL) != 0) {



                if (Model != null) {
                    // read Model.loading
                    ModelLoading = Model.getLoading();
                }
                // Registers under local id 1 so loading changes reach onChangeModelLoading.
                updateRegistration(1, ModelLoading);


                if (ModelLoading != null) {
                    // read Model.loading.get()
                    ModelLoadingGet = ModelLoading.get();
                }


                // read !Model.loading.get()
                modelLoadingNotModelLoadingGet = !ModelLoadingGet;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Actions row visibility follows newMare through the project's conversion adapter. The
            // pack list gets the cell layout, the packs Flowable and the cell binder in one call.
            this.actions.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(modelNewMare));
            au.com.calrevex.foalapp.view.BindingAdaptersKt.setItems(this.packList, R.layout.cell_credit_pack, modelPacks, modelPackCell);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // balanceString receives the boxed value, which may be null, not the unboxed 0.
            au.com.calrevex.foalapp.view.BindingAdaptersKt.balanceString(this.balanceText, ModelAvailableCreditGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skipButton, modelAvailableCreditActionsAndroidStringStringDefaultContinueSkipSkip);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The button is disabled while loading is true. With no model or no loading field,
            // ModelLoadingGet stays false and the button stays enabled.
            this.skipButton.setEnabled(modelLoadingNotModelLoadingGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on full refresh, since the same listener object is used for the binding's
            // whole life.
            this.skipButton.setOnClickListener(skipClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        au.com.calrevex.foalapp.viewmodel.StoreViewModel Model = mModel;
        // Model != null
        boolean modelJavaLangObjectNull = false;



        // With no model bound, the click is dropped. Testing the local copy keeps the check and
        // the skip call on the same object.
        modelJavaLangObjectNull = (Model) != (null);
        if (modelJavaLangObjectNull) {




            Model.skip();
        }
    }
}
