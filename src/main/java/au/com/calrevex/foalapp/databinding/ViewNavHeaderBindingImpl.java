/*
 * Binds a navigation header to a NavigationViewModel: the model's observable name fills a
 * TextView, which also gets the ic_edit drawable on its right and a click listener that calls the
 * model's rename. Setters and observable changes set bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose inputs changed. The name field is watched in listener slot 0, so a new name value
 * sets bit 0x1 through onFieldChange without the model itself being replaced.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;

public class ViewNavHeaderBindingImpl extends ViewNavHeaderBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the view with R.id.icon is looked up by id; mapBindings stores it at index 2, and
        // the constructor hands it to ViewNavHeaderBinding as the ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.com.calrevex.foalapp.R.id.icon, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ViewNavHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewNavHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds parentModel.name.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to place these views in the bindings
        // array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4, which belongs to no variable. Both masks in executeBindings (0x7
                // and 0x4) include it, so every view is reapplied.
                mDirtyFlags = 4L;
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
        if (BR.parentModel == variableId) {
            setParentModel((au.com.calrevex.foalapp.viewmodel.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParentModel(@Nullable au.com.calrevex.foalapp.viewmodel.NavigationViewModel ParentModel) {
        this.mParentModel = ParentModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.parentModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParentModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentModelName(androidx.databinding.ObservableField<java.lang.String> ParentModelName, int fieldId) {
        // Only a BR._all notice, which ObservableField sends when its value is set, marks the name
        // dirty. Any other field id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.calrevex.foalapp.viewmodel.NavigationViewModel parentModel = mParentModel;
        java.lang.String parentModelName = null;
        androidx.databinding.ObservableField<java.lang.String> parentModelName1 = null;

        // Example: after setParentModel only bit 0x2 is set. 0x2 & 0x7 is nonzero, so the name is
        // re-read, re-registered and shown, while 0x2 & 0x4 is zero, so the listener and icon are
        // not set again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (parentModel != null) {
                    // read parentModel.name
                    parentModelName1 = parentModel.getName();
                }
                // Registering, even with null, moves slot 0 to the current name field, so a
                // replaced model's old field stops driving this binding.
                updateRegistration(0, parentModelName1);


                if (parentModelName1 != null) {
                    // read parentModel.name.get()
                    parentModelName = parentModelName1.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback18);
            // The listener and icon depend on no variable, so they are applied only on a full
            // invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_edit));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, parentModelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // parentModel != null
        boolean parentModelJavaLangObjectNull = false;
        // parentModel
        au.com.calrevex.foalapp.viewmodel.NavigationViewModel parentModel = mParentModel;



        // The test uses the local copy of mParentModel, so a click before any model is set does
        // nothing, and a model swapped in meanwhile cannot come between the check and the rename
        // call.
        parentModelJavaLangObjectNull = (parentModel) != (null);
        if (parentModelJavaLangObjectNull) {




            parentModel.rename();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parentModel.name
        flag 1 (0x2L): parentModel
        flag 2 (0x4L): null
    flag mapping end*/
}
