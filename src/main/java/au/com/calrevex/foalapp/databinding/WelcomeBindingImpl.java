/*
 * Connects two buttons of the welcome layout to a WelcomeViewModel: one click calls register and
 * the other calls login, both routed through a single callback that switches on the listener's
 * source id. No observable fields are watched, so the only dirty bits are 0x1 for a new model and
 * 0x2 for a full invalidation. Only the full invalidation changes any view.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import au.com.calrevex.foalapp.BR;

public class WelcomeBindingImpl extends WelcomeBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public WelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 2);
        mCallback16 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag executeBindings tests, so the listeners are attached
                // after construction or after invalidateAll.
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
        // Only the model variable is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((au.com.calrevex.foalapp.viewmodel.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.WelcomeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 schedules a rebind that changes no view. The listeners read mModel when
            // clicked, so a new model takes effect without rebinding.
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
            // The flags are copied and cleared under the lock, so a setModel during the pass sets
            // fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        au.com.calrevex.foalapp.viewmodel.WelcomeViewModel model = mModel;

        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback16);
            this.mboundView2.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case rereads mModel into a local and skips the call when it is null, so clicks
        // before a model is set do nothing; an unknown source id matches no case and is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                au.com.calrevex.foalapp.viewmodel.WelcomeViewModel model = mModel;



                if (model != null) {

                    // model.login()
                    model.login();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                au.com.calrevex.foalapp.viewmodel.WelcomeViewModel model = mModel;



                if (model != null) {

                    // model.register()
                    model.register();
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
