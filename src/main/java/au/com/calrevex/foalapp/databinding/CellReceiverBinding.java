/*
 * Abstract binding for the cell_receiver layout: static factories inflate the layout or attach to
 * an existing view, and the class holds the bindable item view model whose data a concrete
 * subclass pushes into the views. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those hand the layout id
 * to ViewDataBinding. Callers set the item through setItem, which subclasses must implement;
 * getItem only returns the stored field.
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
import au.com.calrevex.foalapp.viewmodel.ReceiverCellViewModel;

public abstract class CellReceiverBinding extends ViewDataBinding {
  @NonNull
  public static CellReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component; that form supplies
    // R.layout.cell_receiver.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CellReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellReceiverBinding>inflateInternal(inflater, R.layout.cell_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static CellReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CellReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the returned root view has no parent, so the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<CellReceiverBinding>inflateInternal(inflater, R.layout.cell_receiver, null, false, component);
  }

  public static CellReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CellReceiverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id; the cast holds only when the view was
    // inflated from cell_receiver.
    return (CellReceiverBinding)bind(component, view, R.layout.cell_receiver);
  }

  /**
   * Written only by the subclass's setItem; it may be null, and a null item leads to null text in
   * the cell.
   */
  @Bindable
  protected ReceiverCellViewModel mItem;

  protected CellReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the item, mark it dirty and request a rebind so the views are
   * updated.
   */
  public abstract void setItem(@Nullable ReceiverCellViewModel item);

  @Nullable
  public ReceiverCellViewModel getItem() {
    return mItem;
  }
}
