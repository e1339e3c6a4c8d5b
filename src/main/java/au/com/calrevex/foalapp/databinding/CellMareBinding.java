/*
 * Declares the mare cell's binding: the four views other code reaches (the mare image and the
 * name, state and subscription texts), the bindable MareCellViewModel field, and static helpers
 * that inflate layout cell_mare or bind a view already inflated from it. Inflation and binding go
 * through ViewDataBinding and DataBindingUtil, which return the concrete binding for that layout.
 * setItem is left to that subclass, which stores the model and schedules the views' refresh.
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
import au.com.calrevex.foalapp.viewmodel.MareCellViewModel;

public abstract class CellMareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mare;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView subscription;

  @Bindable
  protected MareCellViewModel mItem;

  /**
   * The local field count tells the base class how many observable slots the subclass may
   * register; the four views arrive already cast from the layout's view array.
   */
  protected CellMareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mare, TextView name, TextView state, TextView subscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mare = mare;
    this.name = name;
    this.state = state;
    this.subscription = subscription;
  }

  public abstract void setItem(@Nullable MareCellViewModel item);

  @Nullable
  public MareCellViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static CellMareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellMareBinding>inflateInternal(inflater, R.layout.cell_mare, root, attachToRoot, component);
  }

  @NonNull
  public static CellMareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellMareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is not attached and no parent layout params are
    // applied.
    return ViewDataBinding.<CellMareBinding>inflateInternal(inflater, R.layout.cell_mare, null, false, component);
  }

  public static CellMareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellMareBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the cell_mare layout id and casts the result to this type.
    return (CellMareBinding)bind(component, view, R.layout.cell_mare);
  }
}
