/*
 * Binds a DialogViewModel to an alert-dialog layout: a title, a message, an optional text input
 * and up to three buttons whose labels come from resource ids. Setters and observable callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose bits are set. The model's loading flag and
 * input text are observed as local fields 0 and 1, and the input is two-way bound through
 * inputandroidTextAttrChanged. Clicks on the three buttons come back through
 * _internalCallbackOnClick to the model's neutral, negative and positive actions.
 */
package au.com.calrevex.foalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AlertDialogLayout;
import androidx.appcompat.widget.DialogTitle;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import au.com.calrevex.foalapp.BR;
import au.com.calrevex.foalapp.R;
import au.com.calrevex.foalapp.generated.callback.OnClickListener;
import au.com.calrevex.foalapp.util.ExtensionsKt;
import au.com.calrevex.foalapp.view.BindingAdaptersKt;
import au.com.calrevex.foalapp.view.DialogViewModel;

/**
 * Dirty bits are 0x1 for a loading change, 0x2 for an input change, 0x4 for a replaced model and
 * 0x8 for full invalidation. 0x10/0x20 and 0x40/0x80 are scratch bits, set only inside
 * executeBindings, that record whether loading is on and whether input is enabled.
 */
public class BindingDialogBindingImpl extends BindingDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleDividerNoCustom, 8);
        sViewsWithIds.put(R.id.scrollIndicatorUp, 9);
    }

    @NonNull
    private final AlertDialogLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    @NonNull
    private final DialogTitle mboundView2;

    @NonNull
    private final TextView mboundView4;

    @NonNull
    private final Button mboundView5;

    @NonNull
    private final Button mboundView6;

    /**
     * Each OnClickListener carries a source id that _internalCallbackOnClick switches on:
     * mCallback3 is id 1 (neutral, mboundView5), mCallback4 is id 2 (negative, mboundView6) and
     * mCallback5 is id 3 (positive).
     */
    @NonNull
    private final View.OnClickListener mCallback4;

    @NonNull
    private final View.OnClickListener mCallback5;

    @NonNull
    private final View.OnClickListener mCallback3;
    /**
     * executeBindings installs this inverse listener on the input only on full invalidation; if
     * the model or its input field is null, the typed text is dropped.
     */
    private InverseBindingListener inputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes text edited in the input field back into the model's input
            String inputText = TextViewBindingAdapter.getTextString(input);
            DialogViewModel viewModel = mDialogModel;
            if (viewModel != null) {
                ObservableField<String> viewModelInput = viewModel.getInput();
                if (viewModelInput != null) {
                    viewModelInput.set(inputText);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public BindingDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten views are collected from the layout tree into the array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private BindingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields (loading and input); input, positive and
        // the two id-only views are held as fields of the superclass.
        super(bindingComponent, root, 2
                , (EditText) bindings[3]
                , (Button) bindings[7]
                , (View) bindings[9]
                , (Space) bindings[8]
        );
        // Clears the view tags that mapBindings used to locate each bound view.
        this.input.setTag(null);
        this.mboundView0 = (AlertDialogLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DialogTitle) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.positive.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        // This must come last: it sets bit 0x8, so the first executeBindings writes every view and
        // installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing is enough because 0x8 falls inside every mask that
            // executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        // requestRebind only schedules the update; the views change when executeBindings runs
        // later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id is rejected with false.
        if (BR.dialogModel == variableId) {
            // A variable of the wrong type throws ClassCastException here.
            setDialogModel((DialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogModel(@Nullable DialogViewModel DialogModel) {
        this.mDialogModel = DialogModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass reread all model properties and re-register the loading
            // and input observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialogModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls in executeBindings: 0 is the loading flag
        // and 1 is the input text.
        switch (localFieldId) {
            case 0:
                return onChangeDialogModelLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDialogModelInput((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogModelLoading(ObservableBoolean DialogModelLoading, int fieldId) {
        // Only whole-object notifications (BR._all) mark a rebind; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDialogModelInput(ObservableField<String> DialogModelInput, int fieldId) {
        // Bit 0x2 reruns only the input-text and positive-button steps, not the static texts.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so bits set while this pass
            // runs stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogViewModel dialogModel = mDialogModel;
        boolean positiveAllowed = true;
        String dialogModelTitle = null;
        String dialogModelMessage = null;
        String inputInputGet = null;
        ObservableField<String> dialogModelInput = null;
        boolean dialogModelInputEnabled = false;
        int dialogModelInputType = 0;
        int neutralButtonRes = 0;
        int negativeButtonRes = 0;
        int positiveButtonRes = 0;
        int inputHintRes = 0;
        boolean titleNotNull = false;
        boolean messageNotNull = false;
        boolean neutralButtonNotNull = false;
        boolean negativeButtonNotNull = false;
        boolean positiveButtonNotNull = false;
        boolean notLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // With 0xc (model replaced or full invalidation), this reads the values that change
            // only with the model: title and message from the root's Context, and the button and
            // hint values as nullable resource ids.
            if ((dirtyFlags & 0xcL) != 0) {
                Integer dialogModelNeutralButton = null;
                Integer dialogModelNegativeButton = null;
                Integer dialogModelInputHint = null;
                Integer dialogModelPositiveButton = null;

                if (dialogModel != null) {
                    dialogModelTitle = dialogModel.title(getRoot().getContext());
                    dialogModelNeutralButton = dialogModel.getNeutralButton();
                    dialogModelNegativeButton = dialogModel.getNegativeButton();
                    dialogModelInputType = dialogModel.getInputType();
                    dialogModelInputHint = dialogModel.getInputHint();
                    dialogModelInputEnabled = dialogModel.getInputEnabled();
                    dialogModelPositiveButton = dialogModel.getPositiveButton();
                    dialogModelMessage = dialogModel.message(getRoot().getContext());
                }

                titleNotNull = dialogModelTitle != null;
                neutralButtonNotNull = dialogModelNeutralButton != null;
                // safeUnbox turns a null id into 0; the matching NotNull booleans are what hide
                // each view later.
                neutralButtonRes = ViewDataBinding.safeUnbox(dialogModelNeutralButton);
                negativeButtonNotNull = dialogModelNegativeButton != null;
                negativeButtonRes = ViewDataBinding.safeUnbox(dialogModelNegativeButton);
                inputHintRes = ViewDataBinding.safeUnbox(dialogModelInputHint);
                positiveButtonNotNull = dialogModelPositiveButton != null;
                positiveButtonRes = ViewDataBinding.safeUnbox(dialogModelPositiveButton);
                messageNotNull = dialogModelMessage != null;
            }

            ObservableBoolean dialogModelLoading = (dialogModel != null) ? dialogModel.getLoading() : null;
            // Re-registering on each pass moves the listener to the current model's loading flag,
            // or drops it when the model is null.
            updateRegistration(0, dialogModelLoading);
            // A null model or a null loading field counts as not loading.
            notLoading = !((dialogModelLoading != null) ? dialogModelLoading.get() : false);
            // The loading outcome is stored as 0x20 (not loading) or 0x10 (loading) so that later
            // blocks can branch on the flags.
            if ((dirtyFlags & 0xfL) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (dialogModel != null) {
                    dialogModelInput = dialogModel.getInput();
                }

                updateRegistration(1, dialogModelInput);
                if (dialogModelInput != null) {
                    inputInputGet = dialogModelInput.get();
                }
            }
        }

        boolean inputDisabled = false;
        // Whether input is enabled is checked only when not loading, because while loading the
        // positive button is disabled anyway.
        if ((dirtyFlags & 0x20L) != 0) {

            if (dialogModel != null) {
                dialogModelInputEnabled = dialogModel.getInputEnabled();
            }
            inputDisabled = !dialogModelInputEnabled;
            if ((dirtyFlags & 0x20L) != 0) {
                if (inputDisabled) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        boolean inputNotBlank = false;
        // 0x40 means not loading with input enabled; only then is the text read and passed to
        // notBlank.
        if ((dirtyFlags & 0x40L) != 0) {

            if (dialogModel != null) {
                dialogModelInput = dialogModel.getInput();
            }

            updateRegistration(1, dialogModelInput);

            if (dialogModelInput != null) {
                inputInputGet = dialogModelInput.get();
            }
            inputNotBlank = ExtensionsKt.notBlank(inputInputGet);
        }
        // Positive is allowed when no input is asked for, or the input is not blank
        if ((dirtyFlags & 0x20L) != 0) {
            // For example, with loading false and input disabled, 0x20 and 0x80 are set and
            // positiveAllowed keeps its true default; with loading true, 0x20 stays clear and
            // positiveAllowed becomes false.
            if (!inputDisabled) {
                positiveAllowed = inputNotBlank;
            }
        } else {
            positiveAllowed = false;
        }
        // Positive is enabled only when some update bit was set, nothing is loading and
        // positiveAllowed holds.
        boolean positiveEnabled = (dirtyFlags & 0xfL) != 0 && notLoading && positiveAllowed;

        // 0xd (loading change, new model or full invalidation) ties the input, neutral and
        // negative buttons to notLoading; the positive button is set at the end, where the input
        // rule also applies.
        if ((dirtyFlags & 0xdL) != 0) {
            this.input.setEnabled(notLoading);
            this.mboundView5.setEnabled(notLoading);
            this.mboundView6.setEnabled(notLoading);
        }
        // Each view's content is set here, and the view is hidden when its model value is null.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdaptersKt.safeSetTextResource(this.input, inputHintRes);
            this.input.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(dialogModelInputEnabled));
            this.mboundView1.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(titleNotNull));
            this.mboundView2.setText(dialogModelTitle);
            TextViewBindingAdapter.setText(this.mboundView4, dialogModelMessage);
            this.mboundView4.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(messageNotNull));
            this.mboundView5.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(neutralButtonNotNull));
            BindingAdaptersKt.safeSetTextResource(this.mboundView5, neutralButtonRes);
            this.mboundView6.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(negativeButtonNotNull));
            BindingAdaptersKt.safeSetTextResource(this.mboundView6, negativeButtonRes);
            this.positive.setVisibility(BindingAdaptersKt.convertBooleanToVisibility(positiveButtonNotNull));
            BindingAdaptersKt.safeSetTextResource(this.positive, positiveButtonRes);
            if (getBuildSdkInt() >= 3) {
                this.input.setInputType(dialogModelInputType);
            }
        }
        // Only on full invalidation: the IME action, the inverse text watcher and the three click
        // listeners are wired once here.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.imeAction(this.input, this.positive);
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputandroidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.positive.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Writing the model text into the field closes the two-way loop with
            // inputandroidTextAttrChanged.
            TextViewBindingAdapter.setText(this.input, inputInputGet);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.positive.setEnabled(positiveEnabled);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // When the model is null, each click does nothing.
        switch (sourceId) {
            case 2: {
                DialogViewModel viewModel = mDialogModel;
                if (viewModel != null) {
                    viewModel.negative();
                }
                break;
            }
            case 3: {
                DialogViewModel viewModel = mDialogModel;
                if (viewModel != null) {
                    viewModel.positive();
                }
                break;
            }
            case 1: {
                DialogViewModel viewModel = mDialogModel;
                if (viewModel != null) {
                    viewModel.neutral();
                }
                break;
            }
        }
    }
}
