/*
 * Declares the binding for the unallocated-time layout: it holds the LinearLayout kept as
 * unallocated and the bound SubscriptionCredit. Static methods inflate or bind
 * R.layout.view_unallocated_time and cast the result to this type. The credit setter is abstract,
 * so the concrete subclass decides how a new credit marks views for rebinding.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.viewmodel.SubscriptionCredit;

public abstract class ViewUnallocatedTimeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout unallocated;
    @Bindable
    protected SubscriptionCredit mCredit;

    protected ViewUnallocatedTimeBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout unallocated) {
        super(bindingComponent, root, localFieldCount);
        this.unallocated = unallocated;
    }
    public abstract void setCredit(@Nullable SubscriptionCredit credit);
    @Nullable
    public SubscriptionCredit getCredit() {
        return mCredit;
    }

    @NonNull
    public static ViewUnallocatedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewUnallocatedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewUnallocatedTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_unallocated_time, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewUnallocatedTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewUnallocatedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return (ViewUnallocatedTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_unallocated_time, null, false, bindingComponent);
    }
    public static ViewUnallocatedTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewUnallocatedTimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the base class create the binding for a view already inflated from
        // this layout.
        return (ViewUnallocatedTimeBinding)bind(bindingComponent, view, au.com.calrevex.foalapp.R.layout.view_unallocated_time);
    }
}
