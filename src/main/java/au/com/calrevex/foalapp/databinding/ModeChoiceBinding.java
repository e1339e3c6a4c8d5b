/*
 * Typed binding for the mode_choice layout: it exposes the submit button and keeps a
 * ModeChoiceViewModel for the layout's bound expressions. The inflate overloads create a new view
 * tree from R.layout.mode_choice, and bind wraps a tree that already exists. Each overload without
 * a component argument passes DataBindingUtil's default component on to the overload that takes
 * one. The concrete subclass implements setModel and decides how a new model is pushed into the
 * views.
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
import au.com.calrevex.foalapp.viewmodel.ModeChoiceViewModel;

public abstract class ModeChoiceBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and final; callers can wire click handling onto it.
   */
  @NonNull
  public final Button submit;

  @Bindable
  protected ModeChoiceViewModel mModel;

  protected ModeChoiceBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submit = submit;
  }

  @NonNull
  public static ModeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ModeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.mode_choice, attaches it to root only if attachToRoot is
    // true, and returns the binding.
    return ViewDataBinding.<ModeChoiceBinding>inflateInternal(inflater, R.layout.mode_choice, root, attachToRoot, component);
  }

  @NonNull
  public static ModeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ModeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent; the caller places getRoot() in the hierarchy.
    return ViewDataBinding.<ModeChoiceBinding>inflateInternal(inflater, R.layout.mode_choice, null, false, component);
  }

  public static ModeChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ModeChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view whose layout is R.layout.mode_choice, as the cast requires.
    return (ModeChoiceBinding)bind(component, view, R.layout.mode_choice);
  }

  @Nullable
  public ModeChoiceViewModel getModel() {
    return mModel;
  }

  /**
   * Abstract so the concrete subclass controls how the new model updates the views; null is
   * allowed.
   */
  public abstract void setModel(@Nullable ModeChoiceViewModel model);
}
