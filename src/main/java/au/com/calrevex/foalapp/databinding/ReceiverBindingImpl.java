/*
 * Concrete binding for the receiver screen. It shows either a list of mares or a pair of
 * empty-state text views, chosen by the model's ObservableBoolean empty flag, and hands the model
 * to an included unallocated-time binding. Three dirty bits track work: 0x1 when the empty flag
 * changes, 0x2 for a new model and 0x4 for a full refresh. The empty flag is watched as local
 * field 0, and invalidation, pending checks, lifecycle owner and execution are all forwarded to
 * the included binding. executeBindings copies and clears the bits under the lock, reads only what
 * they require, then updates views.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import au.com.calrevex.foalapp.BR;

public class ReceiverBindingImpl extends ReceiverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; the view in slot 1 includes view_unallocated_time, whose binding
        // occupies slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"view_unallocated_time"},
            new int[] {5},
            new int[] {au.com.calrevex.foalapp.R.layout.view_unallocated_time});
        // No views are mapped by id alone; every slot holds a bound view or the included binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final au.com.calrevex.foalapp.databinding.ViewUnallocatedTimeBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public ReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the model's empty flag, registered inside executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (au.com.calrevex.foalapp.databinding.ViewUnallocatedTimeBinding) bindings[5];
        // Makes the included binding a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but both masks used in executeBindings (0x7 and 0x6) include
                // it, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((au.com.calrevex.foalapp.viewmodel.ReceiverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.ReceiverViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 re-reads mares, mareCell and the credit model as well as the empty flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other id reports no change.
                return onChangeModelEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEmpty(androidx.databinding.ObservableBoolean ModelEmpty, int fieldId) {
        // Only whole-object notifications (BR._all) mark the flag. ObservableBoolean.set notifies
        // with that id, so toggling empty schedules a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelEmpty = null;
        au.com.calrevex.foalapp.viewmodel.ReceiverViewModel model = mModel;
        boolean modelEmptyGet = false;
        boolean notModelEmptyGet = false;
        kotlin.reflect.KFunction<au.com.calrevex.foalapp.viewmodel.MareCellViewModel> modelMareCell = null;
        io.reactivex.Flowable<java.util.List<java.lang.String>> modelMares = null;

        // Any set bit causes model.empty to be read. Bit 0x1 alone refreshes visibility without
        // re-reading mares or mareCell.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                // read model.mares
                modelMares = model.getMares();
                // read model.mareCell
                modelMareCell = model.getMareCell();
            }
            if (model != null) {
                // read model.empty
                modelEmpty = model.getEmpty();
            }
            // Registration is renewed on every pass, so replacing the model moves the listener to
            // the new empty flag, and a null flag removes it.
            updateRegistration(0, modelEmpty);
            if (modelEmpty != null) {
                // read (model.empty).get()
                modelEmptyGet = modelEmpty.get();
            }
            // read !(model.empty.get())
            notModelEmptyGet = !modelEmptyGet;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The container gets the negated flag and the two text views the flag itself, so they
            // always receive opposite values. Example: empty true passes false for the container
            // and true for both texts.
            this.mboundView1.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(notModelEmptyGet));
            this.mboundView2.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(modelEmptyGet));
            this.mboundView3.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(modelEmptyGet));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only a new model or a full refresh resupplies the included binding and the list; a
            // toggled empty flag leaves the items alone. With a null model, setItems receives null
            // for the mares and the cell factory.
            this.mboundView11.setCredit(model);
            au.com.calrevex.foalapp.view.BindingAdaptersKt.setItems(this.mboundView4, au.com.calrevex.foalapp.R.layout.cell_mare, modelMares, modelMareCell);
        }
        // Runs the included binding's pending updates in the same pass, so the setCredit call
        // above reaches its views now.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.empty
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
