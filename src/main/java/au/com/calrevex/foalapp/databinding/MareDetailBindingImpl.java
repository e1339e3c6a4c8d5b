/*
 * Binds a MareDetailViewModel to the mare detail views: seven observable model fields plus the
 * model itself drive icons, text, colours, enabled states and visibility, and two click listeners
 * call back into the model. Setters and field-change handlers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads only
 * the values whose bits are set, and writes only the views that depend on them. An included
 * allocate-time binding receives the model as its credit and is invalidated, given the lifecycle
 * owner and rebound together with this one.
 */
package au.com.calrevex.foalapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.model.BatteryStatus;
import au.com.calrevex.foalapp.model.MarePosition;
import au.com.calrevex.foalapp.view.BindingAdaptersKt;
import au.com.calrevex.foalapp.viewmodel.MareDetailViewModel;

/**
 * Implements the click Listener so both click wrappers route back here by source id, landing in
 * _internalCallbackOnClick.
 */
public class MareDetailBindingImpl extends MareDetailBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots cover the whole layout; slot 0, the root, includes the
        // view_allocate_time layout, whose binding is stored in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_allocate_time"},
            new int[] {10},
            new int[] {au.com.calrevex.foalapp.R.layout.view_allocate_time});
        sViewsWithIds = null;
    }
    /**
     * The included allocate-time binding taken from slot 10; it is invalidated, rebound and given
     * the lifecycle owner whenever this binding is.
     */
    @Nullable
    private final ViewAllocateTimeBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final au.com.calrevex.foalapp.view.SquareRelativeLayout mboundView8;
    @NonNull
    private final android.widget.ImageButton mboundView9;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback27;
    /**
     * Click wrapper with source id 2, set on mboundView9; a click calls startVideo on the model.
     */
    @Nullable
    private final View.OnClickListener mCallback28;

    /**
     * Maps the root view tree into the eleven slots, using the include table, then hands the slot
     * array to the private constructor.
     */
    public MareDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MareDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 is the number of observable slots, ids 0 to 6, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.battery.setTag(null);
        this.mare.setTag(null);
        this.mboundView0 = (au.com.calrevex.foalapp.databinding.ViewAllocateTimeBinding) bindings[10];
        // Registers the included binding as a child of this one, so it follows this binding's
        // rebind cycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (au.com.calrevex.foalapp.view.SquareRelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageButton) bindings[9];
        this.mboundView9.setTag(null);
        this.state.setTag(null);
        // Links this binding to the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        mCallback28 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 2);
        // Starts with a full rebind, so the first executeBindings fills every view and sets both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them. Bit 0x100 alone is enough
                // because every view-writing mask below contains it, so every expression is
                // recomputed.
                mDirtyFlags = 0x100L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings still pending in the included layout also count as pending for this one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The model is the only variable this layout accepts. Any other id returns false so the
        // caller knows it was ignored.
        if (BR.model == variableId) {
            setModel((au.com.calrevex.foalapp.viewmodel.MareDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.MareDetailViewModel Model) {
        // The model is stored before its dirty bit is set, so any executeBindings triggered by the
        // bit reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells anyone observing this binding's bindable model property that it changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout shares the lifecycle owner, so LiveData it observes follows the same
        // lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot passed to updateRegistration in executeBindings. Slot n
        // sets dirty bit 1 << n, so for example slot 6, the position, sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBatteryStatus((androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.BatteryStatus>) object, fieldId);
            case 1 :
                return onChangeModelStateName((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelIsMonitoring((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelShareCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelOnline((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelPosition((androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.MarePosition>) object, fieldId);
        }
        return false;
    }
    /**
     * Every field handler here marks its bit only for BR._all, a whole-value change, and returns
     * true so the base class schedules a rebind. Any other fieldId returns false and changes
     * nothing.
     */
    private boolean onChangeModelBatteryStatus(androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.BatteryStatus> ModelBatteryStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStateName(androidx.databinding.ObservableField<java.lang.Integer> ModelStateName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsMonitoring(androidx.databinding.ObservableBoolean ModelIsMonitoring, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShareCode(androidx.databinding.ObservableField<java.lang.String> ModelShareCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnline(androidx.databinding.ObservableBoolean ModelOnline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPosition(androidx.databinding.ObservableField<au.com.calrevex.foalapp.model.MarePosition> ModelPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one lock means a change arriving during this pass
        // sets fresh bits, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. If it is null, every getter below is skipped and each value
        // keeps its default of null, false or 0.
        MareDetailViewModel model = mModel;
        ObservableField<BatteryStatus> modelBatteryStatus = null;
        BatteryStatus modelBatteryStatusGet = null;
        ObservableField<Integer> modelStateName = null;
        Integer modelStateNameGet = null;
        int safeUnboxModelStateNameGet = 0;
        ObservableBoolean modelIsMonitoring = null;
        boolean modelIsMonitoringGet = false;
        boolean safeUnboxModelIsMonitoringGet = false;
        float modelIsMonitoringAlpha = 0.0f;
        ObservableField<String> modelShareCode = null;
        String modelShareCodeGet = null;
        boolean modelHaveMare = false;
        ObservableBoolean modelLoading = null;
        boolean modelLoadingGet = false;
        boolean modelNotLoading = false;
        boolean modelHaveMareNotLoading = false;
        ObservableBoolean modelOnline = null;
        boolean modelOnlineGet = false;
        boolean safeUnboxModelOnlineGet = false;
        ObservableField<MarePosition> modelPosition = null;
        MarePosition modelPositionGet = null;
        boolean modelPositionLaying = false;
        Drawable modelPositionAlertDrawable = null;
        int modelPositionStateColor = 0;
        Drawable modelOnlineStateDrawable = null;
        Drawable modelPositionMonitoringDrawable = null;
        Drawable modelIsMonitoringStateDrawable = null;
        Drawable modelIsMonitoringMareDrawable = null;
        Drawable modelOnlineMareDrawable = null;

        // 0x1ff covers the seven field bits, the model bit 0x80 and the full-rebind bit 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x1a1 is battery status, online, model or full rebind, the inputs of the battery
                // icon.
                if ((dirtyFlags & 0x1a1L) != 0) {
                        if (model != null) {
                            modelBatteryStatus = model.getBatteryStatus();
                        }
                        // Moves slot 0's listener to the observable just read, so a later change
                        // to it arrives through onFieldChange with id 0.
                        updateRegistration(0, modelBatteryStatus);

                        if (modelBatteryStatus != null) {
                            modelBatteryStatusGet = modelBatteryStatus.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (model != null) {
                            modelStateName = model.getStateName();
                        }
                        updateRegistration(1, modelStateName);

                        if (modelStateName != null) {
                            modelStateNameGet = modelStateName.get();
                        }
                        // A null state name unboxes to 0.
                        safeUnboxModelStateNameGet = ViewDataBinding.safeUnbox(modelStateNameGet);
                }
                if ((dirtyFlags & 0x1a4L) != 0) {
                        if (model != null) {
                            modelIsMonitoring = model.isMonitoring();
                        }
                        updateRegistration(2, modelIsMonitoring);

                        if (modelIsMonitoring != null) {
                            modelIsMonitoringGet = modelIsMonitoring.get();
                        }
                        // Bits 0x1000 and 0x800 record whether monitoring is true or false for the
                        // alpha and video-button expressions.
                        if((dirtyFlags & 0x184L) != 0) {
                            if(modelIsMonitoringGet) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }

                        safeUnboxModelIsMonitoringGet = ViewDataBinding.safeUnbox(modelIsMonitoringGet);
                        // 0x1000000 (monitoring true) means the online-state drawable at 471 must
                        // be chosen; 0x800000 records false.
                        if((dirtyFlags & 0x1a4L) != 0) {
                            if(safeUnboxModelIsMonitoringGet) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                        if((dirtyFlags & 0x400000L) != 0) {
                            if(safeUnboxModelIsMonitoringGet) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                        // Example: when not monitoring, the layout at mboundView8 fades to a
                        // quarter opacity.
                        if((dirtyFlags & 0x184L) != 0) {
                            // read model.isMonitoring.get() ? 1f : .25f
                            modelIsMonitoringAlpha = modelIsMonitoringGet ? 1.0f : 0.25f;
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        if (model != null) {
                            modelShareCode = model.getShareCode();
                        }
                        updateRegistration(4, modelShareCode);

                        if (modelShareCode != null) {
                            modelShareCodeGet = modelShareCode.get();
                        }
                }
                // The mask includes the loading bit 0x8 because the enabled state at 533 combines
                // having a mare with not loading.
                if ((dirtyFlags & 0x188L) != 0) {
                        // read model.mare != null
                        modelHaveMare = (model != null ? model.getMare() : null) != null;
                        // 0x4000 (mare present) is what later allows the loading field to be read
                        // and observed at 452.
                        if((dirtyFlags & 0x188L) != 0) {
                            if(modelHaveMare) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                }
                // Online is read whenever the battery, monitoring or position inputs change, since
                // the battery icon and mare image both combine it with those values.
                if ((dirtyFlags & 0x1e5L) != 0) {
                        if (model != null) {
                            modelOnline = model.getOnline();
                        }
                        updateRegistration(5, modelOnline);

                        if (modelOnline != null) {
                            modelOnlineGet = modelOnline.get();
                        }
                        if ((dirtyFlags & 0x1e4L) != 0) {
                            safeUnboxModelOnlineGet = ViewDataBinding.safeUnbox(modelOnlineGet);
                            // 0x1000000 is only set when monitoring is true, so the on/off online
                            // bits 0x400/0x200 are recorded just for that case.
                            if((dirtyFlags & 0x1000000L) != 0) {
                                if(safeUnboxModelOnlineGet) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                            }
                            // 0x400000 (online true) triggers the second stage, where the mare
                            // image's monitoring branch is resolved.
                            if((dirtyFlags & 0x1e4L) != 0) {
                                if(safeUnboxModelOnlineGet) {
                                        dirtyFlags |= 0x400000L;
                                }
                                else {
                                        dirtyFlags |= 0x200000L;
                                }
                            }
                        }
                }
                // Example: position laying gives an alert icon on mboundView6 and red state text;
                // any other position, including null, gives no icon and text_black.
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (model != null) {
                            modelPosition = model.getPosition();
                        }
                        updateRegistration(6, modelPosition);

                        if (modelPosition != null) {
                            modelPositionGet = modelPosition.get();
                        }

                        // read model.position.get() == MarePosition.laying
                        modelPositionLaying = modelPositionGet == MarePosition.laying;
                        if((dirtyFlags & 0x1c0L) != 0) {
                            if(modelPositionLaying) {
                                    dirtyFlags |= 0x50000L;
                            }
                            else {
                                    dirtyFlags |= 0x28000L;
                            }
                        }
                        if((dirtyFlags & 0x4000000L) != 0) {
                            if(modelPositionLaying) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }

                        // A null drawable clears the alert icon when the mare is not laying.
                        modelPositionAlertDrawable = modelPositionLaying ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_alert) : null;
                        modelPositionStateColor = getColorFromResource(state, modelPositionLaying ? R.color.red : R.color.text_black);
                }
        }

        // The second stage runs only when online is true (0x400000) or a mare is present (0x4000).
        if ((dirtyFlags & 0x404000L) != 0) {

                // With online true, the mare image depends on isMonitoring, so it is read,
                // registered in slot 2 and its branch bits are recorded here.
                if ((dirtyFlags & 0x400000L) != 0) {
                        if (model != null) {
                            modelIsMonitoring = model.isMonitoring();
                        }
                        updateRegistration(2, modelIsMonitoring);

                        if (modelIsMonitoring != null) {
                            modelIsMonitoringGet = modelIsMonitoring.get();
                        }
                        if((dirtyFlags & 0x184L) != 0) {
                            if(modelIsMonitoringGet) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }

                        safeUnboxModelIsMonitoringGet = ViewDataBinding.safeUnbox(modelIsMonitoringGet);
                        if((dirtyFlags & 0x1a4L) != 0) {
                            if(safeUnboxModelIsMonitoringGet) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                        if((dirtyFlags & 0x400000L) != 0) {
                            if(safeUnboxModelIsMonitoringGet) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                }
                // Loading is read and observed only while a mare is present. Otherwise
                // modelNotLoading stays false.
                if ((dirtyFlags & 0x4000L) != 0) {
                        if (model != null) {
                            modelLoading = model.getLoading();
                        }
                        updateRegistration(3, modelLoading);

                        if (modelLoading != null) {
                            modelLoadingGet = modelLoading.get();
                        }
                        // read !model.loading.get()
                        modelNotLoading = !modelLoadingGet;
                }
        }

        if ((dirtyFlags & 0x188L) != 0) {
                // read model.mare != null ? !model.loading.get() : false
                modelHaveMareNotLoading = modelHaveMare ? modelNotLoading : false;
        }

        // Only when monitoring: online true picks ic_state_on and online false picks
        // ic_state_offline.
        if ((dirtyFlags & 0x1000000L) != 0) {
                if(safeUnboxModelOnlineGet) {
                        modelOnlineStateDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_state_on);
                }
                else {
                        modelOnlineStateDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_state_offline);
                }
        }

        // 0x4000000 is set only when online and monitoring are both true; only then does the
        // position choose between the laying and on monitoring icons.
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (model != null) {
                    modelPosition = model.getPosition();
                }
                updateRegistration(6, modelPosition);

                if (modelPosition != null) {
                    modelPositionGet = modelPosition.get();
                }

                // read model.position.get() == MarePosition.laying
                modelPositionLaying = modelPositionGet == MarePosition.laying;
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(modelPositionLaying) {
                            dirtyFlags |= 0x50000L;
                    }
                    else {
                            dirtyFlags |= 0x28000L;
                    }
                }
                if((dirtyFlags & 0x4000000L) != 0) {
                    if(modelPositionLaying) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                modelPositionMonitoringDrawable = AppCompatResources.getDrawable(mare.getContext(), modelPositionLaying ? R.drawable.ic_monitoring_laying : R.drawable.ic_monitoring_on);
        }

        if ((dirtyFlags & 0x1a4L) != 0) {
                // Example: monitoring with online false gives ic_state_offline; not monitoring
                // gives ic_state_off regardless of online.
                modelIsMonitoringStateDrawable = safeUnboxModelIsMonitoringGet ? modelOnlineStateDrawable : AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_state_off);
        }
        if ((dirtyFlags & 0x400000L) != 0) {
                modelIsMonitoringMareDrawable = safeUnboxModelIsMonitoringGet ? modelPositionMonitoringDrawable : AppCompatResources.getDrawable(mare.getContext(), R.drawable.ic_monitoring_off);
        }
        if ((dirtyFlags & 0x1e4L) != 0) {
                // The nested choice for the mare image: offline, or online but not monitoring,
                // gives ic_monitoring_off. Online and monitoring gives ic_monitoring_laying when
                // laying, otherwise ic_monitoring_on.
                modelOnlineMareDrawable = safeUnboxModelOnlineGet ? modelIsMonitoringMareDrawable : AppCompatResources.getDrawable(mare.getContext(), R.drawable.ic_monitoring_off);
        }
        // batch finished
        if ((dirtyFlags & 0x1a1L) != 0) {
            // The battery adapter receives both the online flag and the battery status, so either
            // change redraws the icon.
            BindingAdaptersKt.batteryStatusDrawable(this.battery, modelOnlineGet, modelBatteryStatusGet);
        }
        if ((dirtyFlags & 0x1e4L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mare, modelOnlineMareDrawable);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The included layout receives the whole model as its credit variable, and mboundView1
            // is shown only when the model has a mare.
            this.mboundView0.setCredit(model);
            this.mboundView1.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(modelHaveMare));
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView1.setEnabled(modelHaveMareNotLoading);
        }
        // These depend on no model value, so they are set only on a full rebind, which the
        // constructor requests.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView1.setOnClickListener(mCallback27);
            TextViewBindingAdapter.setDrawableRight(this.mboundView2, AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_share_code));
            this.mboundView9.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelShareCodeGet);
        }
        if ((dirtyFlags & 0x1a4L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, modelIsMonitoringStateDrawable);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, modelPositionAlertDrawable);
            this.state.setTextColor(modelPositionStateColor);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // setAlpha is applied only on SDK 11 or later.
            if(getBuildSdkInt() >= 11) { this.mboundView8.setAlpha(modelIsMonitoringAlpha); }
            // The video button mboundView9 is enabled only while monitoring.
            this.mboundView9.setEnabled(modelIsMonitoringGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The state name is passed as a resource id to safeSetTextResource; a null name
            // arrives as 0.
            BindingAdaptersKt.safeSetTextResource(this.state, safeUnboxModelStateNameGet);
        }
        // The included binding runs its own pending work after this one's.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source id is the one given to each click wrapper in the constructor. The model is
        // read at click time, and a null model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // model.shareCode()
                MareDetailViewModel model = mModel;
                boolean modelNonNull = model != null;
                if (modelNonNull) {
                    model.shareCode();
                }
                break;
            }
            case 2: {
                // model.startVideo()
                MareDetailViewModel model = mModel;
                boolean modelNonNull = model != null;
                if (modelNonNull) {
                    model.startVideo();
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-6 are the model's observable fields, bit 7 the model, bit 8 a full rebind;
    // higher bits record which branch of a conditional expression is in use
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
}
