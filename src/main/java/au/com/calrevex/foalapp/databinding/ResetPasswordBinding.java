/*
 * Declares the binding for the reset_password layout: an email ValidatedEditText and a submit
 * Button fixed at construction, plus a bindable ResetPasswordViewModel that a subclass applies in
 * setModel. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.reset_password. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final au.com.calrevex.foalapp.view.ValidatedEditText email;
    @NonNull
    public final android.widget.Button submit;
    /**
     * Protected so the implementation can store the model; getModel returns it as held, which is
     * null until setModel runs.
     */
    @Bindable
    protected au.com.calrevex.foalapp.viewmodel.ResetPasswordViewModel mModel;

    /**
     * _localFieldCount is how many observables the subclass will register; the view arguments come
     * from the subclass's mapped bindings array.
     */
    protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , au.com.calrevex.foalapp.view.ValidatedEditText email
        , android.widget.Button submit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.submit = submit;
    }
    public abstract void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.ResetPasswordViewModel Model);
    @Nullable
    public au.com.calrevex.foalapp.viewmodel.ResetPasswordViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, au.com.calrevex.foalapp.R.layout.reset_password, root, attachToRoot, component);
    }
    @NonNull
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attach, so the returned root view is detached.
        return ViewDataBinding.<ResetPasswordBinding>inflateInternal(inflater, au.com.calrevex.foalapp.R.layout.reset_password, null, false, component);
    }
    public static ResetPasswordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a reset_password layout.
        return (ResetPasswordBinding)bind(component, view, au.com.calrevex.foalapp.R.layout.reset_password);
    }
}
