/*
 * Binds a LoginViewModel to a login screen made of two ValidatedEditText fields for email and
 * password, a clickable TextView, a ProgressBar and a submit Button. Model changes arrive through
 * setModel or through the observable fields' callbacks in onFieldChange. Both set bits in
 * mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits and
 * pushes only the affected values into the views. Text typed into the fields flows back into the
 * model through the two InverseBindingListener instances, and clicks reach the model through
 * _internalCallbackOnClick. The dirty bits shared by these paths are read and written under the
 * binding's own lock.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that both click listeners built in the constructor report
 * back to _internalCallbackOnClick, each with its own source id.
 */
public class LoginBindingImpl extends LoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Source id 2, attached to submit in executeBindings, which leads to model.login().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Source id 1, attached to the TextView mboundView3, which leads to model.resetPassword().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // Inverse Binding Event Handlers

    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the email field's current text into model.email. When mModel or its email field
        // is null, the text is dropped, so typing before setModel changes no model.
        @Override
        public void onChange() {
            // Inverse of model.email.get()
            String modelEmailGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.email
            androidx.databinding.ObservableField<java.lang.String> modelEmail = null;
            // model.email != null
            boolean modelEmailJavaLangObjectNull = false;
            // model
            au.com.calrevex.foalapp.viewmodel.LoginViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEmail = model.getEmail();

                modelEmailJavaLangObjectNull = (modelEmail) != (null);
                if (modelEmailJavaLangObjectNull) {




                    // Setting the ObservableField fires onChangeModelEmail, which marks bit 0x4
                    // and leads to a rebind that writes this same text back through setText.
                    modelEmail.set(((java.lang.String) (modelEmailGet)));
                }
            }
        }
    };
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the email handler, but for the password field and model.password, including
        // dropping the text when the model or its field is null.
        @Override
        public void onChange() {
            // Inverse of model.password.get()
            String modelPasswordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.password
            androidx.databinding.ObservableField<java.lang.String> modelPassword = null;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull = false;
            // model
            au.com.calrevex.foalapp.viewmodel.LoginViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPassword = model.getPassword();

                modelPasswordJavaLangObjectNull = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNull) {




                    modelPassword.set(((java.lang.String) (modelPasswordGet)));
                }
            }
        }
    };

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six array slots hold the six bound views, indices 0 to 5, that are unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields: 0 for loading, 1 for password and 2 for email,
        // matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (au.com.calrevex.foalapp.view.ValidatedEditText) bindings[1]
            , (au.com.calrevex.foalapp.view.ValidatedEditText) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        // Each captured view has its binding tag cleared once it has been read out of the bindings
        // array.
        this.email.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.password.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 2);
        mCallback35 = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass reads the model and installs
        // the listeners and watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Since every mask in executeBindings includes 0x10, this
                // one bit makes all sections run, including the one-time listener setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is recognised. Any other id returns false and leaves the binding
        // untouched, and a value that is not a LoginViewModel fails the cast.
        if (BR.model == variableId) {
            setModel((au.com.calrevex.foalapp.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.LoginViewModel Model) {
        // Bit 0x8 alone reruns all three reading sections, because masks 0x19, 0x1a and 0x1c each
        // include it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings. Ids
        // other than 0, 1 and 2 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        // BR._all is the whole-value change that ObservableField and ObservableBoolean send from
        // set(). Other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 marks loading as dirty. It feeds mask 0x19, which covers the enabled
                    // states and the visibilities.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.databinding.ObservableField<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 marks password as dirty. It feeds mask 0x1a, which covers the
                    // password text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 marks email as dirty. It feeds mask 0x1c, which covers the email
                    // text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the dirty bits and clears them under the lock, so any change that
        // arrives while the views update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // !model.loading
        boolean modelLoadingInverse = false;
        // model
        au.com.calrevex.foalapp.viewmodel.LoginViewModel model = mModel;
        // model.email.get()
        java.lang.String modelEmailGet = null;
        // model.password
        androidx.databinding.ObservableField<java.lang.String> modelPassword = null;
        // model.loading
        androidx.databinding.ObservableBoolean modelLoading = null;
        // model.password != null
        boolean modelPasswordJavaLangObjectNull = false;
        // model.loading != null
        boolean modelLoadingJavaLangObjectNull = false;
        // model.password.get()
        java.lang.String modelPasswordGet = null;
        // model.email != null
        boolean modelEmailJavaLangObjectNull = false;
        // model.email
        androidx.databinding.ObservableField<java.lang.String> modelEmail = null;
        // model.loading.get()
        boolean modelLoadingGet = false;


        // 0x1f is the union of all five bits, so the model reads are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


                    // 0x19 is 0x10 | 0x8 | 0x1: a full invalidation, a new model or a change to
                    // loading.
                    if ((dirtyFlags & 0x19L) != 0) {

                            if (model != null) {
                                // read model.loading
                                modelLoading = model.getLoading();
                            }
                            // Registration happens even when modelLoading is null, so local field
                            // 0 always points at the current model's object, or at nothing.
                            updateRegistration(0, modelLoading);


                            // read model.loading != null
                            modelLoadingJavaLangObjectNull = (modelLoading) != (null);
                            if (modelLoadingJavaLangObjectNull) {
                                // read model.loading.get()
                                modelLoadingGet = modelLoading.get();
                            }


                            // read !model.loading
                            modelLoadingInverse = !modelLoadingGet;
                    }
                    // 0x1a is 0x10 | 0x8 | 0x2: a full invalidation, a new model or a change to
                    // password.
                    if ((dirtyFlags & 0x1aL) != 0) {

                        if (model != null) {
                            // read model.password
                            modelPassword = model.getPassword();
                        }
                        updateRegistration(1, modelPassword);


                        // read model.password != null
                        modelPasswordJavaLangObjectNull = (modelPassword) != (null);
                        if (modelPasswordJavaLangObjectNull) {
                            // read model.password.get()
                            modelPasswordGet = modelPassword.get();
                        }
                    }
                    // 0x1c is 0x10 | 0x8 | 0x4: a full invalidation, a new model or a change to
                    // email.
                    if ((dirtyFlags & 0x1cL) != 0) {

                            if (model != null) {
                                // read model.email
                                modelEmail = model.getEmail();
                            }
                            updateRegistration(2, modelEmail);


                            // read model.email != null
                            modelEmailJavaLangObjectNull = (modelEmail) != (null);
                            if (modelEmailJavaLangObjectNull) {
                                // read model.email.get()
                                modelEmailGet = modelEmail.get();
                            }
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Trace with loading true: modelLoadingGet is true and the inverse is false, so both
            // fields and the TextView are disabled. The ProgressBar gets whatever
            // convertBooleanToVisibility returns for true, and submit gets its value for false.
            // With loading false, the two are swapped.
            this.email.setEnabled(modelLoadingInverse);
            this.mboundView3.setEnabled(modelLoadingInverse);
            this.mboundView5.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(modelLoadingGet));
            this.password.setEnabled(modelLoadingInverse);
            this.submit.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(modelLoadingInverse));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null model or a null email field writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, modelEmailGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This block runs only when 0x10 is set, which means after construction or
            // invalidateAll. The text watchers, click listeners, imeAction and enableOnValid are
            // installed then and not on ordinary model or field changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback35);
            au.com.calrevex.foalapp.view.BindingAdaptersKt.imeAction(this.password, this.submit);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            // Gives enableOnValid both validated fields, email and password, as a list together
            // with the submit button.
            au.com.calrevex.foalapp.view.BindingAdaptersKt.enableOnValid(this.submit, kotlin.collections.CollectionsKt.listOf(new au.com.calrevex.foalapp.view.ValidatedEditText[]{email,password}));
            this.submit.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model or a null password field writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, modelPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        au.com.calrevex.foalapp.viewmodel.LoginViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // A null model makes both clicks do nothing. Ids other than 1 and 2 fall through with no
        // effect.
        switch(sourceId) {
            case 2: {
                // inlined fun invoke()
                {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {



                        model.login();
                    }
                }
                break;
            }
            case 1: {
                // inlined fun invoke()
                {

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {



                        model.resetPassword();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
