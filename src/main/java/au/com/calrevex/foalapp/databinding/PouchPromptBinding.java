/*
 * Typed binding for the pouch_prompt layout: it exposes the layout's action row, background image
 * and text view, and holds a PouchPromptViewModel for the layout's expressions. The inflate
 * overloads create a new view tree from R.layout.pouch_prompt, and bind wraps an existing one;
 * each overload without a component argument passes DataBindingUtil's default component to the
 * overload that takes one. PouchPromptBindingImpl supplies setModel, storing the model and
 * refreshing the views.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.viewmodel.PouchPromptViewModel;

public abstract class PouchPromptBinding extends ViewDataBinding {
  /**
   * Container for the prompt's action views; set once by the constructor.
   */
  @NonNull
  public final LinearLayout actions;

  /**
   * Image behind the prompt, exposed so callers can set it in code.
   */
  @NonNull
  public final ImageView background;

  /**
   * Prompt message view, exposed so callers can set its text directly.
   */
  @NonNull
  public final TextView text;

  /**
   * Read by getModel and written by the subclass's setModel; null until a model is supplied.
   */
  @Bindable
  protected PouchPromptViewModel mModel;

  protected PouchPromptBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayout actions, ImageView background, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.background = background;
    this.text = text;
  }

  @NonNull
  public static PouchPromptBinding inflate(@NonNull LayoutInflater inflater,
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
  public static PouchPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pouch_prompt into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<PouchPromptBinding>inflateInternal(inflater, R.layout.pouch_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static PouchPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PouchPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached until the caller adds it.
    return ViewDataBinding.<PouchPromptBinding>inflateInternal(inflater, R.layout.pouch_prompt, null, false, component);
  }

  public static PouchPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static PouchPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.pouch_prompt.
    return (PouchPromptBinding)bind(component, view, R.layout.pouch_prompt);
  }

  @Nullable
  public PouchPromptViewModel getModel() {
    return mModel;
  }

  /**
   * Implemented by PouchPromptBindingImpl, which records a dirty bit and schedules a rebind.
   */
  public abstract void setModel(@Nullable PouchPromptViewModel model);
}
