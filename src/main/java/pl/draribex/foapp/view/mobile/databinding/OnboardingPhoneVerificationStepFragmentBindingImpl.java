/*
 * Shows a phone number inside the formatted onboarding_verification_by_phone_subtitle string in
 * the layout's TextView. setPhoneNumber stores the value, sets bit 0x1 of mDirtyFlags and requests
 * a rebind; executeBindings then formats the resource string with the number and writes it to the
 * view. The number is a plain String with no observable registration, so the text changes only
 * through setPhoneNumber or setVariable.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import java.lang.String;
import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;

/**
 * Concrete binding for the phone verification layout. The subtitle shows phoneNumber in the
 * onboarding_verification_by_phone_subtitle text.
 */
public class OnboardingPhoneVerificationStepFragmentBindingImpl extends OnboardingPhoneVerificationStepFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // smsCode and verifyButton have ids but no expression, so they take slots 3 and 4 and are
        // handed to the base constructor.
        sViewsWithIds.put(R.id.smsCode, 3);
        sViewsWithIds.put(R.id.verifyButton, 4);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers


    public OnboardingPhoneVerificationStepFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 to 2 for the bound ScrollView, LinearLayout and TextView, and 3 and
        // 4 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingPhoneVerificationStepFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange: nothing here is observed.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[3]
            , (Button) bindings[4]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with 0x2 alone; executeBindings tests 0x3, so this
                // still reformats the subtitle, since 0x2 & 0x3 = 0x2.
                mDirtyFlags = 0x2L;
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
        // Only BR.phoneNumber is accepted; any other id returns false, and a non-String value for
        // this id fails the cast.
        if (BR.phoneNumber == variableId) {
            setPhoneNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is set, so the next pass formats the new number; null is
     * accepted.
     */
    public void setPhoneNumber(@Nullable String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneNumber);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        String phoneNumber = mPhoneNumber;

        // Either bit triggers the update: 0x1 from setPhoneNumber or 0x2 from invalidateAll. The
        // string is resolved through the TextView's own resources, and a null phone number is
        // still passed as the format argument.
        if ((dirtyFlags & 0x3L) != 0) {
            // read mboundView2.getResources().getString(R.string.onboarding_verification_by_phone_subtitle, phoneNumber)
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2.getResources().getString(R.string.onboarding_verification_by_phone_subtitle, phoneNumber));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneNumber
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
