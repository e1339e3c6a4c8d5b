/*
 * Abstract binding for the login layout: static factories inflate the layout or wrap an existing
 * view, and the class exposes the email and password fields and the submit button along with the
 * bindable login model. The overloads without a component pass DataBindingUtil's default component
 * to the overloads that take one, which give ViewDataBinding the layout id. A subclass constructor
 * supplies the three views, which are final and never change afterwards, and the subclass also
 * implements setModel.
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
import au.com.calrevex.foalapp.viewmodel.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component through the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view has no parent until the caller
    // adds it.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
  }

  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the login layout.
    return (LoginBinding)bind(component, view, R.layout.login);
  }

  @Bindable
  protected LoginViewModel mModel;

  @NonNull
  public final ValidatedEditText email;

  @NonNull
  public final ValidatedEditText password;

  @NonNull
  public final Button submit;

  /**
   * The three views must be non-null and come from this layout's own view hierarchy.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ValidatedEditText email, @NonNull ValidatedEditText password, @NonNull Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.password = password;
    this.submit = submit;
  }

  /**
   * Implementations must store the model and mark it for rebinding.
   */
  public abstract void setModel(@Nullable LoginViewModel model);

  @Nullable
  public LoginViewModel getModel() {
    return mModel;
  }
}
