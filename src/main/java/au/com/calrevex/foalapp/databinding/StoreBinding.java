/*
 * Declares the binding for the store layout. It holds two LinearLayouts, actions and unallocated,
 * fixed at construction, plus a bindable StoreViewModel that a subclass applies through setModel.
 * The inflate and bind factories all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.store. The overloads without a component use DataBindingUtil's default component.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout actions;
    @NonNull
    public final android.widget.LinearLayout unallocated;
    /**
     * Stored by the subclass's setModel; getModel returns it as held, which is null before any
     * model is set.
     */
    @Bindable
    protected au.com.calrevex.foalapp.viewmodel.StoreViewModel mModel;

    /**
     * _localFieldCount is the number of observables the subclass registers; the two layouts come
     * from the subclass's mapped bindings array.
     */
    protected StoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actions
        , android.widget.LinearLayout unallocated
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actions = actions;
        this.unallocated = unallocated;
    }
    public abstract void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.StoreViewModel Model);
    @Nullable
    public au.com.calrevex.foalapp.viewmodel.StoreViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; root may be null.
        return ViewDataBinding.<StoreBinding>inflateInternal(inflater, au.com.calrevex.foalapp.R.layout.store, root, attachToRoot, component);
    }
    @NonNull
    public static StoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view comes back detached.
        return ViewDataBinding.<StoreBinding>inflateInternal(inflater, au.com.calrevex.foalapp.R.layout.store, null, false, component);
    }
    public static StoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a store layout.
        return (StoreBinding)bind(component, view, au.com.calrevex.foalapp.R.layout.store);
    }
}
