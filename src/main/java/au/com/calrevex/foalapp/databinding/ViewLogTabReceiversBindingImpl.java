/*
 * Fills the receivers tab's RecyclerView from a LogViewModel. A full refresh (bit 0x2) sets a
 * fixed list size and the divider decoration. A model change (bit 0x1) or a full refresh passes
 * the model's receivers Flowable of strings and its receiverCell factory to setItems with the
 * cell_receiver row layout. setModel and invalidateAll only set bits and request a rebind;
 * executeBindings clears the bits and does the work.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import au.com.calrevex.foalapp.BR;

public class ViewLogTabReceiversBindingImpl extends ViewLogTabReceiversBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is found by id alone, so only slot 0, the RecyclerView
        // root, is mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;

    public ViewLogTabReceiversBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewLogTabReceiversBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are tracked because receivers is a Flowable, not an observable field, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x2, the bit that triggers the
                // one-time list setup.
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
        // Any other id yields false.
        if (BR.model == variableId) {
            setModel((au.com.calrevex.foalapp.viewmodel.LogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.LogViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only 0x1 is marked, so a model change refreshes the items without repeating the
            // decoration setup.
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
            // Snapshot and clear under the lock; a setModel during the pass sets bits again and
            // causes a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Flowable<java.util.List<java.lang.String>> modelReceivers = null;
        au.com.calrevex.foalapp.viewmodel.LogViewModel model = this.mModel;
        kotlin.reflect.KFunction<au.com.calrevex.foalapp.viewmodel.ReceiverCellViewModel> modelReceiverCell = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model sends null receivers and a null cell factory to setItems.
                if (model != null) {
                    // read model.receivers
                    modelReceivers = model.getReceivers();
                    // read model.receiverCell
                    modelReceiverCell = model.getReceiverCell();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Done only on a full refresh, not on each model change.
            this.mboundView0.setHasFixedSize(true);
            au.com.calrevex.foalapp.view.BindingAdaptersKt.setDecorationClass(this.mboundView0, this.mboundView0.getResources().getString(au.com.calrevex.foalapp.R.string.divider_decoration), null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit triggers this, so the first pass after construction also binds the items.
            au.com.calrevex.foalapp.view.BindingAdaptersKt.setItems(this.mboundView0, au.com.calrevex.foalapp.R.layout.cell_receiver, modelReceivers, modelReceiverCell);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
