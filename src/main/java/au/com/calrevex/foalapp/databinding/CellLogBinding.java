/*
 * Abstract binding for the cell_log layout that holds a LogCellViewModel item. Its static
 * factories inflate the layout or bind an existing view through ViewDataBinding, using the default
 * DataBindingUtil component unless one is supplied.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.viewmodel.LogCellViewModel;

public abstract class CellLogBinding extends ViewDataBinding {

    /**
     * getItem returns this; assigning it is left to implementations of setItem.
     */
    @Bindable
    protected LogCellViewModel mItem;
    protected CellLogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CellLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CellLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_log, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CellLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller places the root view.
        return (CellLogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_log, null, false, bindingComponent);
    }

    @NonNull
    public static CellLogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Declared abstract, so the concrete binding for cell_log decides how a new item reaches the
     * views.
     */
    public abstract void setItem(@Nullable LogCellViewModel Item);

    @Nullable
    @Deprecated
    public static CellLogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from cell_log.
        return (CellLogBinding) bind(bindingComponent, view, R.layout.cell_log);
    }

    @Nullable
    public LogCellViewModel getItem() {
        return mItem;
    }
}
