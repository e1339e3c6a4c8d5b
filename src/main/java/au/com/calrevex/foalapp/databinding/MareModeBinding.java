/*
 * Declares the binding type for the mare_mode layout: it exposes the battery notice button and a
 * bindable MareModeViewModel, whose setter subclasses implement. The static inflate and bind
 * methods all end in the library's inflateInternal or bind with the mare_mode layout. The
 * overloads without a component pass the default DataBindingComponent.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.viewmodel.MareModeViewModel;

public abstract class MareModeBinding extends ViewDataBinding {
    @NonNull
    public final Button batteryNoticeButton;

    @Bindable
    protected MareModeViewModel mModel;

    /**
     * The local field count tells the base class how many observable slots a subclass will
     * register.
     */
    protected MareModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button batteryNoticeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryNoticeButton = batteryNoticeButton;
    }

    public abstract void setModel(@Nullable MareModeViewModel model);

    public @Nullable MareModeViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static MareModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MareModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates mare_mode under the given parent and attaches it only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<MareModeBinding>inflateInternal(inflater, au.com.calrevex.foalapp.R.layout.mare_mode, root, attachToRoot, component);
    }
    @NonNull
    public static MareModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MareModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and never attaches.
        return androidx.databinding.ViewDataBinding.<MareModeBinding>inflateInternal(inflater, au.com.calrevex.foalapp.R.layout.mare_mode, null, false, component);
    }
    @NonNull
    public static MareModeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MareModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view already inflated from mare_mode; the cast assumes that layout.
        return (MareModeBinding)bind(component, view, au.com.calrevex.foalapp.R.layout.mare_mode);
    }
}
