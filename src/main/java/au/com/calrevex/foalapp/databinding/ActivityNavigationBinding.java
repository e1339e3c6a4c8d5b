/*
 * Wraps the navigation activity layout: a FrameLayout root holding a drawer, a navigation view, an
 * app bar with a toolbar and a content container, each held in a final public field. A bindable
 * NavigationViewModel slot is filled by the subclass's setModel and read back through getModel.
 * The static inflate and bind overloads create or attach a binding for
 * R.layout.activity_navigation. Those without a component argument fetch DataBindingUtil's default
 * component and forward to the overload that takes one.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.viewmodel.NavigationViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

/**
* Base class for the generated databinding class used by the {@link FrameLayout}
* "@layout/activity_navigation".
*/
public abstract class ActivityNavigationBinding extends ViewDataBinding  {
    /**
     * Null until setModel runs; the subclass reads it on each binding pass and inside its
     * navigation and drawer callbacks rather than keeping its own copy.
     */
    @Bindable @SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
    protected NavigationViewModel mModel;
    public final AppBarLayout appbar;
    public final FrameLayout container;
    public final DrawerLayout drawer;
    public final NavigationView navigation;
    public final Toolbar toolbar;
    /**
     * The views arrive already located; localFieldCount tells the base class how many observables
     * the subclass may register.
     */
    protected ActivityNavigationBinding(Object data, View root, int localFieldCount, AppBarLayout appbar, FrameLayout container, DrawerLayout drawer, NavigationView navigation, Toolbar toolbar) {
        super(data, root, localFieldCount);
        this.appbar = appbar;
        this.container = container;
        this.drawer = drawer;
        this.navigation = navigation;
        this.toolbar = toolbar;
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNavigationBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot, Object component) {
        // The parent and attachToRoot flag pass straight through with this layout's id.
        return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater,
                R.layout.activity_navigation, root, attachToRoot, component);
    }

    public static ActivityNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNavigationBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the new tree unattached for the caller to place.
        return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater,
                R.layout.activity_navigation, null, false, component);
    }

    public static ActivityNavigationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNavigationBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout; the cast holds only for this layout id.
        return (ActivityNavigationBinding) bind(component, view, R.layout.activity_navigation);
    }

    /**
     * Implementations store the model in mModel so that getModel returns it.
     */
    public abstract void setModel(@Nullable NavigationViewModel model);

    public NavigationViewModel getModel() {
        return mModel;
    }
}
