/*
 * Binds the captcha layout to a CaptchaViewModel, with a two-way link between the captchaCode edit
 * text and the model's captchaTextField. Setting vm, or a change in the observed field, marks bits
 * in mDirtyFlags and requests a rebind. executeBindings later takes those bits, re-reads the
 * field, re-registers the listener on it and pushes its text into the view. Typing flows the other
 * way through captchaCodeandroidTextAttrChanged, which writes the edit text's string back into the
 * field. Every read and write of the flags happens under the instance lock.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel;

public class OnboardingCaptchaFragmentBindingImpl extends OnboardingCaptchaFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and stored at these fixed slots of the
        // bindings array; captchaCode (slot 1) and the root layout (slot 0) come from their layout
        // tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.captchaImageView, 2);
        sViewsWithIds.put(R.id.captchaReloadButton, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener captchaCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Stores the current text into vm.captchaTextField, and drops the typed text when vm or
        // the field is null. The set makes the field notify, which marks flag 0x1 and leads to a
        // rebind that pushes the same text back into the view.
        @Override
        public void onChange() {
            // Inverse of vm.captchaTextField
            //         is vm.captchaTextField.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(captchaCode);
            // localize variables for thread safety
            // vm.captchaTextField
            ObservableField<String> vmCaptchaTextField = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.captchaTextField != null
            boolean vmCaptchaTextFieldJavaLangObjectNull = false;
            // vm
            CaptchaViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCaptchaTextField = vm.getCaptchaTextField();

                vmCaptchaTextFieldJavaLangObjectNull = (vmCaptchaTextField) != (null);
                if (vmCaptchaTextFieldJavaLangObjectNull) {




                    vmCaptchaTextField.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits start set, so the binding reports pending work until the constructor's
     * invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;
    public OnboardingCaptchaFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingCaptchaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves registration slot 0, which is used for the observable
        // captchaTextField.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageButton) bindings[3]
            );
        this.captchaCode.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the text watcher, so a full invalidation
                // reinstalls it and also re-reads the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only the vm variable is accepted, and other ids return false; a value of another type
        // throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((CaptchaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable CaptchaViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCaptchaTextField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCaptchaTextField(ObservableField<String> VmCaptchaTextField, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the field dirty and
        // asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmCaptchaTextFieldGet = null;
        ObservableField<String> vmCaptchaTextField = null;
        CaptchaViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.captchaTextField
                    vmCaptchaTextField = vm.getCaptchaTextField();
                }
                // Runs even when the field is null: this detaches the listener from a previous
                // model's field, and for a new field it starts listening so that later sets reach
                // onFieldChange.
                updateRegistration(0, vmCaptchaTextField);


                if (vmCaptchaTextField != null) {
                    // read vm.captchaTextField.get()
                    vmCaptchaTextFieldGet = vmCaptchaTextField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.captchaCode, vmCaptchaTextFieldGet);
        }
        // Example: setVm(m) sets 0x2, so 0x2 & 0x7 is nonzero and the text is refreshed, while 0x2
        // & 0x4 is zero, so the watcher is not added a second time.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.captchaCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, captchaCodeandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.captchaTextField
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
