/*
 * Binds a MareModeViewModel to a layout with a name text, a framed panel whose background,
 * elevation, icon and on/off text follow isMonitoring, a progress bar, a battery-notice button and
 * an included view_allocate_time layout. setModel, invalidateAll and the observable callbacks each
 * set bits in mDirtyFlags under the object's lock and ask for a rebind. executeBindings then takes
 * and clears those bits and refreshes only the views whose masks match. Bits 0x1, 0x2, 0x4 and 0x8
 * stand for isMonitoring, loading, name and position, 0x10 for a new model and 0x20 for a full
 * refresh. Clicks on the button and on mboundView4 come back through _internalCallbackOnClick with
 * source ids 1 and 2.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import au.com.calrevex.foalapp.BR;

public class MareModeBindingImpl extends MareModeBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    /**
     * Nine binding slots; the view_allocate_time layout is included under the root view (slot 0),
     * and its binding is stored in slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_allocate_time"},
            new int[] {8},
            new int[] {au.com.calrevex.foalapp.R.layout.view_allocate_time});
        // No id-only views are captured, so every slot is filled by a bound view or by the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final au.com.calrevex.foalapp.databinding.ViewAllocateTimeBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * mCallback38 carries source id 1 and is attached to batteryNoticeButton; mCallback39 carries
     * id 2 and goes on mboundView4. Both are attached only when the 0x20 bit is set.
     */
    private final android.view.View.OnClickListener mCallback38;

    public MareModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 9-element array whose indexes match
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MareModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0 to 3) that updateRegistration and
        // onFieldChange use; batteryNoticeButton comes from slot 1.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            );
        this.batteryNoticeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (au.com.calrevex.foalapp.databinding.ViewAllocateTimeBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 2);
        mCallback38 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        // The first pass must set listeners and every view, so the constructor ends by forcing a
        // full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough, because every mask tested in executeBindings (0x3f,
                // 0x39, 0x31, 0x32, 0x34, 0x30 and 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not taken.
        if (BR.model == variableId) {
            // A null variable clears the model; a non-null object of another type fails the cast
            // with ClassCastException.
            setModel((au.com.calrevex.foalapp.viewmodel.MareModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.MareModeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in every field mask, so a new model re-reads and re-registers all four
            // observables on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both react to the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isMonitoring, 1 loading, 2 name,
        // 3 position. A true result tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsMonitoring((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelPosition((androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.MarePosition>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsMonitoring(androidx.databinding.ObservableBoolean ModelIsMonitoring, int fieldId) {
        // Only a whole-object change (BR._all), which is how ObservableBoolean and ObservableField
        // report set(), marks the view dirty; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPosition(androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.MarePosition> ModelPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.calrevex.foalapp.viewmodel.MareModeViewModel Model = mModel;
        boolean modelIsMonitoringGet = false;
        float modelIsMonitoringElevation = 0;
        android.graphics.drawable.Drawable modelIsMonitoringBackground = null;
        java.lang.String modelIsMonitoringText = null;
        int modelIsMonitoringTextColor = 0;
        boolean modelLoadingGet = false;
        boolean modelLoadingGetInverse = false;
        java.lang.String modelNameGet = null;
        boolean modelUnoptimizedBattery = false;
        android.graphics.drawable.Drawable modelPositionIcon = null;
        android.graphics.drawable.Drawable modelIsMonitoringIcon = null;

        // Example: a name change alone gives 0x4, so only the 0x34 blocks run and only mboundView2
        // is updated; 0x10 or 0x20 match every block.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x39L) != 0) {
                    androidx.databinding.ObservableBoolean modelIsMonitoring = null;
                    if (Model != null) {
                        // read model.isMonitoring
                        modelIsMonitoring = Model.isMonitoring();
                    }
                    // Moves slot 0's listener to whatever observable the model now returns; a null
                    // model unregisters it, so an old model no longer triggers rebinds.
                    updateRegistration(0, modelIsMonitoring);
                    if (modelIsMonitoring != null) {
                        // read model.isMonitoring.get()
                        modelIsMonitoringGet = modelIsMonitoring.get();
                    }

                    if((dirtyFlags & 0x31L) != 0) {
                        if(modelIsMonitoringGet) {
                                // The branch bits go only into the local copy, which is dropped
                                // when the method ends, so they never carry over to a later pass.
                                dirtyFlags |= 0xa280L;
                        }
                        else {
                                dirtyFlags |= 0x5140L;
                        }
                    }
                    if((dirtyFlags & 0x39L) != 0) {
                        // 0x800 marks that the position icon has to be read
                        if(modelIsMonitoringGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0x31L) != 0) {
                        // read model.isMonitoring.get() ? @drawable/bg_monitoring_active : @drawable/bg_monitoring
                        modelIsMonitoringBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(),
                                modelIsMonitoringGet ? au.com.calrevex.foalapp.R.drawable.bg_monitoring_active : au.com.calrevex.foalapp.R.drawable.bg_monitoring);
                        // read model.isMonitoring.get() ? @string/on : @string/off
                        modelIsMonitoringText = mboundView6.getResources().getString(
                                modelIsMonitoringGet ? au.com.calrevex.foalapp.R.string.on : au.com.calrevex.foalapp.R.string.off);
                        // Only the inactive panel gets the padding_default elevation; while
                        // monitoring, the elevation stays 0.
                        if (!modelIsMonitoringGet) {
                            // read @dimen/padding_default
                            modelIsMonitoringElevation = mboundView3.getResources().getDimension(au.com.calrevex.foalapp.R.dimen.padding_default);
                        }
                        // read model.isMonitoring.get() ? @color/primary : @color/text_black
                        modelIsMonitoringTextColor = getColorFromResource(mboundView6,
                                modelIsMonitoringGet ? au.com.calrevex.foalapp.R.color.primary : au.com.calrevex.foalapp.R.color.text_black);
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        androidx.databinding.ObservableBoolean modelLoading = null;
                        if (Model != null) {
                            // read model.loading
                            modelLoading = Model.getLoading();
                        }
                        // Slot 1 tracks loading; a null model or observable leaves loading false,
                        // which keeps the panel enabled and the progress bar driven by false.
                        updateRegistration(1, modelLoading);
                        if (modelLoading != null) {
                            // read model.loading.get()
                            modelLoadingGet = modelLoading.get();
                        }


                        // read !model.loading.get()
                        modelLoadingGetInverse = !(modelLoadingGet);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> ModelName = null;
                        if (Model != null) {
                            // read model.name
                            ModelName = Model.getName();
                        }
                        updateRegistration(2, ModelName);
                        if (ModelName != null) {
                            // read model.name.get()
                            modelNameGet = ModelName.get();
                        }
                }
                // unoptimizedBattery is a plain getter with no registration, so the button's
                // visibility only refreshes when the model is set or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (Model != null) {
                            // read model.unoptimizedBattery
                            modelUnoptimizedBattery = Model.getUnoptimizedBattery();
                        }
                }
        }
        // Example: position changes to laying while monitoring: 0x8 matches 0x39, isMonitoring is
        // true, 0x800 is set, and this block re-reads position and picks ic_monitoring_laying.
        // While not monitoring, this block is skipped and position is neither read nor
        // re-registered.
        if ((dirtyFlags & 0x800L) != 0) {
                androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.MarePosition> ModelPosition = null;
                if (Model != null) {
                    // read model.position
                    ModelPosition = Model.getPosition();
                }
                updateRegistration(3, ModelPosition);
                au.com.calrevex.foalapp.model.MarePosition modelPositionGet = null;
                if (ModelPosition != null) {
                    // read model.position.get()
                    modelPositionGet = ModelPosition.get();
                }
                // A null position compares unequal to laying, so it shows ic_monitoring_on.
                boolean modelPositionLaying = modelPositionGet == au.com.calrevex.foalapp.model.MarePosition.laying;
                if((dirtyFlags & 0x800L) != 0) {
                    if(modelPositionLaying) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read model.position.get() == laying ? @drawable/ic_monitoring_laying : @drawable/ic_monitoring_on
                modelPositionIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(),
                        modelPositionLaying ? au.com.calrevex.foalapp.R.drawable.ic_monitoring_laying : au.com.calrevex.foalapp.R.drawable.ic_monitoring_on);
        }
        // When monitoring is false, modelPositionIcon is still null here, but it is not used
        // because ic_monitoring_off is chosen.
        if ((dirtyFlags & 0x39L) != 0) {
                // read model.isMonitoring.get() ? position icon : @drawable/ic_monitoring_off
                modelIsMonitoringIcon = modelIsMonitoringGet ? modelPositionIcon
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), au.com.calrevex.foalapp.R.drawable.ic_monitoring_off);
        }
        // 0x20 is only set by invalidateAll, so the listeners are attached on the first pass and
        // after any full refresh, not on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.batteryNoticeButton.setOnClickListener(mCallback38);
            this.mboundView4.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.batteryNoticeButton.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(modelUnoptimizedBattery));
            // Hands the whole model to the included binding each time the model is replaced.
            this.mboundView01.setCredit(Model);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // setElevation exists only from API 21, so older devices keep the background change
            // and skip the elevation.
            if (getBuildSdkInt() >= 21) {
                this.mboundView3.setElevation(modelIsMonitoringElevation);
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, modelIsMonitoringBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelIsMonitoringText);
            this.mboundView6.setTextColor(modelIsMonitoringTextColor);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, modelIsMonitoringIcon);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The panel is disabled while loading, so toggle cannot be clicked again until loading
            // ends.
            this.mboundView4.setEnabled(modelLoadingGetInverse);
            this.mboundView7.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(modelLoadingGet));
        }
        // Runs the included layout's pending bindings after this binding's own views are set.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener when it was built: 1 for the battery button, 2
        // for the panel.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                au.com.calrevex.foalapp.viewmodel.MareModeViewModel model = mModel;
                // mModel is read once into a local variable; with no model, the click does
                // nothing.
                if (model != null) {
                    model.showBatteryNotice();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                au.com.calrevex.foalapp.viewmodel.MareModeViewModel model = mModel;
                if (model != null) {
                    model.toggle();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
