/*
 * Abstract binding for the view_log_tab_receivers layout. It keeps a LogViewModel in mModel, and
 * its subclass pushes it to the views through setModel. The static inflate and bind overloads all
 * end in ViewDataBinding calls with that one layout id.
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

public abstract class ViewLogTabReceiversBinding extends ViewDataBinding {
  @Bindable
  protected LogViewModel mModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the receivers tab
   * implementation passes 0.
   */
  protected ViewLogTabReceiversBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable LogViewModel model);

  @Nullable
  public LogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewLogTabReceiversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogTabReceiversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLogTabReceiversBinding>inflateInternal(inflater, R.layout.view_log_tab_receivers, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLogTabReceiversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogTabReceiversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLogTabReceiversBinding>inflateInternal(inflater, R.layout.view_log_tab_receivers, null, false, component);
  }

  @NonNull
  public static ViewLogTabReceiversBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogTabReceiversBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLogTabReceiversBinding)bind(component, view, R.layout.view_log_tab_receivers);
  }
}
