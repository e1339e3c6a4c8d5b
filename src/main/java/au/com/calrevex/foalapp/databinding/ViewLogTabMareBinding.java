/*
 * Abstract binding for the view_log_tab_mare layout. It holds a LogViewModel as its bindable
 * variable and offers static inflate and bind factories, which all resolve through ViewDataBinding
 * to that layout id. The concrete subclass implements setModel and updates the views.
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

public abstract class ViewLogTabMareBinding extends ViewDataBinding {
  @Bindable
  protected LogViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the mare tab
   * implementation passes 0.
   */
  protected ViewLogTabMareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable LogViewModel model);

  @Nullable
  public LogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewLogTabMareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogTabMareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLogTabMareBinding>inflateInternal(inflater, R.layout.view_log_tab_mare, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLogTabMareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogTabMareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLogTabMareBinding>inflateInternal(inflater, R.layout.view_log_tab_mare, null, false, component);
  }

  @NonNull
  public static ViewLogTabMareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogTabMareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLogTabMareBinding)bind(component, view, R.layout.view_log_tab_mare);
  }
}
