/*
 * Fills the log screen's ViewPager through the pagerAdapter binding adapter, passing the model and
 * two fixed tabs. The TabLayout is found by id and handed to the base class instead of being
 * bound. Setting the model or invalidating flags a rebind; executeBindings then rebuilds the tab
 * layout and title lists and passes them, with the current model, to the adapter.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.view.BindingAdaptersKt;

import kotlin.collections.CollectionsKt;

public class LogBindingImpl extends LogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tabs view has an id but no bindings, so it is mapped at index 1 only to fill the
        // base class's tabs field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
    }
    // views
    @NonNull
    private final androidx.viewpager.widget.ViewPager mboundView0;

    public LogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: the ViewPager root at index 0 and the tabs at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
        );
        this.mboundView0 = (androidx.viewpager.widget.ViewPager) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass sets up the pager even without a model.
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
            // Marks the model bit; or-ing keeps any full-refresh bit still pending.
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
            // The flags are taken and cleared in one locked step, so a change during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.calrevex.foalapp.viewmodel.LogViewModel Model = mModel;
        java.util.List<java.lang.Integer> tabLayouts = null;
        java.util.List<java.lang.String> tabTitles = null;

        // Either bit, the model at 0x1 or the full refresh at 0x2, rebuilds both lists; a null
        // model is still passed to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                // one page layout and one title per tab
                tabLayouts = CollectionsKt.listOf(new Integer[]{R.layout.view_log_tab_mare, R.layout.view_log_tab_receivers});
                // Titles come from the ViewPager's resources, in the same order as the layouts:
                // the mare tab first, then receivers.
                tabTitles = CollectionsKt.listOf(new String[]{mboundView0.getResources().getString(R.string.title_log_tab_mare), mboundView0.getResources().getString(R.string.title_log_tab_receivers)});
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs again on every model change with new list objects, so the adapter always
            // receives the current model.
            BindingAdaptersKt.pagerAdapter(this.mboundView0, Model, tabLayouts, tabTitles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
