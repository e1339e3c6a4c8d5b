/*
 * Gives typed entry points for the account layout: static inflate and bind methods that create or
 * attach a binding for R.layout.account, plus a bindable AccountViewModel slot. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * overloads that take one, which call the ViewDataBinding helpers. A subclass implements setModel
 * and must store the model in mModel for getModel to return it.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.viewmodel.AccountViewModel;

/**
* Base class for the generated databinding class used by the {@link android.widget.ScrollView}
* "@layout/account".
*/
public abstract class AccountBinding extends ViewDataBinding  {
    /**
     * Shared with the subclass: setModel writes it and the click callback reads it; null means no
     * model is attached.
     */
    @Bindable @SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
    protected AccountViewModel mModel;
    protected AccountBinding(Object data, View root, int localFieldCount) {
        super(data, root, localFieldCount);
    }

    public static AccountBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot, Object component) {
        // The parent and attachToRoot flag pass straight through with the account layout's id, and
        // the result is typed as this binding.
        return ViewDataBinding.<AccountBinding>inflateInternal(inflater,
                R.layout.account, root, attachToRoot, component);
    }

    public static AccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false, so the inflated view is left unattached for the caller
        // to add.
        return ViewDataBinding.<AccountBinding>inflateInternal(inflater,
                R.layout.account, null, false, component);
    }

    public static AccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountBinding bind(View view, Object component) {
        // Binds an already inflated account view instead of inflating one; the layout id selects
        // which binding the library builds.
        return (AccountBinding) bind(component, view, R.layout.account);
    }

    public abstract void setModel(@Nullable AccountViewModel model);

    public AccountViewModel getModel() {
        return mModel;
    }
}
