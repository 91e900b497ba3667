/*
 * Connects the login_screen_fragment layout to a LoginScreenViewModel, keeping two EditTexts in
 * step with its loginName and loginPassword ObservableFields in both directions. From model to
 * view, setViewModel or a field change sets a bit in mDirtyFlags and requests a rebind;
 * executeBindings then copies both values into the text boxes and registers the two fields as
 * local fields 0 and 1. From view to model, the text watchers installed on a full pass call the
 * inverse listeners, which write the typed text back into the fields. The flags are only read or
 * written under the object lock.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;
import pl.draribex.foapp.view.mobile.gui.screen.login.LoginScreenViewModel;

/**
 * Concrete binding for the login layout. The login and password fields follow viewModel.loginName and
 * viewModel.loginPassword in both directions.
 */
public class LoginScreenFragmentBindingImpl extends LoginScreenFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expression take slots 4 to 9 of the mapBindings
        // array, and slots 0 to 3 hold the tagged bound views.
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.loginCredentialsButton, 5);
        sViewsWithIds.put(R.id.loginErrorFrame, 6);
        sViewsWithIds.put(R.id.passwordErrorFrame, 7);
        sViewsWithIds.put(R.id.passwordErrorText, 8);
        sViewsWithIds.put(R.id.registerLabel, 9);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // mViewModel is read at the moment of the edit; when it or its loginName field is
            // null, the typed text is not stored anywhere.
            LoginScreenViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getLoginName() != null) {
                viewModel.getLoginName().set(((String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginPassword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // This follows the same rule as the login listener, applied to loginPassword.
            LoginScreenViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getLoginPassword() != null) {
                viewModel.getLoginPassword().set(((String) (callbackArg_0)));
            }
        }
    };

    public LoginScreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 covers indexes 0 to 3 for bound views plus 4 to 9 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LoginScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared: id 0 tracks loginName and id 1 tracks loginPassword,
        // matching the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[4]
            , (Button) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set. executeBindings tests 0xf for the text block and 0x8 for
                // the watcher block, so this one bit runs both: 0x8 & 0xf = 0x8 and 0x8 & 0x8 =
                // 0x8, so the texts are copied and both watchers are installed.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((LoginScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 reruns the text block (0x4 & 0xf is non-zero) but not the watcher block, so the
     * watchers already installed are kept when the view model is swapped.
     */
    public void setViewModel(@Nullable LoginScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginName(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginName, int fieldId) {
        // Only a whole-object change reported as BR._all marks bit 0x1; any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelLoginPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        LoginScreenViewModel viewModel = mViewModel;

        // This block runs for any of the bits 0x1 to 0x8, so a change to either field rewrites
        // both text boxes, not just the one that changed.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableField<String> viewModelLoginName = null;
            ObservableField<String> viewModelLoginPassword = null;
            if (viewModel != null) {
                // read viewModel.loginName
                viewModelLoginName = viewModel.getLoginName();
                // read viewModel.loginPassword
                viewModelLoginPassword = viewModel.getLoginPassword();
            }
            // Registering on every pass lets a new view model's fields replace the old ones; when
            // the view model is null, null is passed and the previous registration is dropped.
            updateRegistration(0, viewModelLoginName);
            updateRegistration(1, viewModelLoginPassword);
            // A null view model or field puts null into the text box.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelLoginName != null ? viewModelLoginName.get() : null);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelLoginPassword != null ? viewModelLoginPassword.get() : null);
        }
        // Watchers are installed only on a full rebind, because only invalidateAll sets bit 0x8
        // and no setter does.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loginName
        flag 1 (0x2L): viewModel.loginPassword
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
