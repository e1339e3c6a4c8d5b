/*
 * Keeps the navigation drawer and menu in step with NavigationViewModel. Two observables from the
 * model, drawerOpen and mode, are registered as local fields 0 and 1. Their changes, a new model
 * and a full invalidation each set a bit in mDirtyFlags and request a rebind, and executeBindings
 * then reapplies only the views whose bits are set. Data also flows back: the drawer's inverse
 * listener writes its open state into drawerOpen, and menu selections are forwarded to
 * onNavigationOption.
 */
package au.com.calrevex.foalapp.databinding;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.generated.callback.OnNavigationItemSelectedListener;
import au.com.calrevex.foalapp.model.DeviceMode;
import au.com.calrevex.foalapp.view.BindingAdaptersKt;
import au.com.calrevex.foalapp.viewmodel.NavigationViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public class ActivityNavigationBindingImpl extends ActivityNavigationBinding implements OnNavigationItemSelectedListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions; their indexes 3 to 5 match the casts in the
        // private constructor, while drawer and navigation take indexes 1 and 2 from mapBindings
        // without entries here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Built in the constructor with source id 1; selections arrive at
     * _internalCallbackOnNavigationItemSelected.
     */
    @NonNull
    private final NavigationView.OnNavigationItemSelectedListener mCallback19;
    /**
     * Bits: 0x1 means drawerOpen changed, 0x2 means mode changed, 0x4 means the model was
     * replaced, and 0x8 means a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, drawer at 1, navigation at 2, then appbar, toolbar and
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for model.drawerOpen and slot 1 for model.mode, shared by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[3]
            , (FrameLayout) bindings[5]
            , (DrawerLayout) bindings[1]
            , (NavigationView) bindings[2]
            , (Toolbar) bindings[4]
            );
        this.drawer.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navigation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnNavigationItemSelectedListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own matches every mask in executeBindings, so the next pass rereads
                // the whole model and installs the item listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable NavigationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 falls inside masks 0xd, 0xe and 0xc, so a new model refreshes the drawer state,
            // the hidden item and the menu, but not the listener, which already reads mModel live.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot given to updateRegistration; returning true tells the base class
        // to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDrawerOpen((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMode((ObservableField<DeviceMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDrawerOpen(ObservableBoolean ModelDrawerOpen, int fieldId) {
        switch (fieldId) {
            // Only a change of the whole value marks the flag. Other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelMode(ObservableField<DeviceMode> ModelMode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Only bit 0x2 is set, so a mode change reruns the hidden-item binding
                        // alone; mask 0xc excludes it, leaving the menu as it was.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationViewModel model = mModel;
        boolean modelDrawerOpenGet = false;
        int modelMenuRes = 0;
        ObservableBoolean modelDrawerOpen = null;
        ObservableField<DeviceMode> modelMode = null;
        DeviceMode modelModeGet = null;
        boolean modelModeEqualsMare = false;
        int modelModeEqualsMareActionMareActionReceiver = 0;
        // 0xf is the union of all four source bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers a drawerOpen change, a new model or an invalidation. For example,
                // after setModel the flags are 0x4, and 0x4 & 0xd is nonzero, so drawerOpen is
                // fetched again.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (model != null) {
                            // read model.drawerOpen
                            modelDrawerOpen = model.getDrawerOpen();
                        }
                        // Registration runs even when modelDrawerOpen is null, and passing null
                        // unregisters whatever slot 0 observed before; a null observable leaves
                        // the drawer value false.
                        updateRegistration(0, modelDrawerOpen);

                        if (modelDrawerOpen != null) {
                            modelDrawerOpenGet = modelDrawerOpen.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (model != null) {
                            // read model.mode
                            modelMode = model.getMode();
                        }
                        updateRegistration(1, modelMode);

                        if (modelMode != null) {
                            // read model.mode.get()
                            modelModeGet = modelMode.get();
                        }
                        // A null model or a null mode compares as not mare, which selects
                        // R.id.action_receiver for hiddenItem; only mare selects R.id.action_mare.
                        modelModeEqualsMare = modelModeGet == DeviceMode.mare;
                    if((dirtyFlags & 0xeL) != 0) {
                        if(modelModeEqualsMare) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read model.mode.get() == DeviceMode.mare ? R.id.action_mare : R.id.action_receiver
                        modelModeEqualsMareActionMareActionReceiver = modelModeEqualsMare ? R.id.action_mare : R.id.action_receiver;
                }
                // 0xc covers only a new model or an invalidation; with no model the menu resource
                // id stays 0.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (model != null) {
                            // read model.menuRes
                            modelMenuRes = model.getMenuRes();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // drawerstartDrawerOpenChanged is passed alongside the value; its onChange is what
            // writes drawer changes back into drawerOpen.
            BindingAdaptersKt.setStartDrawerOpen(this.drawer, modelDrawerOpenGet, drawerstartDrawerOpenChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdaptersKt.hiddenItem(this.navigation, modelModeEqualsMareActionMareActionReceiver);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only on a new model or an invalidation; a mode or drawer change never inflates
            // the menu again.
            this.navigation.inflateMenu(modelMenuRes);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on invalidation, once after construction; the callback reads mModel at
            // selection time, so model swaps need no reinstall.
            this.navigation.setNavigationItemSelectedListener(mCallback19);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final boolean _internalCallbackOnNavigationItemSelected(int sourceId , MenuItem callbackArg_0) {
        // localize variables for thread safety
        boolean modelOnNavigationOptionRoot = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        NavigationViewModel model = mModel;
        // model.onNavigationOption(root.getItemId())
        boolean modelOnNavigationOption = false;
        // root
        MenuItem root = callbackArg_0;



        // Returns false when there is no model or no item, so the item is not shown as selected.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull && root != null) {



            root.getItemId();
            // The model's answer becomes the listener's return value.
            modelOnNavigationOption = model.onNavigationOption(root.getItemId());
        }
        modelOnNavigationOptionRoot = modelOnNavigationOption;
        return modelOnNavigationOptionRoot;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener drawerstartDrawerOpenChanged = new InverseBindingListener() {
        // Runs when the drawer reports a change. The enclosing field is initialised after the
        // super constructor and before the constructor body, so it exists before the first binding
        // pass hands it to the drawer.
        @Override
        public void onChange() {
            // Inverse of model.drawerOpen
            boolean callbackArg_0 = BindingAdaptersKt.getStartDrawerOpen(drawer);
            // localize variables for thread safety
            // model.drawerOpen
            ObservableBoolean modelDrawerOpen = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            NavigationViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            // With no model, or no drawerOpen observable, the drawer change is discarded.
            if (modelJavaLangObjectNull) {


                modelDrawerOpen = model.getDrawerOpen();

                if (modelDrawerOpen != null) {
                    // When the value changes, the observable notifies slot 0, which marks 0x1 and
                    // schedules a pass that pushes the same value back to the drawer.
                    modelDrawerOpen.set(callbackArg_0);
                }
            }
        }
    };
}
