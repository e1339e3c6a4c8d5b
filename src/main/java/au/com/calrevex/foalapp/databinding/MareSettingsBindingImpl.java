/*
 * Binds a MareSettingsViewModel to a settings screen: the mare's name, a notify-delay text built
 * from a plural resource, and five clickable rows whose enabled state follows loading. The rows
 * for generate and regenerate swap visibility on hasShareCode. setModel, invalidateAll and the
 * four observable callbacks set bits in mDirtyFlags under the object's lock, and executeBindings
 * takes and clears them, then updates only the matching views. Bits 0x1, 0x2, 0x4 and 0x8 stand
 * for loading, name, hasShareCode and notify, 0x10 for a new model and 0x20 for a full refresh.
 * Each click returns through _internalCallbackOnClick with a source id from 1 to 5 and calls one
 * model action.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import au.com.calrevex.foalapp.BR;

public class MareSettingsBindingImpl extends MareSettingsBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the four id-only views (the icons and labels) take binding slots 8
        // to 11.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.com.calrevex.foalapp.R.id.icon_mare_name, 8);
        sViewsWithIds.put(au.com.calrevex.foalapp.R.id.label_mare_name, 9);
        sViewsWithIds.put(au.com.calrevex.foalapp.R.id.icon_notify_delay, 10);
        sViewsWithIds.put(au.com.calrevex.foalapp.R.id.label_notify_delay, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Source ids and targets: 1 mboundView1 rename, 2 mboundView3 regenerateCode, 3 mboundView4
     * generateCode, 4 mboundView5 shareCode, 5 mboundView6 chooseNotifyDelay.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;

    public MareSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 7 are bound views and 8 to 11 are the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MareSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0 to 3); valueMareName is slot 2 and
        // valueNotifyDelay is slot 7.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.valueMareName.setTag(null);
        this.valueNotifyDelay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 5);
        mCallback8 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 2);
        mCallback10 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 4);
        mCallback9 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 3);
        mCallback7 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass so that the listeners and all views are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone suffices because every mask tested in executeBindings contains it.
                mDirtyFlags = 0x20L;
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
        // Any other id returns false.
        if (BR.model == variableId) {
            // A null variable clears the model; a non-null object of another type fails the cast.
            setModel((au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in every field mask, so a new model re-reads and re-registers all four
            // observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order differs from MareModeBindingImpl: here 0 is loading, 1 name, 2 hasShareCode,
        // 3 notify.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelHasShareCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelNotify((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; other property ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasShareCode(androidx.databinding.ObservableBoolean ModelHasShareCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNotify(androidx.databinding.ObservableField<java.lang.Integer> ModelNotify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so changes that arrive during
            // binding wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelLoadingGet = false;
        boolean modelLoadingGetInverse = false;
        java.lang.String javaLangStringModelName = null;
        boolean modelHasShareCodeGet = false;
        boolean modelHasShareCodeGetInverse = false;
        java.lang.Integer modelNotifyGet = null;
        java.lang.String modelNotifyText = null;
        au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel Model = mModel;
        androidx.databinding.ObservableBoolean ModelLoading = null;
        androidx.databinding.ObservableField<java.lang.String> ModelName = null;
        androidx.databinding.ObservableBoolean ModelHasShareCode = null;
        androidx.databinding.ObservableField<java.lang.Integer> ModelNotify = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                    if (Model != null) {
                        // read model.loading
                        ModelLoading = Model.getLoading();
                    }
                    // Moves slot 0's listener to the model's current loading observable, or drops
                    // it when the model is null.
                    updateRegistration(0, ModelLoading);
                    if (ModelLoading != null) {
                        // read model.loading.get()
                        modelLoadingGet = ModelLoading.get();
                    }


                    // read !model.loading.get()
                    modelLoadingGetInverse = !(modelLoadingGet);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (Model != null) {
                        // read model.name
                        ModelName = Model.getName();
                    }
                    updateRegistration(1, ModelName);
                    if (ModelName != null) {
                        // read model.name.get()
                        javaLangStringModelName = ModelName.get();
                    }
                }
                // With no model or observable, hasShareCode is false, so the generate row shows
                // and the regenerate row is hidden.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (Model != null) {
                        // read model.hasShareCode
                        ModelHasShareCode = Model.getHasShareCode();
                    }
                    updateRegistration(2, ModelHasShareCode);
                    if (ModelHasShareCode != null) {
                        // read model.hasShareCode.get()
                        modelHasShareCodeGet = ModelHasShareCode.get();
                    }


                    // read !model.hasShareCode.get()
                    modelHasShareCodeGetInverse = !(modelHasShareCodeGet);
                }
                // safeUnbox turns a null notify into 0 for the plural choice, while the raw value
                // is the format argument. Example: notify 30 picks the plural form for 30 and
                // formats 30 into it.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (Model != null) {
                        // read model.notify
                        ModelNotify = Model.getNotify();
                    }
                    updateRegistration(3, ModelNotify);
                    if (ModelNotify != null) {
                        // read model.notify.get()
                        modelNotifyGet = ModelNotify.get();
                    }

                    valueNotifyDelay.getResources().getQuantityString(au.com.calrevex.foalapp.R.plurals.display_seconds, androidx.databinding.ViewDataBinding.safeUnbox(modelNotifyGet), modelNotifyGet);
                    // read @plurals/display_seconds(model.notify.get())
                    modelNotifyText = valueNotifyDelay.getResources().getQuantityString(au.com.calrevex.foalapp.R.plurals.display_seconds, androidx.databinding.ViewDataBinding.safeUnbox(modelNotifyGet), modelNotifyGet);
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full refresh (0x20), which happens at construction and on
            // invalidateAll.
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback10);
            this.mboundView6.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // All five rows are disabled while loading, so no action can start again until loading
            // ends.
            this.mboundView1.setEnabled(modelLoadingGetInverse);
            this.mboundView3.setEnabled(modelLoadingGetInverse);
            this.mboundView4.setEnabled(modelLoadingGetInverse);
            this.mboundView5.setEnabled(modelLoadingGetInverse);
            this.mboundView6.setEnabled(modelLoadingGetInverse);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // mboundView3 and mboundView4 always get opposite visibility inputs, so exactly one of
            // the regenerate and generate rows follows true; mboundView5 has no bound visibility.
            this.mboundView3.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(modelHasShareCodeGet));
            this.mboundView4.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(modelHasShareCodeGetInverse));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueMareName, javaLangStringModelName);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs when notify, the model or everything changes (0x38), using the text built
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueNotifyDelay, modelNotifyText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; case order does not
        // matter.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // mModel is read once into a local variable, so a model swapped on another thread
                // cannot turn null between this check and the call.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.chooseNotifyDelay();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Called from the mboundView3 row, which is visible only when hasShareCode is
                    // true.
                    model.regenerateCode();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // shareCode runs from mboundView5, whose visibility is not bound, so it can
                    // run whether or not a code exists.
                    model.shareCode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Called from the mboundView4 row, shown only when hasShareCode is false.
                    model.generateCode();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Row mboundView1 asks the model to rename; nothing happens if no model is
                    // set.
                    model.rename();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
