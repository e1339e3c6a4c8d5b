/*
 * Shows one credit pack in a card: the week count as a pluralised label with a week icon, the cost
 * or a not-available text, and a row whose enabled state and alpha depend on whether the pack is
 * enabled and not loading. Setting the item or a loading change ORs bits into mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits and updates only the views they
 * affect. Tapping the row calls purchase on the item.
 */
package au.com.calrevex.foalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.generated.callback.OnClickListener;
import au.com.calrevex.foalapp.viewmodel.CreditPackViewModel;

/**
 * Dirty bits are 0x1 for a loading change, 0x2 for a replaced item and 0x4 for full invalidation.
 * The bits from 0x8 to 0x100 are set only inside executeBindings to record the enabled, cost-null
 * and clickable outcomes.
 */
public class CellCreditPackBindingImpl extends CellCreditPackBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout has no id-only views to look up.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View.OnClickListener mCallback20;

    public CellCreditPackBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views, at indexes 0 to 3, are collected for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CellCreditPackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: the item's loading flag.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // Sets 0x4 so that the first pass attaches the click listener and icon and fills every
        // view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 matches updateRegistration(0, ...) in executeBindings.
                return onChangeItemLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.item == variableId) {
            setItem((CreditPackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CreditPackViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    private boolean onChangeItemLoading(ObservableBoolean ItemLoading, int fieldId) {
        // Only whole-object notifications (BR._all) mark the cell for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing is enough because 0x4 falls inside every mask that
            // executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes made during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditPackViewModel item = mItem;
        String weeksText = null;
        boolean itemCostJavaLangObjectNull = false;
        String costText = null;
        String itemCost = null;
        int itemWeeks = 0;
        boolean itemEnabled = false;
        boolean clickable = false;
        float itemEnabledFloat02 = 0;
        boolean noOp = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
                // Enabled is read on any update and recorded as 0x10 (enabled) or 0x8 (disabled).
                itemEnabled = item.getEnabled();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (itemEnabled) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves the cost null and the weeks at 0.
                if (item != null) {
                    itemCost = item.getCost();
                    itemWeeks = item.getWeeks();
                }
                itemCostJavaLangObjectNull = (itemCost) == (null);

                mboundView2.getResources().getQuantityString(R.plurals.display_weeks, itemWeeks, itemWeeks);
                // itemWeeks picks the plural quantity and is passed again as the format argument,
                // so a count of 4 both selects the form and fills it in.
                weeksText = mboundView2.getResources().getQuantityString(R.plurals.display_weeks, itemWeeks, itemWeeks);

                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemCostJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        // Loading is only observed while the pack is enabled
        if ((dirtyFlags & 0x10L) != 0) {
            ObservableBoolean itemLoading = item != null ? item.getLoading() : null;

            updateRegistration(0, itemLoading);
            noOp = !(itemLoading != null ? itemLoading.get() : false);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            costText = itemCostJavaLangObjectNull ? mboundView3.getResources().getString(R.string.not_available) : itemCost;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // clickable stays false for a disabled pack; for an enabled pack it equals noOp, which
            // is true when not loading. For example, an enabled pack with loading true gives
            // clickable false and alpha 0.3.
            if (itemEnabled) {
                clickable = noOp;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (clickable) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Dim the cell when it can't be purchased
            itemEnabledFloat02 = clickable ? (1.0f) : (0.3f);
        }
        // Only on full invalidation: the row listener and the week icon are set once here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback20);
            TextViewBindingAdapter.setDrawableTop(this.mboundView2, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_week));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, weeksText);
            TextViewBindingAdapter.setText(this.mboundView3, costText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setEnabled(clickable);
            // Alpha is applied only on SDK 11 and above, while setEnabled runs on every version.
            if (getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(itemEnabledFloat02);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // There is only one listener, so sourceId is not checked; a null item makes the tap do
        // nothing.
        CreditPackViewModel item = mItem;
        if (item != null) {
            item.purchase();
        }
    }
}
