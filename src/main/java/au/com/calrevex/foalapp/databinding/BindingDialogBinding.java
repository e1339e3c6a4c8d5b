/*
 * Declares the dialog layout's binding: four views held in final public fields (an EditText input,
 * a positive Button, a scroll indicator View and a Space) plus a bindable DialogViewModel slot.
 * Static inflate and bind overloads create or attach a binding for R.layout.binding_dialog. The
 * overloads without a component argument fetch DataBindingUtil's default component and forward to
 * the ones that take it. setDialogModel is left to a subclass, which must store the model in
 * mDialogModel for getDialogModel to return it.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.view.DialogViewModel;

/**
* Base class for the generated databinding class used by the layout
* "@layout/binding_dialog".
*/
public abstract class BindingDialogBinding extends ViewDataBinding  {
    /**
     * Null until setDialogModel stores a model; getDialogModel returns it as it stands.
     */
    @Bindable @SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
    protected DialogViewModel mDialogModel;
    public final EditText input;
    public final Button positive;
    public final View scrollIndicatorUp;
    public final Space titleDividerNoCustom;
    /**
     * All four views arrive already located in the inflated tree; the constructor only stores them
     * and passes the rest to ViewDataBinding.
     */
    protected BindingDialogBinding(Object data, View root, int localFieldCount, EditText input, Button positive, View scrollIndicatorUp, Space titleDividerNoCustom) {
        super(data, root, localFieldCount);
        this.input = input;
        this.positive = positive;
        this.scrollIndicatorUp = scrollIndicatorUp;
        this.titleDividerNoCustom = titleDividerNoCustom;
    }

    public static BindingDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindingDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, Object component) {
        // Forwards the parent and the attach flag together with this layout's id.
        return ViewDataBinding.<BindingDialogBinding>inflateInternal(inflater,
                R.layout.binding_dialog, root, attachToRoot, component);
    }

    public static BindingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindingDialogBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and false leave the inflated dialog view detached for the caller to place.
        return ViewDataBinding.<BindingDialogBinding>inflateInternal(inflater,
                R.layout.binding_dialog, null, false, component);
    }

    public static BindingDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindingDialogBinding bind(View view, Object component) {
        // Wraps a view already inflated from this layout and casts the result to this type.
        return (BindingDialogBinding) bind(component, view, R.layout.binding_dialog);
    }

    public abstract void setDialogModel(@Nullable DialogViewModel dialogModel);

    public DialogViewModel getDialogModel() {
        return mDialogModel;
    }
}
