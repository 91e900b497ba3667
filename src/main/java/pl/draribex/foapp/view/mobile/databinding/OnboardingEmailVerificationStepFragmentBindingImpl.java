/*
 * Fills the subtitle of the email verification step from a string resource that is formatted with
 * the bound email and then parsed as HTML. setEmail records the value, marks flag 0x1 and requests
 * a rebind. executeBindings then rebuilds the subtitle when either the email bit or the
 * full-invalidation bit (0x2) is pending. No observable fields are registered, so the email is the
 * only input.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;

public class OnboardingEmailVerificationStepFragmentBindingImpl extends OnboardingEmailVerificationStepFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mailIcon and title are found by id at slots 2 and 3; subtitle (slot 1) and the root
        // FrameLayout (slot 0) come from layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.mailIcon, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public OnboardingEmailVerificationStepFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingEmailVerificationStepFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means there are no observable registrations, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.email is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.email == variableId) {
            setEmail((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.email);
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
            // The flags are taken and cleared under the lock, so an email set during binding
            // schedules another pass.
            mDirtyFlags = 0;
        }
        Spanned subtitleResourcesGetStringOnboardingVerificationByEmailSubtitleEmail = null;
        String email = mEmail;
        String subtitleResourcesGetString = null;

        // Example: setEmail sets 0x1, and 0x1 & 0x3 is nonzero, so the resource is read again and
        // formatted; String.format renders a null email passed to a %s placeholder as the text
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read subtitle.getResources().getString(R.string.onboarding_verification_by_email_subtitle)
                subtitleResourcesGetString = subtitle.getResources().getString(R.string.onboarding_verification_by_email_subtitle);


                // read HtmlCompat.fromHtml(String.format(subtitle.getResources().getString(R.string.onboarding_verification_by_email_subtitle), email), 0)
                subtitleResourcesGetStringOnboardingVerificationByEmailSubtitleEmail = HtmlCompat.fromHtml(String.format(subtitleResourcesGetString, email), 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, subtitleResourcesGetStringOnboardingVerificationByEmailSubtitleEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): email
        flag 1 (0x2L): null
    flag mapping end*/
}
