/*
 * Binds a video-stream screen layout to a VideoStreamViewModel, turning pending bits in
 * mDirtyFlags into view updates. Each of the model's eight observable fields owns one bit (0x1 to
 * 0x80), and two more bits mark a model swap (0x100) and a full invalidation (0x200). Bits get set
 * through setModel, invalidateAll, or onFieldChange, which the observables call back through the
 * registrations made in executeBindings, and each path requests a rebind. Inside one
 * executeBindings pass, higher bits record which side of each conditional was taken, so fields
 * behind an untaken branch are neither read nor observed. Clicks on the toolbar navigation and the
 * image button come back through _internalCallbackOnClick.
 */
package au.com.calrevex.foalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;

/**
 * Implements the Listener interface so the two click listeners built in the constructor can route
 * clicks back here, each tagged with its own source id.
 */
public class VideoStreamBindingImpl extends VideoStreamBinding implements au.com.calrevex.foalapp.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the app bar is located through its id, and it lands at index 8 of the bindings
        // array; mapBindings fills every other slot without an id entry.
        sViewsWithIds.put(R.id.appbar, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    /**
     * mCallback25 (source id 1) serves the toolbar navigation and mCallback26 (source id 2) serves
     * the image button; the id picks the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback26;

    public VideoStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views at indices 0 through 8, which the private constructor then
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VideoStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of model observables this binding can register, matching local ids 0 to 7
        // in onFieldChange; slots 8, 6 and 1 go up as the app bar, toolbar and video container.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field, here and for every bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbar.setTag(null);
        this.videoContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 1);
        mCallback26 = new au.com.calrevex.foalapp.generated.callback.OnClickListener(this, 2);
        // Runs last so the first executeBindings pass sees all views and listeners already in
        // place and sets every view, including the one-time click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x200 alone is enough: every section mask in
                // executeBindings includes it, so all views are recomputed.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that writers take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows it was not taken.
        if (BR.model == variableId) {
            // The cast throws ClassCastException if the object passed for BR.model is not a
            // VideoStreamViewModel.
            setModel((au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel Model) {
        // The field is written before the flag is raised, so the rebind this triggers reads the
        // new model. Bit 0x100 sits in every section mask, but unlike invalidateAll it does not
        // reattach the click listeners.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Lets anything observing this binding's model property see the swap.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 7 are the ones passed to updateRegistration in executeBindings, and each
        // maps to dirty bit 1 << id, so id 4 (name) sets 0x10. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVideoPackets((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeModelAudioLevel((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelBuffering((androidx.databinding.ObservableField<au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel.BufferingMode>) object, fieldId);
            case 4 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelTorchAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelSubscriber((androidx.databinding.ObservableField<com.opentok.android.Subscriber>) object, fieldId);
            case 7 :
                return onChangeModelTorchOn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all) marks the field dirty; any other property id
     * returns false and leaves the flags alone. The seven handlers below follow the same rule,
     * each with its own bit.
     */
    private boolean onChangeModelVideoPackets(androidx.databinding.ObservableLong ModelVideoPackets, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAudioLevel(androidx.databinding.ObservableFloat ModelAudioLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBuffering(androidx.databinding.ObservableField<au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel.BufferingMode> ModelBuffering, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTorchAvailable(androidx.databinding.ObservableBoolean ModelTorchAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubscriber(androidx.databinding.ObservableField<com.opentok.android.Subscriber> ModelSubscriber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTorchOn(androidx.databinding.ObservableBoolean ModelTorchOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass sets
        // a fresh bit for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableLong ModelVideoPackets = null;
        // The model is read once into a local, so a concurrent setModel cannot switch it halfway
        // through the pass.
        au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel Model = mModel;
        java.lang.String statsString = null;
        androidx.databinding.ObservableFloat ModelAudioLevel = null;
        androidx.databinding.ObservableField<com.opentok.android.Subscriber> ModelSubscriber = null;
        com.opentok.android.Subscriber ModelSubscriberGet = null;
        android.graphics.drawable.Drawable torchButtonIcon = null;
        long ModelVideoPacketsGet = 0;
        float ModelAudioLevelGet = 0f;
        androidx.databinding.ObservableBoolean ModelLoading = null;
        boolean ModelLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> ModelName = null;
        java.lang.String boundTitle = null;
        androidx.databinding.ObservableBoolean ModelTorchOn = null;
        boolean ModelTorchOnGet = false;
        androidx.databinding.ObservableField<au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel.BufferingMode> ModelBuffering = null;
        au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel.BufferingMode ModelBufferingGet = null;
        boolean ModelBufferingModelAudioOnly = false;
        boolean shouldShowStream = false;
        boolean shouldShowPlaceholder = false;
        boolean shouldShowBuffering = false;
        boolean shouldShowLoading = false;
        androidx.databinding.ObservableBoolean ModelTorchAvailable3 = null;
        boolean ModelTorchAvailableGet2 = false;
        boolean ModelLoadingGet2 = false;
        boolean ModelBufferingModelBuffering2 = false;
        boolean ModelLoadingModelLoadingGet = false;

        // 0x3ff covers bits 0x1 through 0x200: any field change, a model swap, or a full
        // invalidation.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x30b is video packets, audio level and buffering, plus the model and invalidate
            // bits.
            if ((dirtyFlags & 0x30bL) != 0) {

                    if (Model != null) {
                        // read Model.videoPackets
                        ModelVideoPackets = Model.getVideoPackets();
                        // read Model.audioLevel
                        ModelAudioLevel = Model.getAudioLevel();
                        // read Model.buffering
                        ModelBuffering = Model.getBuffering();
                    }
                    // updateRegistration moves the listener for each local id onto the current
                    // observable; with a null model it receives null, which drops the old
                    // registration.
                    updateRegistration(0, ModelVideoPackets);
                    updateRegistration(1, ModelAudioLevel);
                    updateRegistration(3, ModelBuffering);


                    if (ModelVideoPackets != null) {
                        // read Model.videoPackets.get()
                        ModelVideoPacketsGet = ModelVideoPackets.get();
                    }
                    if (ModelAudioLevel != null) {
                        // read Model.audioLevel.get()
                        ModelAudioLevelGet = ModelAudioLevel.get();
                    }
                    if (ModelBuffering != null) {
                        // read Model.buffering.get()
                        ModelBufferingGet = ModelBuffering.get();
                    }


                    // read Model.buffering.get() == VideoStreamViewModel.BufferingMode.AudioOnly
                    ModelBufferingModelAudioOnly = (ModelBufferingGet) == (au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel.BufferingMode.AudioOnly);

                    // Formats the video_stats resource with packet count, audio level and
                    // buffering mode, in that order; with no model these are 0, 0f and null.
                    statsString = mboundView5.getResources().getString(R.string.video_stats, ModelVideoPacketsGet, ModelAudioLevelGet, ModelBufferingGet);
            }
            // 0x310 reacts to the name field, a model swap or a full invalidation.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (Model != null) {
                        // read Model.name
                        ModelName = Model.getName();
                    }
                    updateRegistration(4, ModelName);


                    if (ModelName != null) {
                        // read Model.name.get()
                        boundTitle = ModelName.get();
                    }
            }
            // 0x36c adds torch-available, loading and buffering to the subscriber bit, because
            // those fields are read only behind branches that depend on whether a subscriber
            // exists.
            if ((dirtyFlags & 0x36cL) != 0) {

                    if (Model != null) {
                        // read Model.subscriber
                        ModelSubscriber = Model.getSubscriber();
                    }
                    updateRegistration(6, ModelSubscriber);


                    if (ModelSubscriber != null) {
                        // read Model.subscriber.get()
                        ModelSubscriberGet = ModelSubscriber.get();
                    }


                    // read Model.subscriber.get() != null
                    shouldShowStream = (ModelSubscriberGet) != (null);
                if((dirtyFlags & 0x364L) != 0) {
                    if(shouldShowStream) {
                            // 0x80000 (a subscriber exists) is the only path that later reads
                            // torch availability; 0x40000 marks the opposite side.
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read !(Model.subscriber.get() != null)
                    shouldShowPlaceholder = !shouldShowStream;
                if((dirtyFlags & 0x348L) != 0) {
                    if(shouldShowPlaceholder) {
                            // 0x10000 (placeholder hidden) later triggers the buffering read for
                            // the buffering overlay; 0x20000 marks the short-circuit where the
                            // overlay is shown regardless.
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x34cL) != 0) {
                    if(shouldShowPlaceholder) {
                            // 0x100000 (placeholder hidden) later triggers the loading read;
                            // 0x200000 marks the short-circuit side.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (Model != null) {
                        // read Model.torchOn
                        ModelTorchOn = Model.getTorchOn();
                    }
                    updateRegistration(7, ModelTorchOn);


                    if (ModelTorchOn != null) {
                        // read Model.torchOn.get()
                        ModelTorchOnGet = ModelTorchOn.get();
                    }


                if((dirtyFlags & 0x380L) != 0) {
                    if(ModelTorchOnGet) {
                            // 0x800 and 0x400 record the torch state, but nothing later in this
                            // pass tests them.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read Model.torchOn.get() ? @drawable/ic_torch_on : @drawable/ic_torch_off
                if (ModelTorchOnGet) {
                        // The drawable is resolved through the button's own context.
                        torchButtonIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_torch_on);
                    }
                    else {
                        torchButtonIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_torch_off);
                    }
            }
        }
        // Loading is read here only when a subscriber exists. With none, the placeholder
        // short-circuits the result, and this pass does not re-register the loading observable
        // here.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (Model != null) {
                    // read Model.loading
                    ModelLoading = Model.getLoading();
                }
                updateRegistration(2, ModelLoading);


                if (ModelLoading != null) {
                    // read Model.loading.get()
                    ModelLoadingGet = ModelLoading.get();
                }
        }
        // Buffering is reread only when a subscriber exists; the stats block above may already
        // have fetched the same observable.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (Model != null) {
                    // read Model.buffering
                    ModelBuffering = Model.getBuffering();
                }
                updateRegistration(3, ModelBuffering);


                if (ModelBuffering != null) {
                    // read Model.buffering.get()
                    ModelBufferingGet = ModelBuffering.get();
                }


                // read Model.buffering.get() == VideoStreamViewModel.BufferingMode.Buffering
                ModelBufferingModelBuffering2 = (ModelBufferingGet) == (au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel.BufferingMode.Buffering);
        }
        // Torch availability matters only when a subscriber exists, so it is neither read nor
        // re-registered otherwise.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (Model != null) {
                    // read Model.torchAvailable
                    ModelTorchAvailable3 = Model.getTorchAvailable();
                }
                updateRegistration(5, ModelTorchAvailable3);


                if (ModelTorchAvailable3 != null) {
                    // read Model.torchAvailable.get()
                    ModelTorchAvailableGet2 = ModelTorchAvailable3.get();
                }
        }
        if ((dirtyFlags & 0x348L) != 0) {

                // read !(Model.subscriber.get() != null) ? true : Model.buffering.get() == VideoStreamViewModel.BufferingMode.Buffering
                shouldShowBuffering = (shouldShowPlaceholder) ? (true) : (ModelBufferingModelBuffering2);
        }
        if((dirtyFlags & 0x364L) != 0) {

                // read Model.subscriber.get() != null ? Model.torchAvailable.get() : false
                ModelTorchAvailableGet2 = (shouldShowStream) ? (ModelTorchAvailableGet2) : (false);
            if((dirtyFlags & 0x364L) != 0) {
                if(ModelTorchAvailableGet2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if((dirtyFlags & 0x34cL) != 0) {

                // read !(Model.subscriber.get() != null) ? true : Model.loading.get()
                ModelLoadingGet2 = (shouldShowPlaceholder) ? (true) : (ModelLoadingGet);
            if((dirtyFlags & 0x34cL) != 0) {
                if(ModelLoadingGet2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Loading is read for the button only when a subscriber exists and the torch is available,
        // so both earlier branches must have set 0x2000.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (Model != null) {
                    // read Model.loading
                    ModelLoading = Model.getLoading();
                }
                updateRegistration(2, ModelLoading);


                if (ModelLoading != null) {
                    // read Model.loading.get()
                    ModelLoadingGet = ModelLoading.get();
                }


                // read !(Model.loading.get())
                ModelLoadingModelLoadingGet = !ModelLoadingGet;
        }
        // Buffering is consulted for the loading overlay only when the placeholder test and
        // loading both came out false.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (Model != null) {
                    // read Model.buffering
                    ModelBuffering = Model.getBuffering();
                }
                updateRegistration(3, ModelBuffering);


                if (ModelBuffering != null) {
                    // read Model.buffering.get()
                    ModelBufferingGet = ModelBuffering.get();
                }


                // read Model.buffering.get() == VideoStreamViewModel.BufferingMode.Buffering
                ModelBufferingModelBuffering2 = (ModelBufferingGet) == (au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel.BufferingMode.Buffering);
        }
        if((dirtyFlags & 0x364L) != 0) {

                // read Model.subscriber.get() != null ? Model.torchAvailable.get() : false ? !(Model.loading.get()) : false
                ModelLoadingModelLoadingGet = (ModelTorchAvailableGet2) ? (ModelLoadingModelLoadingGet) : (false);
        }
        if((dirtyFlags & 0x34cL) != 0) {

                // read (!(Model.subscriber.get() != null) ? true : Model.loading.get()) ? true : Model.buffering.get() == VideoStreamViewModel.BufferingMode.Buffering
                shouldShowLoading = (ModelLoadingGet2) ? (true) : (ModelBufferingModelBuffering2);
        }

        // Each view below is touched only when one of the inputs behind its value is dirty.
        if ((dirtyFlags & 0x34cL) != 0) {
                this.mboundView2.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(shouldShowLoading));
        }
        if ((dirtyFlags & 0x348L) != 0) {
                this.mboundView3.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(shouldShowBuffering));
        }
        if ((dirtyFlags & 0x308L) != 0) {
                this.mboundView4.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(ModelBufferingModelAudioOnly));
        }
        // Runs only on a full invalidation, not on setModel, so the click listeners,
        // describe-content flag and stats visibility are applied once per invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
                this.mboundView5.setVisibility(au.com.calrevex.foalapp.view.BindingAdaptersKt.convertBooleanToVisibility(false));
                this.mboundView7.setOnClickListener(mCallback26);
                au.com.calrevex.foalapp.view.BindingAdaptersKt.setDescribeContent(this.mboundView7, true);
                this.toolbar.setNavigationOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x30bL) != 0) {
                // The stats text is kept current even though the view's visibility is fixed by
                // convertBooleanToVisibility(false) above.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, statsString);
        }
        if ((dirtyFlags & 0x364L) != 0) {
                this.mboundView7.setEnabled(ModelLoadingModelLoadingGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, torchButtonIcon);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                // The title is null when no model or name is bound.
                this.toolbar.setTitle(boundTitle);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                // setVideo receives null when there is no subscriber; the same value drives the
                // placeholder logic above.
                au.com.calrevex.foalapp.view.BindingAdaptersKt.setVideo(this.videoContainer, ModelSubscriberGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the toolbar navigation and source 2 is the image button; with no model
        // bound, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Model
                au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                // The model is copied to a local first, so the null check and the call see the
                // same object.
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.cancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Model
                au.com.calrevex.foalapp.viewmodel.VideoStreamViewModel Model = mModel;
                // Model != null
                boolean ModelJavaLangObjectNull = false;



                // The same single read of the model guards toggleTorch as in the navigation case.
                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {


                    Model.toggleTorch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
