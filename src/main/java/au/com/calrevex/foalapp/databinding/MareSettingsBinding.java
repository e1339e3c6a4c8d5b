/*
 * Abstract binding for the mare_settings layout: it holds the bindable MareSettingsViewModel and
 * the six id'd views (two icons, two labels, two value texts) as public fields. Callers get an
 * instance from an inflate overload or bind, all of which go through R.layout.mare_settings.
 * setModel is left abstract for the concrete binding to store the model and schedule a rebind.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MareSettingsBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel mModel;

    /**
     * _localFieldCount is passed on to the base binding; the six views arrive already found and
     * are kept as fields that never change.
     */
    protected MareSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconMareName
        , android.widget.ImageView iconNotifyDelay
        , android.widget.TextView labelMareName
        , android.widget.TextView labelNotifyDelay
        , android.widget.TextView valueMareName
        , android.widget.TextView valueNotifyDelay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconMareName = iconMareName;
        this.iconNotifyDelay = iconNotifyDelay;
        this.labelMareName = labelMareName;
        this.labelNotifyDelay = labelNotifyDelay;
        this.valueMareName = valueMareName;
        this.valueNotifyDelay = valueNotifyDelay;
    }


        /**
         * Implementations store the model and mark the view for a rebind.
         */
        public abstract void setModel (@Nullable au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel Model);

        /**
         * Returns the last model given to setModel, or null if none has been set.
         */
        @Nullable
        public au.com.calrevex.foalapp.viewmodel.MareSettingsViewModel getModel() {
            return mModel;
        }


    /**
     * These views are exposed by id; the concrete binding writes text into the two value views
     * only.
     */
    @NonNull
    public final android.widget.ImageView iconMareName;
    @NonNull
    public final android.widget.ImageView iconNotifyDelay;
    @NonNull
    public final android.widget.TextView labelMareName;
    @NonNull
    public final android.widget.TextView labelNotifyDelay;
    @NonNull
    public final android.widget.TextView valueMareName;
    @NonNull
    public final android.widget.TextView valueNotifyDelay;
    /**
     * Uses the default binding component; attachToRoot decides whether the inflated tree is added
     * to root.
     */
    @NonNull
    public static MareSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.mare_settings with an explicit binding component.
     */
    @NonNull
    @Deprecated
    public static MareSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<MareSettingsBinding>inflateInternal(inflater, au.com.calrevex.foalapp.R.layout.mare_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching it.
     */
    @NonNull
    public static MareSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MareSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // null root and false attach, so the caller must add the returned root view to a container
        // itself.
        return androidx.databinding.ViewDataBinding.<MareSettingsBinding>inflateInternal(inflater, au.com.calrevex.foalapp.R.layout.mare_settings, null, false, bindingComponent);
    }
    /**
     * Wraps an already-inflated mare_settings view with the default component.
     */
    @NonNull
    public static MareSettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MareSettingsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The result is cast to MareSettingsBinding, the type tied to R.layout.mare_settings.
        return (MareSettingsBinding)bind(bindingComponent, view, au.com.calrevex.foalapp.R.layout.mare_settings);
    }
}
