/*
 * Typed binding for the mare_source_choice layout: it exposes the layout's submit button and holds
 * a MareSourceChoiceViewModel that the layout's expressions read. The inflate overloads build a
 * new view tree from R.layout.mare_source_choice and return its binding, while bind wraps a view
 * tree that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. setModel is abstract, so the
 * concrete subclass decides how a new model reaches the views.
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
import au.com.calrevex.foalapp.viewmodel.MareSourceChoiceViewModel;

public abstract class MareSourceChoiceBinding extends ViewDataBinding {
  /**
   * Resolved once in the constructor and final from then on; callers can attach listeners to it
   * directly.
   */
  @NonNull
  public final Button submit;

  @Bindable
  protected MareSourceChoiceViewModel mModel;

  protected MareSourceChoiceBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submit = submit;
  }

  @NonNull
  public static MareSourceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers never have to obtain one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MareSourceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mare_source_choice into root, adding it as a child only when attachToRoot
    // is true, and returns the binding for the new tree.
    return ViewDataBinding.<MareSourceChoiceBinding>inflateInternal(inflater, R.layout.mare_source_choice, root, attachToRoot, component);
  }

  @NonNull
  public static MareSourceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MareSourceChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false inflates the tree on its own; the caller must add getRoot() to
    // a parent.
    return ViewDataBinding.<MareSourceChoiceBinding>inflateInternal(inflater, R.layout.mare_source_choice, null, false, component);
  }

  public static MareSourceChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static MareSourceChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.mare_source_choice.
    return (MareSourceChoiceBinding)bind(component, view, R.layout.mare_source_choice);
  }

  @Nullable
  public MareSourceChoiceViewModel getModel() {
    return mModel;
  }

  /**
   * Each concrete subclass implements this; null is accepted and leaves the layout with no model.
   */
  public abstract void setModel(@Nullable MareSourceChoiceViewModel model);
}
