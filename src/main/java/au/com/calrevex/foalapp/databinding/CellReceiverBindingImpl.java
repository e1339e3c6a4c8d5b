/*
 * Shows a receiver item's name in the cell's single TextView and keeps it current. setItem and
 * changes to the item's observable name field set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under a lock, points listener slot 0 at the
 * current name field and writes that field's value as the text. Events from slot 0 come back
 * through onFieldChange, which marks the name bit again.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import au.com.calrevex.foalapp.BR;

public class CellReceiverBindingImpl extends CellReceiverBinding  {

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
    private final android.widget.TextView mboundView0;

    public CellReceiverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects a single view, the root TextView at index 0, because the layout has
        // no includes and no views with plain ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CellReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; slot 0 observes item.name.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first binding pass writes the text even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4; the 0x7 mask in executeBindings then matches
                // and the text is recomputed.
                mDirtyFlags = 0x4L;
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
        // Other ids return false, so the caller can tell this layout has no such variable.
        if (BR.item == variableId) {
            setItem((au.com.calrevex.foalapp.viewmodel.ReceiverCellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable au.com.calrevex.foalapp.viewmodel.ReceiverCellViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed; or-ing keeps bits already pending, so several
            // setItem calls before a rebind collapse into one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the name field registered in executeBindings, which is what makes this
                // cast hold.
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        // Only a change of the field's value as a whole marks item.name dirty. Other ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step lets a change that arrives during this
        // pass set bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.calrevex.foalapp.viewmodel.ReceiverCellViewModel Item = mItem;
        java.lang.String ItemName = null;
        androidx.databinding.ObservableField<java.lang.String> ItemName1 = null;

        // Any of the three bits, for example just 0x1 after the name changes, recomputes the text
        // from the current item.
        if ((dirtyFlags & 0x7L) != 0) {
                if (Item != null) {
                    // read Item.name
                    ItemName1 = Item.getName();
                }
                // Called even when ItemName1 is null, so slot 0 always follows the current item's
                // name field rather than an old one.
                updateRegistration(0, ItemName1);


                if (ItemName1 != null) {
                    // read Item.name.get()
                    ItemName = ItemName1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item or a null name gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, ItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.name
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
