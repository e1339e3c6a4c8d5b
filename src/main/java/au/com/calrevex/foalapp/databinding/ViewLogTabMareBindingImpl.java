/*
 * Binds a LogViewModel to a RecyclerView that fills the whole layout. On a full refresh it fixes
 * the list size and adds the divider decoration. Whenever the model changes, it hands the model's
 * logs Flowable and logCell factory to the setItems adapter with the cell_log row layout. Bit 0x1
 * marks a new model and bit 0x2 a full refresh; executeBindings takes and clears both and uses
 * them to choose which of the two steps to run.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import au.com.calrevex.foalapp.BR;

public class ViewLogTabMareBindingImpl extends ViewLogTabMareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings fills just slot 0, the
        // RecyclerView root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;

    public ViewLogTabMareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewLogTabMareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields: logs is a Flowable, not an observable field, so no change
        // listeners are registered and onFieldChange has nothing to handle.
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
                // A full refresh replaces the initial all-ones value with 0x2; that bit alone
                // makes the one-time setup run again.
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
            // A new model marks only 0x1, so setItems runs again but the fixed-size and decoration
            // setup does not.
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
            // Copied and cleared under the lock so a setModel during this pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.reactivex.Flowable<java.util.List<au.com.calrevex.foalapp.model.LogEntry>> modelLogs = null;
        au.com.calrevex.foalapp.viewmodel.LogViewModel model = this.mModel;
        kotlin.reflect.KFunction<au.com.calrevex.foalapp.viewmodel.LogCellViewModel> modelLogCell = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both arguments stay null and are passed to setItems as null.
                if (model != null) {
                    // read model.logs
                    modelLogs = model.getLogs();
                    // read model.logCell
                    modelLogCell = model.getLogCell();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full refresh, not on each model change.
            this.mboundView0.setHasFixedSize(true);
            au.com.calrevex.foalapp.view.BindingAdaptersKt.setDecorationClass(this.mboundView0, this.mboundView0.getResources().getString(au.com.calrevex.foalapp.R.string.divider_decoration), null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit, so the first pass after construction also binds the items.
            au.com.calrevex.foalapp.view.BindingAdaptersKt.setItems(this.mboundView0, au.com.calrevex.foalapp.R.layout.cell_log, modelLogs, modelLogCell);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
