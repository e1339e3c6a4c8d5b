/*
 * Keeps a reset-password screen in step with a ResetPasswordViewModel; the screen has one
 * ValidatedEditText, a submit Button and a ProgressBar. setModel, invalidateAll and the two
 * onChangeModel* callbacks set bits in mDirtyFlags under the object's lock. executeBindings takes
 * and clears the mask, rereads loading (id 0) or email (id 1) as their bits require, and registers
 * them so that later changes return through onFieldChange. Email edits return to the model through
 * emailandroidTextAttrChanged, and a submit click calls resetPassword on the current model.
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

import kotlin.collections.CollectionsKt;

public class ResetPasswordBindingImpl extends ResetPasswordBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ProgressBar mboundView3;

    public ResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root FrameLayout at 0, email at 1, submit at 2 and the
        // ProgressBar at 3. The 2 passed to super is the observable count for ids 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (au.com.calrevex.foalapp.view.ValidatedEditText) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.email.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        // Source id 1 on the callback above must match the single case in
        // _internalCallbackOnClick; invalidateAll then schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 alone is enough: both read masks, 0xd and 0xe, include it, so the pass
                // rereads loading and email and reattaches the listener, watcher and adapters.
                mDirtyFlags = 0x8L;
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
        if (BR.model == variableId) {
            setModel((au.com.calrevex.foalapp.viewmodel.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.ResetPasswordViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so the new model's loading and email observables
            // are read and registered in place of the old ones.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        // Only whole-value changes count: loading sets 0x1 and email below sets 0x2, while other
        // property ids return false and trigger nothing.
        if (fieldId == au.com.calrevex.foalapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.databinding.ObservableField<java.lang.String> ModelEmail, int fieldId) {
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
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so a change during the pass leaves a bit for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelLoadingGet = false;
        java.lang.String modelEmailGet = null;
        boolean modelLoadingNot = false;
        au.com.calrevex.foalapp.viewmodel.ResetPasswordViewModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means initial (0x8), model (0x4) or loading (0x1), and 0xe swaps loading for
            // email (0x2). Example: an email change alone gives mask 0x2, which skips this block
            // and the 0xd apply block.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read model.loading
                    ObservableBoolean modelLoading = (model != null) ? model.getLoading() : null;
                    // A null model registers null and leaves loading false, so the field stays
                    // enabled.
                    updateRegistration(0, modelLoading);
                    modelLoadingGet = (modelLoading != null) ? modelLoading.get() : false;
                    // read !model.loading
                    modelLoadingNot = !modelLoadingGet;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read model.email
                    ObservableField<String> modelEmail = (model != null) ? model.getEmail() : null;
                    updateRegistration(1, modelEmail);
                    modelEmailGet = (modelEmail != null) ? modelEmail.get() : null;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Loading disables the email field, and the progress bar and submit button get
            // opposite booleans through convertBooleanToVisibility.
            this.email.setEnabled(modelLoadingNot);
            this.mboundView3.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(modelLoadingGet));
            this.submit.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(modelLoadingNot));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the initial flag. The imeAction adapter gets email with submit,
            // enableOnValid gets submit with a one-element list holding email, and the click
            // listener is attached once per invalidateAll.
            BindingAdaptersKt.imeAction(this.email, this.submit);
            TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, emailandroidTextAttrChanged);
            BindingAdaptersKt.enableOnValid(this.submit, CollectionsKt.listOf(this.email));
            this.submit.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setText leaves the view alone when the text already matches, so the watcher writing
            // the same value back does not loop.
            TextViewBindingAdapter.setText(this.email, modelEmailGet);
        }
    }
    // Inverse binding listener: writes the edited text back into the model
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text into model.email; with no model or a null email field, the
            // edit is dropped.
            java.lang.String value = TextViewBindingAdapter.getTextString(email);
            au.com.calrevex.foalapp.viewmodel.ResetPasswordViewModel model = mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelEmail = model.getEmail();
                if (modelEmail != null) {
                    modelEmail.set(value);
                }
            }
            
        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view argument is unused. A click before setModel does nothing, because the model is
        // read and null-checked at click time.
        switch(sourceId) {
            case 1: {
                au.com.calrevex.foalapp.viewmodel.ResetPasswordViewModel model = mModel;
                // model.resetPassword()
                boolean model1JavaLangObjectNull = false;



                model1JavaLangObjectNull = (model) != (null);
                if (model1JavaLangObjectNull) {



                    model.resetPassword();
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model.email
        flag 2 (0x4L): model
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
