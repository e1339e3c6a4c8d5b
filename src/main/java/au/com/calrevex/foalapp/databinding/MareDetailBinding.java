/*
 * Declares the view handles and the model slot for the mare_detail layout: a battery ImageView, a
 * mare ImageView and a state TextView, which the constructor takes from a concrete subclass. Every
 * static inflate and bind method resolves to R.layout.mare_detail through ViewDataBinding, either
 * inflating a new view tree or wrapping an existing one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass must implement setModel, and getModel returns
 * whatever that setter stored in mModel.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.viewmodel.MareDetailViewModel;

public abstract class MareDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView battery;

  @NonNull
  public final ImageView mare;

  @NonNull
  public final TextView state;

  @Bindable
  protected MareDetailViewModel mModel;

  protected MareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView battery, ImageView mare, TextView state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.battery = battery;
    this.mare = mare;
    this.state = state;
  }

  public abstract void setModel(@Nullable MareDetailViewModel model);

  @Nullable
  public MareDetailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static MareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: with attachToRoot false, root only supplies
    // layout parameters and the new tree is not added to it.
    return ViewDataBinding.<MareDetailBinding>inflateInternal(inflater, R.layout.mare_detail, root, attachToRoot, component);
  }

  @NonNull
  public static MareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<MareDetailBinding>inflateInternal(inflater, R.layout.mare_detail, null, false, component);
  }

  public static MareDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MareDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mare_detail.
    return (MareDetailBinding)bind(component, view, R.layout.mare_detail);
  }
}
