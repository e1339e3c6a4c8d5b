/*
 * Typed binding for the register layout: it exposes the email, name and password inputs as
 * ValidatedEditText along with the submit button, and holds a RegisterViewModel that the layout's
 * expressions read. The inflate overloads build a new tree from R.layout.register, and bind wraps
 * a tree that already exists. Each overload without a component argument supplies
 * DataBindingUtil's default component and delegates. The concrete subclass implements setModel and
 * decides how a new model is pushed into the views.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.view.ValidatedEditText;
import au.com.calrevex.foalapp.viewmodel.RegisterViewModel;

public abstract class RegisterBinding extends ViewDataBinding {
  /**
   * Email input; like the other view fields it is assigned once in the constructor and final
   * afterwards.
   */
  @NonNull
  public final ValidatedEditText email;

  /**
   * Name input, exposed so callers can reach its validation directly.
   */
  @NonNull
  public final ValidatedEditText name;

  /**
   * Password input, exposed for the same direct access as the other inputs.
   */
  @NonNull
  public final ValidatedEditText password;

  /**
   * Submit button; callers can attach click handling to it.
   */
  @NonNull
  public final Button submit;

  @Bindable
  protected RegisterViewModel mModel;

  protected RegisterBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ValidatedEditText email, ValidatedEditText name,
      ValidatedEditText password, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.name = name;
    this.password = password;
    this.submit = submit;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.register into root, adding it as a child only when attachToRoot is true.
    return ViewDataBinding.<RegisterBinding>inflateInternal(inflater, R.layout.register, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() in the hierarchy.
    return ViewDataBinding.<RegisterBinding>inflateInternal(inflater, R.layout.register, null, false, component);
  }

  public static RegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static RegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.register.
    return (RegisterBinding)bind(component, view, R.layout.register);
  }

  @Nullable
  public RegisterViewModel getModel() {
    return mModel;
  }

  /**
   * Implemented by the concrete subclass; null is accepted and leaves the layout without a model.
   */
  public abstract void setModel(@Nullable RegisterViewModel model);
}
