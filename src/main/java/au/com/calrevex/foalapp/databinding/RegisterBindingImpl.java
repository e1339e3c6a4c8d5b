/*
 * Keeps a registration screen in step with a RegisterViewModel in both directions; the screen has
 * three ValidatedEditText fields, a submit Button, a clickable TextView and a ProgressBar.
 * setModel, invalidateAll and the onChangeModel* callbacks set bits in mDirtyFlags under the
 * object's lock. executeBindings takes and clears that mask, rereads only the observables whose
 * bits are set, and registers each under local field ids 0 to 3 so that its next change returns
 * through onFieldChange. Edits flow back through three InverseBindingListener fields, and clicks
 * reach _internalCallbackOnClick, which calls login or viewTerms on the current model.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.view.BindingAdaptersKt;
import au.com.calrevex.foalapp.view.ValidatedEditText;

import kotlin.collections.CollectionsKt;

/**
 * Implements the callback listener interface so that each OnClickListener built in the constructor
 * can hand its source id back to _internalCallbackOnClick.
 */
public class RegisterBindingImpl extends RegisterBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ProgressBar mboundView6;

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array, and the constructor below reads slots 0 to 6: the
        // root FrameLayout at 0, the three text fields at 1 to 3, the TextView at 4, the submit
        // Button at 5 and the ProgressBar at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local field ids 0 to 3 (loading, name,
        // email, password) used by updateRegistration and onFieldChange, so a new observable needs
        // this count raised.
        super(bindingComponent, root, 4
            , (au.com.calrevex.foalapp.view.ValidatedEditText) bindings[2]
            , (au.com.calrevex.foalapp.view.ValidatedEditText) bindings[1]
            , (au.com.calrevex.foalapp.view.ValidatedEditText) bindings[3]
            , (android.widget.Button) bindings[5]
            );
        // Clears the tag that mapBindings used to locate each view, which leaves view tags free
        // for other use.
        this.email.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.name.setTag(null);
        this.password.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 2);
        // Source id 1 (the TextView) and source id 2 (the submit Button, mCallback15 above) must
        // match the cases in _internalCallbackOnClick.
        mCallback14 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 alone is enough: every read mask
                // (0x31, 0x32, 0x34, 0x38) contains it, so the next pass rereads all four
                // observables and reattaches the watchers and click listeners.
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
        // Only BR.model is accepted; any other id returns false and changes nothing, and a
        // variable of the wrong type fails at the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((au.com.calrevex.foalapp.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.RegisterViewModel Model) {
        // The field is written before the flag so the pass requested below reads the new model.
        // Bit 0x10 lies in all four read masks, so every observable is reread from the new model
        // and re-registered, which moves the change listeners off the old model's fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's model property, then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids here are the ones passed to updateRegistration in executeBindings; returning
        // true marks the change as needing a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets flag 0x1; any other property id returns false.
        // Example: loading.set(true) sets 0x1, and the next pass runs only the 0x31 read and apply
        // blocks.
        if (fieldId == au.com.calrevex.foalapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        // In the same way, name sets 0x2, email 0x4 and password 0x8, and their blocks in
        // executeBindings test 0x32, 0x34 and 0x38.
        if (fieldId == au.com.calrevex.foalapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == au.com.calrevex.foalapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.databinding.ObservableField<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId == au.com.calrevex.foalapp.BR._all) {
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
        // Copying and zeroing the mask in one locked step means a change that arrives during the
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelLoadingGet = false;
        java.lang.String modelEmailGet = null;
        boolean modelLoadingNot = false;
        au.com.calrevex.foalapp.viewmodel.RegisterViewModel model = mModel;
        java.lang.String modelPasswordGet = null;
        java.lang.String modelNameGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means loading (0x1), model (0x10) or initial binding (0x20). A change to name
            // alone leaves modelLoadingNot at its false default, but it also skips the 0x31 apply
            // block, so that default never reaches the views.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read model.loading
                    ObservableBoolean modelLoading = (model != null) ? model.getLoading() : null;
                    // Registers this loading observable under id 0. With no model it registers
                    // null, and the views act as if loading were false.
                    updateRegistration(0, modelLoading);
                    modelLoadingGet = (modelLoading != null) ? modelLoading.get() : false;
                    // read !model.loading
                    modelLoadingNot = !modelLoadingGet;
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    // read model.name
                    ObservableField<String> modelName = (model != null) ? model.getName() : null;
                    updateRegistration(1, modelName);
                    modelNameGet = (modelName != null) ? modelName.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read model.email
                    ObservableField<String> modelEmail = (model != null) ? model.getEmail() : null;
                    updateRegistration(2, modelEmail);
                    modelEmailGet = (modelEmail != null) ? modelEmail.get() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    // read model.password
                    ObservableField<String> modelPassword = (model != null) ? model.getPassword() : null;
                    updateRegistration(3, modelPassword);
                    modelPasswordGet = (modelPassword != null) ? modelPassword.get() : null;
            }
        }
        // Loading disables all three text fields, and the progress bar and submit button get
        // opposite booleans through convertBooleanToVisibility.
        if ((dirtyFlags & 0x31L) != 0) {

            this.email.setEnabled(modelLoadingNot);
            this.mboundView6.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(modelLoadingGet));
            this.name.setEnabled(modelLoadingNot);
            this.password.setEnabled(modelLoadingNot);
            this.submit.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(modelLoadingNot));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so a model value written back by the text watcher does not start an endless update
            // cycle.
            TextViewBindingAdapter.setText(this.email, modelEmailGet);
        }
        // Only the initial-binding flag runs this block, so watchers, click listeners and the
        // imeAction and enableOnValid adapters are attached once per invalidateAll rather than on
        // every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, emailandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback14);
            TextViewBindingAdapter.setTextWatcher(this.name, null, null, null, nameandroidTextAttrChanged);
            BindingAdaptersKt.imeAction(this.password, this.submit);
            TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
            BindingAdaptersKt.enableOnValid(this.submit, CollectionsKt.listOf(new ValidatedEditText[]{this.name, this.email, this.password}));
            this.submit.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.name, modelNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.password, modelPasswordGet);
        }
    }
    // Inverse binding listeners: write the edited text back into the model
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and stores it in model.email; if no model is set or
            // its email field is null, the edit is dropped.
            java.lang.String value = TextViewBindingAdapter.getTextString(email);
            au.com.calrevex.foalapp.viewmodel.RegisterViewModel model = mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelEmail = model.getEmail();
                if (modelEmail != null) {
                    modelEmail.set(value);
                }
            }
            
        }
    };
    /**
     * Same write-back for the name field into model.name, with the same null handling.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = TextViewBindingAdapter.getTextString(name);
            au.com.calrevex.foalapp.viewmodel.RegisterViewModel model = mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelName = model.getName();
                if (modelName != null) {
                    modelName.set(value);
                }
            }
            
        }
    };
    /**
     * Same write-back for the password field into model.password.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String value = TextViewBindingAdapter.getTextString(password);
            au.com.calrevex.foalapp.viewmodel.RegisterViewModel model = mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelPassword = model.getPassword();
                if (modelPassword != null) {
                    modelPassword.set(value);
                }
            }
            
        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor; the clicked
        // view argument is not used.
        switch(sourceId) {
            case 2: {
                // The model is read at click time, so a click always reaches the current model,
                // and a click before setModel does nothing.
                au.com.calrevex.foalapp.viewmodel.RegisterViewModel model = mModel;
                boolean model1JavaLangObjectNull = false;



                model1JavaLangObjectNull = (model) != (null);
                if (model1JavaLangObjectNull) {



                    model.login();
                }
                break;
            }
            case 1: {
                au.com.calrevex.foalapp.viewmodel.RegisterViewModel model = mModel;
                boolean model1JavaLangObjectNull = false;



                model1JavaLangObjectNull = (model) != (null);
                if (model1JavaLangObjectNull) {



                    model.viewTerms();
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Both listeners are final and made once, so each run of the 0x20 block reattaches the same
     * instances.
     */
    private final android.view.View.OnClickListener mCallback14;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.name
        flag 2 (0x4L): model.email
        flag 3 (0x8L): model.password
        flag 4 (0x10L): model
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
