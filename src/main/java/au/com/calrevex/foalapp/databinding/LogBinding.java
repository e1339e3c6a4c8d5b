/*
 * Abstract binding for the log layout: static factories inflate the layout or attach to an
 * existing view, and the class exposes the tabs TabLayout along with the bindable log view model.
 * The overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, which give ViewDataBinding the layout id. The tabs view comes from a subclass
 * constructor and is final; setModel is left to that subclass.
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
import au.com.calrevex.foalapp.viewmodel.LogViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class LogBinding extends ViewDataBinding {
  @NonNull
  public static LogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component through the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LogBinding>inflateInternal(inflater, R.layout.log, root, attachToRoot, component);
  }

  @NonNull
  public static LogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back with no parent, because root is null and attachToRoot is false.
    return ViewDataBinding.<LogBinding>inflateInternal(inflater, R.layout.log, null, false, component);
  }

  public static LogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the log layout.
    return (LogBinding)bind(component, view, R.layout.log);
  }

  @Bindable
  protected LogViewModel mModel;

  @NonNull
  public final TabLayout tabs;

  protected LogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable LogViewModel model);

  @Nullable
  public LogViewModel getModel() {
    return mModel;
  }
}
