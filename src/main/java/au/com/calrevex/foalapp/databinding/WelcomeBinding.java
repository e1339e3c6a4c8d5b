/*
 * Declares the binding for the welcome layout, which carries a single WelcomeViewModel variable
 * and exposes no views as fields. Its static inflate and bind methods create the binding for
 * R.layout.welcome, using DataBindingUtil's default component unless one is given, and cast the
 * result to this type.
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
import au.com.calrevex.foalapp.viewmodel.WelcomeViewModel;

public abstract class WelcomeBinding extends ViewDataBinding {
    @Bindable
    protected WelcomeViewModel mModel;

    protected WelcomeBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setModel(@Nullable WelcomeViewModel model);
    @Nullable
    public WelcomeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WelcomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.welcome, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must place the returned root view itself.
        return (WelcomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.welcome, null, false, bindingComponent);
    }
    public static WelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WelcomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the base class create the binding for a view already inflated from
        // R.layout.welcome.
        return (WelcomeBinding)bind(bindingComponent, view, au.com.calrevex.foalapp.R.layout.welcome);
    }
}
