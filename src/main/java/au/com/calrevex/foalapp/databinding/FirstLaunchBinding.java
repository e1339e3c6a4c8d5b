/*
 * Abstract binding for the first_launch layout: static factories inflate the layout or attach to
 * an existing view, and the class holds the bindable first-launch view model. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, which give ViewDataBinding the layout id. setModel is left to a subclass, and getModel
 * returns whatever was stored last, possibly null.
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
import au.com.calrevex.foalapp.viewmodel.FirstLaunchViewModel;

public abstract class FirstLaunchBinding extends ViewDataBinding {
  @NonNull
  public static FirstLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component through the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FirstLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FirstLaunchBinding>inflateInternal(inflater, R.layout.first_launch, root, attachToRoot, component);
  }

  @NonNull
  public static FirstLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FirstLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back without a parent.
    return ViewDataBinding.<FirstLaunchBinding>inflateInternal(inflater, R.layout.first_launch, null, false, component);
  }

  public static FirstLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FirstLaunchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from first_launch.
    return (FirstLaunchBinding)bind(component, view, R.layout.first_launch);
  }

  @Bindable
  protected FirstLaunchViewModel mModel;

  protected FirstLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the model and mark it dirty.
   */
  public abstract void setModel(@Nullable FirstLaunchViewModel model);

  @Nullable
  public FirstLaunchViewModel getModel() {
    return mModel;
  }
}
