/*
 * Typed binding for the receiver layout. It exposes no views of its own and holds a
 * ReceiverViewModel that the layout's expressions read. The inflate overloads create a new tree
 * from R.layout.receiver and bind wraps an existing one; each overload without a component
 * argument supplies DataBindingUtil's default component. ReceiverBindingImpl provides setModel and
 * drives all view updates from the model.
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
import au.com.calrevex.foalapp.viewmodel.ReceiverViewModel;

public abstract class ReceiverBinding extends ViewDataBinding {
  @Bindable
  protected ReceiverViewModel mModel;

  protected ReceiverBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ReceiverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.receiver, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ReceiverBinding>inflateInternal(inflater, R.layout.receiver, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller adds getRoot() to a parent.
    return ViewDataBinding.<ReceiverBinding>inflateInternal(inflater, R.layout.receiver, null, false, component);
  }

  public static ReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.receiver.
    return (ReceiverBinding)bind(component, view, R.layout.receiver);
  }

  @Nullable
  public ReceiverViewModel getModel() {
    return mModel;
  }

  /**
   * ReceiverBindingImpl implements this by marking the model dirty and requesting a rebind.
   */
  public abstract void setModel(@Nullable ReceiverViewModel model);
}
