/*
 * Declares the binding for the view_allocate_time layout: it holds the card, icon, remaining-label
 * and title views plus a bindable SubscriptionCredit. Its static inflate and bind helpers create
 * or attach an instance through ViewDataBinding, and the overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.viewmodel.SubscriptionCredit;

public abstract class ViewAllocateTimeBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView remainingLabel;

  @NonNull
  public final TextView title;

  /**
   * Returned by getCredit; nothing in this class assigns it, so it stays null unless a subclass
   * sets it.
   */
  @Bindable
  protected SubscriptionCredit mCredit;

  /**
   * Takes the four views already found in the layout and passes _localFieldCount straight to
   * ViewDataBinding.
   */
  protected ViewAllocateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView icon, TextView remainingLabel, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
    this.remainingLabel = remainingLabel;
    this.title = title;
  }

  /**
   * Left to a subclass; callers set the credit through this method, not the field.
   */
  public abstract void setCredit(@Nullable SubscriptionCredit credit);

  @Nullable
  public SubscriptionCredit getCredit() {
    return mCredit;
  }

  @NonNull
  public static ViewAllocateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAllocateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_allocate_time under root and returns its binding; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<ViewAllocateTimeBinding>inflateInternal(inflater, R.layout.view_allocate_time, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAllocateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAllocateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the new view stays detached for the caller to place.
    return ViewDataBinding.<ViewAllocateTimeBinding>inflateInternal(inflater, R.layout.view_allocate_time, null, false, component);
  }

  public static ViewAllocateTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAllocateTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_allocate_time.
    return (ViewAllocateTimeBinding)bind(component, view, R.layout.view_allocate_time);
  }
}
