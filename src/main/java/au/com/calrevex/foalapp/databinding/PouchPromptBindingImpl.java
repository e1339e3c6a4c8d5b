/*
 * Concrete binding for the pouch prompt: it maps the inflated views, routes clicks on two buttons
 * to the view model's order and skip actions, and shows or hides the second button from the
 * model's newMare value. Pending work is kept in mDirtyFlags. Bit 0x1 means a new model and bit
 * 0x2 means a full refresh. setModel and invalidateAll set bits and request a rebind;
 * executeBindings later copies and clears them under the object lock and updates only what they
 * cover. Button clicks arrive at _internalCallbackOnClick tagged with source id 1 or 2.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;

public class PouchPromptBindingImpl extends PouchPromptBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have ids but no expressions take slots 3 to 5, after the root and the two
        // buttons in slots 0 to 2, which is why mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.actions, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;

    public PouchPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and returns the slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PouchPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag tags the root so a later bind call on this view can find this binding.
        setRootTag(root);
        // listeners
        mCallback12 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        mCallback13 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 2);
        // Schedules the first executeBindings so listeners and visibility are applied before the
        // prompt is used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x2 alone triggers both the listener step
                // (mask 0x2) and the visibility step (mask 0x3).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as not handled.
        if (BR.model == variableId) {
            // A variable of any other type throws ClassCastException here.
            setModel((au.com.calrevex.foalapp.viewmodel.PouchPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.PouchPromptViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 refreshes only the visibility of the second button; listeners are left as
            // they are.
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
            // Copying and clearing under the lock means updates that arrive during this pass set
            // fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelNewMare = false;
        au.com.calrevex.foalapp.viewmodel.PouchPromptViewModel model = mModel;

        // newMare is read only when a visibility update is due. With a null model false is used.
        // Example: flags 0x1 and a model whose newMare is true pass true to the converter.
        modelNewMare = (((dirtyFlags & 0x3L) != 0) && (model != null)) ? model.getNewMare() : false;
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached only on a full refresh, because they do not depend on the
            // model.
            this.mboundView1.setOnClickListener(mCallback12);
            this.mboundView2.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(modelNewMare));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        au.com.calrevex.foalapp.viewmodel.PouchPromptViewModel model = mModel;



        // The model is read at click time; if none is set, a click on either button does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.order();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.skip();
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
