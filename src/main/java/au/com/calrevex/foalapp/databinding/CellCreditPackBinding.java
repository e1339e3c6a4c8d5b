/*
 * Abstract binding for the cell_credit_pack layout. It holds the CreditPackViewModel item and
 * offers static factories that inflate the layout or bind an existing view through
 * ViewDataBinding, using the default DataBindingUtil component unless one is passed.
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
import au.com.calrevex.foalapp.viewmodel.CreditPackViewModel;

public abstract class CellCreditPackBinding extends ViewDataBinding {

    /**
     * getItem reads this back; it is written only through the subclass's setItem, which also
     * schedules the rebind.
     */
    @Bindable
    protected CreditPackViewModel mItem;
    protected CellCreditPackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CellCreditPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellCreditPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CellCreditPackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_credit_pack, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CellCreditPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellCreditPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is inflated without layout params from a container.
        return (CellCreditPackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_credit_pack, null, false, bindingComponent);
    }

    @NonNull
    public static CellCreditPackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setItem(@Nullable CreditPackViewModel Item);

    @Nullable
    @Deprecated
    public static CellCreditPackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns a binding for a view already inflated from cell_credit_pack; the cast assumes
        // that layout.
        return (CellCreditPackBinding) bind(bindingComponent, view, R.layout.cell_credit_pack);
    }

    @Nullable
    public CreditPackViewModel getItem() {
        return mItem;
    }
}
