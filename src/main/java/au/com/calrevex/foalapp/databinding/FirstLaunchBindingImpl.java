/*
 * Connects the first-launch screen's image and button to actions on the model. The constructor
 * builds two click listeners that call back into _internalCallbackOnClick with source ids 1 and 2,
 * and executeBindings attaches them to the image and the button on the full-refresh pass. When a
 * click arrives, the switch reads the current model, so a model set after the listeners were
 * attached is still the one called, and a click with no model does nothing. setModel only records
 * the model and flags it, because no view content depends on it.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import au.com.calrevex.foalapp.BR;

public class FirstLaunchBindingImpl extends FirstLaunchBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback34;
    @NonNull
    private final android.view.View.OnClickListener mCallback33;

    public FirstLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root layout at index 0, the image at 1 and the button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FirstLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field slots: nothing on the model is observed, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 2);
        mCallback33 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 so the first binding pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Other ids return false.
        if (BR.model == variableId) {
            setModel((au.com.calrevex.foalapp.viewmodel.FirstLaunchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.FirstLaunchViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 alone fails the 0x2 check in executeBindings, so a new model does not
            // reattach listeners; they read mModel at click time instead.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.calrevex.foalapp.viewmodel.FirstLaunchViewModel Model = mModel;
        // Only the full-refresh bit attaches the listeners; after the first pass they stay on the
        // views.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback33);
            this.mboundView2.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // Model
                au.com.calrevex.foalapp.viewmodel.FirstLaunchViewModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                // One read of mModel into a local means the null check and the call use the same
                // object even if setModel runs meanwhile.
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {






                    // Button click: advances through the model; with no model set the click is
                    // ignored.
                    Model.progress();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Model
                au.com.calrevex.foalapp.viewmodel.FirstLaunchViewModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {






                    // Image click: asks the model to play the intro, again only when a model is
                    // set.
                    Model.playIntro();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
