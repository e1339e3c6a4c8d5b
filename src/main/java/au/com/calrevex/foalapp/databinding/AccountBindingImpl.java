/*
 * Connects the account layout's text view to AccountViewModel. A single click listener is
 * installed on the first binding pass, and each click calls deleteAccount on whatever model is
 * current at that moment. mDirtyFlags records pending work under the object's lock: invalidateAll
 * and setModel set bits and request a rebind, and executeBindings takes the bits and clears them.
 * Because the click path reads mModel live, swapping the model needs no listener change.
 */
package au.com.calrevex.foalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.generated.callback.OnClickListener;
import au.com.calrevex.foalapp.viewmodel.AccountViewModel;

public class AccountBindingImpl extends AccountBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Built in the constructor with source id 1, which is handed back to _internalCallbackOnClick
     * on each click.
     */
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new model and bit 0x2 marks a full invalidation; the -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public AccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views, the ScrollView root at index 0 and the TextView at index
        // 1, into the array the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable in the model is watched, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any earlier bits; 0x2 is the only bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.model == variableId) {
            setModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable AccountViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is set, which executeBindings ignores, so a model change alone touches
            // no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags out under the lock lets changes made during this pass queue fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountViewModel model = mModel;
        // Only an invalidation (0x2) installs the listener, so it is set once after construction
        // rather than on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        AccountViewModel model = mModel;



        // With no model attached, a click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.deleteAccount();
        }
    }
}
