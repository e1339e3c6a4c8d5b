/*
 * Binds one LogCellViewModel to a row of four text views inside a linear layout. The type goes to
 * the first view, the creation time is shown as a date in the second and as a time in the fourth,
 * and the third view's visibility depends on whether a creation time exists. setItem or
 * setVariable stores the model, marks a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the object's lock and pushes the values into the views. No
 * observable fields are watched, so a change inside the model shows only after the item is set
 * again or everything is invalidated.
 */
package au.com.calrevex.foalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import au.com.calrevex.foalapp.BR;

public class CellLogBindingImpl extends CellLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;

    public CellLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array with the layout's five views, indexes 0 to 4, which the
        // private constructor takes in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots exist, which is why onFieldChange
        // always answers false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the field's starting all-ones value with the single invalidate bit, so the
        // first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for everything and is assigned, not OR-ed. An item bit set
                // earlier is dropped, but 0x2 alone already passes the 0x3 test in
                // executeBindings.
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
        // Any other id returns false and changes nothing.
        if (BR.item == variableId) {
            // The cast throws ClassCastException when the object is not a LogCellViewModel. A null
            // passes and leaves every view empty.
            setItem((au.com.calrevex.foalapp.viewmodel.LogCellViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable au.com.calrevex.foalapp.viewmodel.LogCellViewModel Item) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Clearing inside the lock means a setItem that arrives during this pass sets its bit
            // again and is drawn on the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean officeModelOfficePhoneNotificationsEnabled = false;
        au.com.calrevex.foalapp.viewmodel.LogCellViewModel Item = mItem;
        org.joda.time.DateTime officeModelCreated = null;
        java.lang.String officeModelType = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, type and creation time stay null, so the adapters get null and the
            // third view gets the visibility for false.
            if (Item != null) {
                // read item.type
                officeModelType = Item.getType();
                // read item.created
                officeModelCreated = Item.getCreated();
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(officeModelCreated != null) {
                    officeModelOfficePhoneNotificationsEnabled = true;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            au.com.calrevex.foalapp.view.BindingAdaptersKt.logLabel(this.mboundView1, officeModelType);
            au.com.calrevex.foalapp.view.BindingAdaptersKt.displayDate(this.mboundView2, officeModelCreated);
            this.mboundView3.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(officeModelOfficePhoneNotificationsEnabled));
            au.com.calrevex.foalapp.view.BindingAdaptersKt.displayTime(this.mboundView4, officeModelCreated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
