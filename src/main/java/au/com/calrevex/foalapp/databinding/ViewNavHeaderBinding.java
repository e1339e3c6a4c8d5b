/*
 * Abstract binding for the view_nav_header layout. It exposes the header's icon ImageView and
 * holds a NavigationViewModel that the subclass stores through setParentModel. The static inflate
 * and bind overloads all resolve to the view_nav_header layout id through ViewDataBinding.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.viewmodel.NavigationViewModel;

public abstract class ViewNavHeaderBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views and never reassigned.
   */
  @NonNull
  public final ImageView icon;

  @Bindable
  protected NavigationViewModel mParentModel;

  protected ViewNavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  /**
   * Implemented by the subclass; getParentModel only returns mParentModel.
   */
  public abstract void setParentModel(@Nullable NavigationViewModel parentModel);

  @Nullable
  public NavigationViewModel getParentModel() {
    return mParentModel;
  }

  @NonNull
  public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the header is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNavHeaderBinding>inflateInternal(inflater, R.layout.view_nav_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the header view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNavHeaderBinding>inflateInternal(inflater, R.layout.view_nav_header, null, false, component);
  }

  @NonNull
  public static ViewNavHeaderBinding bind(@NonNull View view) {
    // For a view already inflated from view_nav_header; the layout id selects the matching
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNavHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNavHeaderBinding)bind(component, view, R.layout.view_nav_header);
  }
}
