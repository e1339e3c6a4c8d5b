/*
 * Exposes the action bar layout as a binding with three public view fields: the app bar, the
 * toolbar and a FrameLayout container, all final and set only by the constructor. Static inflate
 * and bind overloads build or attach a binding for R.layout.activity_action_bar. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the ones
 * that take it. No model slot is declared here, so the binding only gives typed access to views.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.R;

import com.google.android.material.appbar.AppBarLayout;

/**
* Base class for the generated databinding class used by the {@link androidx.coordinatorlayout.widget.CoordinatorLayout}
* "@layout/activity_action_bar".
*/
public abstract class ActivityActionBarBinding extends ViewDataBinding  {
    public final AppBarLayout appbar;
    public final FrameLayout container;
    public final Toolbar toolbar;
    /**
     * Callers pass the views already located in the inflated tree; localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ActivityActionBarBinding(Object data, View root, int localFieldCount, AppBarLayout appbar, FrameLayout container, Toolbar toolbar) {
        super(data, root, localFieldCount);
        this.appbar = appbar;
        this.container = container;
        this.toolbar = toolbar;
    }

    public static ActivityActionBarBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityActionBarBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                   boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityActionBarBinding>inflateInternal(inflater,
                R.layout.activity_action_bar, root, attachToRoot, component);
    }

    public static ActivityActionBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityActionBarBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the inflated layout unattached for the caller to place.
        return ViewDataBinding.<ActivityActionBarBinding>inflateInternal(inflater,
                R.layout.activity_action_bar, null, false, component);
    }

    public static ActivityActionBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityActionBarBinding bind(View view, Object component) {
        // Attaches to a view already inflated from this layout and casts the result to this type.
        return (ActivityActionBarBinding) bind(component, view, R.layout.activity_action_bar);
    }
}
