/*
 * Binds a MyAccountViewModel to the larger account layout, watching gender, password, a show-data
 * flag and a MyAccountUi holder and writing them into text views, one container's visibility and
 * two click listeners. Observable changes, setViewModel and invalidateAll only OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings then takes and clears
 * the bits and redoes just the sections whose masks match. Clicks are routed back by a numeric
 * source id through _internalCallbackOnClick. With no view model set, text values stay null, the
 * container is hidden and clicks have no effect.
 */
package pl.draribex.foapp.view.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.draribex.foapp.view.mobile.BR;
import pl.draribex.foapp.view.mobile.R;

/**
 * Dirty bits: 0x1 gender, 0x2 password, 0x4 showData, 0x8 userDetails, 0x10 new view model, 0x20
 * full invalidation. The section masks 0x31, 0x32, 0x34 and 0x38 each add 0x10 and 0x20 to one
 * field bit, so either of those two bits refreshes every data section.
 */
public class MyAccountUserFragmentBindingLargeImpl extends MyAccountUserFragmentBinding implements pl.draribex.foapp.view.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Null since no layouts are included here, so no nested bindings are created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views located by id rather than by binding tag, with their slot in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 14 must agree with the indexes cast in the private constructor, or a view
        // ends up in the wrong field or fails its cast.
        sViewsWithIds.put(R.id.myAccountScroll, 10);
        sViewsWithIds.put(R.id.formMyAccountInnerStart, 11);
        sViewsWithIds.put(R.id.formMyAccountInnerEnd, 12);
        sViewsWithIds.put(R.id.dividerLine, 13);
        sViewsWithIds.put(R.id.subscriptionHeader, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Made once in the constructor; executeBindings attaches them only when bit 0x20 is set.
     */
    private final android.view.View.OnClickListener mCallback14;

    public MyAccountUserFragmentBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 15 slots, 0 to 14, filled by mapBindings from the view tree under
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MyAccountUserFragmentBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable slots, the same ids used by updateRegistration and
        // onFieldChange. This layout fills the inner guideline and myAccountScroll positions; the
        // nulls are base fields that the other variant fills with its own views instead.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , null
            , null
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.ScrollView) bindings[10]
            , null
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Removing the tags drops the markers mapBindings relied on to locate these views.
        this.changeSettingsButton.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myAccountHeader.setTag(null);
        this.myAccountRefreshLayout.setTag(null);
        this.userDateOfBirth.setTag(null);
        this.userEmail.setTag(null);
        this.userGender.setTag(null);
        this.userPassword.setTag(null);
        this.userPhone.setTag(null);
        // Links this binding to the root so the binding can be fetched from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 2);
        // Source id 1 (mCallback14) means close and source id 2 (mCallback15) means change
        // settings in _internalCallbackOnClick.
        mCallback14 = new pl.draribex.foapp.view.mobile.generated.callback.OnClickListener(this, 1);
        // Called last so the first bind runs with every field in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x20 is enough because every section mask includes that
                // bit, for example 0x20 & 0x34 = 0x20; it also overwrites the all-ones initial
                // value.
                mDirtyFlags = 0x20L;
        }
        // Schedules a bind; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any recorded change until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id is left unset and reported with false.
        if (BR.viewModel == variableId) {
            setViewModel((pl.draribex.foapp.view.mobile.gui.screen.myaccount.viewmodel.MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pl.draribex.foapp.view.mobile.gui.screen.myaccount.viewmodel.MyAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 matches all four data masks, such as 0x10 & 0x32 = 0x10, but not the 0x20-only
            // step, so listeners and header are not bound again for a new view model.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration; returning true makes the
        // library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenderField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelUserDetails((androidx.databinding.ObservableField<pl.draribex.foapp.view.mobile.gui.screen.myaccount.model.MyAccountUi>) object, fieldId);
        }
        // Slots outside 0 to 3 mark nothing and trigger no rebind.
        return false;
    }
    private boolean onChangeViewModelGenderField(androidx.databinding.ObservableField<java.lang.String> ViewModelGenderField, int fieldId) {
        // Only BR._all counts as a change of the gender field, setting bit 0x1; other property ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordField(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordField, int fieldId) {
        // The password slot works the same way with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowData(androidx.databinding.ObservableBoolean ViewModelShowData, int fieldId) {
        // The showData slot works the same way with bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserDetails(androidx.databinding.ObservableField<pl.draribex.foapp.view.mobile.gui.screen.myaccount.model.MyAccountUi> ViewModelUserDetails, int fieldId) {
        // The userDetails slot works the same way with bit 0x8; edits inside MyAccountUi register
        // only if the holder itself reports a change.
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
            // Taking and zeroing the bits under one lock lets changes made during this pass mark
            // the next pass instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mViewModel keeps every section consistent even if setViewModel is called
        // meanwhile.
        pl.draribex.foapp.view.mobile.gui.screen.myaccount.viewmodel.MyAccountViewModel viewModel = mViewModel;
        int viewModelShowDataViewVISIBLEViewGONE = 0;
        java.lang.String viewModelGenderFieldGet = null;
        java.lang.String viewModelPasswordFieldGet = null;
        java.lang.String viewModelUserDetailsUserDetailsPhone = null;
        java.lang.String viewModelUserDetailsUserDetailsPhoneJavaLangStringEmptyViewMode = null;
        boolean viewModelShowDataViewVISIBLEViewGONEJavaLangBooleanFalse = false;
        boolean viewModelShowDataViewVISIBLEViewGONEJavaLangBooleanFalseJavaLangBooleanTrue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelGenderField = null;
        androidx.databinding.ObservableBoolean viewModelShowData = null;
        java.lang.String viewModelUserDetailsUserDetailsDateOfBirth = null;
        java.lang.String viewModelUserDetailsUserDetailsDateOfBirthJavaLangStringEmptyViewModv = null;
        androidx.databinding.ObservableField<pl.draribex.foapp.view.mobile.gui.screen.myaccount.model.MyAccountUi> viewModelUserDetails = null;
        pl.draribex.foapp.view.mobile.gui.screen.myaccount.model.MyAccountUi viewModelUserDetailsGet = null;
        boolean viewModelUserDetailsUserDetailsPhoneJavaLangStringEmpty = false;
        java.lang.String viewModelUserDetailsUserDetailsDateOfBirthJavaLangStringEmptyViewModv2 = null;
        java.lang.String viewModelUserDetailsUserEmail = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordField = null;
        boolean viewModelUserDetailsUserDetailsDateOfBirthJavaLangStringEmpty2 = false;
        boolean viewModelUserDetailsUserEmailJavaLangStringEmpty2 = false;
        java.lang.String viewModelUserDetailsUserDetailsPhoneJavaLangStringEmptyViewModevi = null;
        java.lang.String viewModelUserDetailsUserEmailJavaLangStringEmpty = null;
        java.lang.String viewModelUserDetailsUserEmailJavaLangStringEmptyViewModevi = null;

        // 0x3f is every storable bit; when none is set, no observable is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a password change stores 0x2; 0x2 & 0x32 is nonzero while 0x2 & 0x31, 0x34
            // and 0x38 are zero, so only the password section runs.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.genderField
                        viewModelGenderField = viewModel.getGenderField();
                    }
                    // Moves slot 0's listener to the current view model's gender field, releasing
                    // any previous one; null when no view model is set.
                    updateRegistration(0, viewModelGenderField);


                    // With no field the gender text stays null.
                    if (viewModelGenderField != null) {
                        // read viewModel.genderField.get()
                        viewModelGenderFieldGet = viewModelGenderField.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordField
                        viewModelPasswordField = viewModel.getPasswordField();
                    }
                    // Slot 1 is re-pointed to the current password field.
                    updateRegistration(1, viewModelPasswordField);


                    if (viewModelPasswordField != null) {
                        // read viewModel.passwordField.get()
                        viewModelPasswordFieldGet = viewModelPasswordField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showData
                        viewModelShowData = viewModel.getShowData();
                    }
                    // Slot 2 is re-pointed to the current showData observable.
                    updateRegistration(2, viewModelShowData);


                    // A missing observable keeps the flag false, which hides the container.
                    if (viewModelShowData != null) {
                        // read viewModel.showData.get()
                        viewModelShowDataViewVISIBLEViewGONEJavaLangBooleanFalse = viewModelShowData.get();
                    }
                    // read !viewModel.showData.get()
                    viewModelShowDataViewVISIBLEViewGONEJavaLangBooleanFalseJavaLangBooleanTrue = (viewModelShowDataViewVISIBLEViewGONEJavaLangBooleanFalse) == (false);
                // These bits are set only on the local copy and never reach mDirtyFlags or
                // hasPendingBindings.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelShowDataViewVISIBLEViewGONEJavaLangBooleanFalseJavaLangBooleanTrue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showData.get() ? View.VISIBLE : View.GONE
                    viewModelShowDataViewVISIBLEViewGONE = ((viewModelShowDataViewVISIBLEViewGONEJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userDetails
                        viewModelUserDetails = viewModel.getUserDetails();
                    }
                    // Slot 3 is re-pointed to the MyAccountUi holder, whose single value supplies
                    // phone, date of birth and email.
                    updateRegistration(3, viewModelUserDetails);


                    if (viewModelUserDetails != null) {
                        // read viewModel.userDetails.get()
                        viewModelUserDetailsGet = viewModelUserDetails.get();
                    }


                    // No MyAccountUi means all three detail values stay null.
                    if (viewModelUserDetailsGet != null) {
                        // read viewModel.userDetails.get().phone
                        viewModelUserDetailsUserDetailsPhone = viewModelUserDetailsGet.getPhone();
                        // read viewModel.userDetails.get().dateOfBirth
                        viewModelUserDetailsUserDetailsDateOfBirth = viewModelUserDetailsGet.getDateOfBirth();
                        // read viewModel.userDetails.get().email
                        viewModelUserDetailsUserEmail = viewModelUserDetailsGet.getEmail();
                    }


                    // A null phone keeps the empty flag false, so null itself is passed to
                    // R.string.phone; the no_data text appears only for a non-null empty string.
                    if (viewModelUserDetailsUserDetailsPhone != null) {
                        // read viewModel.userDetails.get().phone.empty
                        viewModelUserDetailsUserDetailsPhoneJavaLangStringEmpty = viewModelUserDetailsUserDetailsPhone.isEmpty();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelUserDetailsUserDetailsPhoneJavaLangStringEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // Date of birth uses the same rules, with R.string.user_date_of_birth as the
                    // format.
                    if (viewModelUserDetailsUserDetailsDateOfBirth != null) {
                        // read viewModel.userDetails.get().dateOfBirth.empty
                        viewModelUserDetailsUserDetailsDateOfBirthJavaLangStringEmpty2 = viewModelUserDetailsUserDetailsDateOfBirth.isEmpty();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelUserDetailsUserDetailsDateOfBirthJavaLangStringEmpty2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // Example: email "" gives isEmpty true, so the no_data text is chosen and then
                    // formatted into R.string.user_email; any non-empty email goes into that
                    // format as it is.
                    if (viewModelUserDetailsUserEmail != null) {
                        // read viewModel.userDetails.get().email.empty
                        viewModelUserDetailsUserEmailJavaLangStringEmpty2 = viewModelUserDetailsUserEmail.isEmpty();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelUserDetailsUserEmailJavaLangStringEmpty2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.userDetails.get().email.empty ? @string/no_data : viewModel.userDetails.get().email
                    viewModelUserDetailsUserEmailJavaLangStringEmpty = ((viewModelUserDetailsUserEmailJavaLangStringEmpty2) ? (userEmail.getResources().getString(R.string.no_data)) : (viewModelUserDetailsUserEmail));
                    // read viewModel.userDetails.get().dateOfBirth.empty ? @string/no_data : viewModel.userDetails.get().dateOfBirth
                    viewModelUserDetailsUserDetailsDateOfBirthJavaLangStringEmptyViewModv = ((viewModelUserDetailsUserDetailsDateOfBirthJavaLangStringEmpty2) ? (userDateOfBirth.getResources().getString(R.string.no_data)) : (viewModelUserDetailsUserDetailsDateOfBirth));
                    // read viewModel.userDetails.get().phone.empty ? @string/no_data : viewModel.userDetails.get().phone
                    viewModelUserDetailsUserDetailsPhoneJavaLangStringEmptyViewMode = ((viewModelUserDetailsUserDetailsPhoneJavaLangStringEmpty) ? (userPhone.getResources().getString(R.string.no_data)) : (viewModelUserDetailsUserDetailsPhone));


                    // read @string/user_email
                    viewModelUserDetailsUserEmailJavaLangStringEmptyViewModevi = userEmail.getResources().getString(R.string.user_email, viewModelUserDetailsUserEmailJavaLangStringEmpty);
                    // read @string/user_date_of_birth
                    viewModelUserDetailsUserDetailsDateOfBirthJavaLangStringEmptyViewModv2 = userDateOfBirth.getResources().getString(R.string.user_date_of_birth, viewModelUserDetailsUserDetailsDateOfBirthJavaLangStringEmptyViewModv);
                    // read @string/phone
                    viewModelUserDetailsUserDetailsPhoneJavaLangStringEmptyViewModevi = userPhone.getResources().getString(R.string.phone, viewModelUserDetailsUserDetailsPhoneJavaLangStringEmptyViewMode);
            }
        }
        // batch finished

        if ((dirtyFlags & 0x38L) != 0) {
            // The three detail texts are updated together under 0x38 since one MyAccountUi
            // supplies them.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindLowerCaseText(this.userDateOfBirth, viewModelUserDetailsUserDetailsDateOfBirthJavaLangStringEmptyViewModv2);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindLowerCaseText(this.userEmail, viewModelUserDetailsUserEmailJavaLangStringEmptyViewModevi);
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindLowerCaseText(this.userPhone, viewModelUserDetailsUserDetailsPhoneJavaLangStringEmptyViewModevi);
        }
        // Only invalidateAll sets 0x20, so this step runs once per full invalidation and not on
        // setViewModel.
        if ((dirtyFlags & 0x20L) != 0) {
            // mCallback15 has source id 2 and mCallback14 source id 1.
            this.changeSettingsButton.setOnClickListener(mCallback15);
            this.closeButton.setOnClickListener(mCallback14);
            // Header text is R.string.my_account_user rendered through bindHtml.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindHtml(this.myAccountHeader, this.myAccountHeader.getResources().getString(pl.draribex.foapp.view.mobile.R.string.my_account_user));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A true flag shows the container with View.VISIBLE; false or no observable hides it
            // with View.GONE.
            this.mboundView1.setVisibility(viewModelShowDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Under 0x31 the gender text is also refreshed by a new view model or full
            // invalidation.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindLowerCaseText(this.userGender, viewModelGenderFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Under 0x32 the password text is also refreshed by a new view model or full
            // invalidation.
            pl.draribex.foapp.view.mobile.gui.binding.TextViewBinding.bindLowerCaseText(this.userPassword, viewModelPasswordFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        pl.draribex.foapp.view.mobile.gui.screen.myaccount.viewmodel.MyAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

            // The view model is read at click time; a null view model or an id other than 1 or 2
            // leaves the click without effect.
            switch (sourceId) {
                case 1: {
                    // viewModel
                    viewModel = mViewModel;

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if(viewModelJavaLangObjectNull) {

                        // Id 1 is mCallback14, attached to the close button.
                        viewModel.onCloseClick();
                    }
                    break;
                }
                case 2: {
                        // viewModel
                        viewModel = mViewModel;

                        // viewModel != null
                        viewModelJavaLangObjectNull = (viewModel) != (null);
                    if(viewModelJavaLangObjectNull) {

                        // Id 2 is mCallback15, attached to the change-settings button.
                        viewModel.onChangeSettingsClick();
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
