/*
 * Collects the birth date and gender for the onboarding user setup step and hands them to its view
 * model. The process view model comes shared from the activity scope and is passed into this
 * step's own view model, so both work with the same process instance that the skip button
 * advances. A date chosen in the picker dialog returns through a result listener, is kept in
 * birthDate and shown in the text field. OK validates both values, shows a progress dialog and
 * calls saveData, while errors from errorLiveData hide the progress and show a message.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.domain.model.subscriber.GenderType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.OnboardingUserSetupStepFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate.BirthDate
import pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate.BirthDatePickerDialogFragment
import pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate.BirthDatePickerViewConfig
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel

class OnboardingUserSetupStepFragment : BaseFragment() {

    companion object {

        fun newInstance() = OnboardingUserSetupStepFragment()
    }

    /**
     * Resolved lazily because a shared view model can only be looked up once the fragment is
     * attached to its activity.
     */
    private val processViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<OnboardingProcessViewModel>()
    }
    /**
     * Needs processViewModel as its parameter, so the first access here also resolves the shared
     * one.
     */
    private val viewModel: OnboardingUserSetupStepViewModel  by lazy(LazyThreadSafetyMode.NONE)  {
        getViewModel<OnboardingUserSetupStepViewModel> { parametersOf(processViewModel) }
    }
    /**
     * Null until the first pick, and passed back to the picker as its initial selection.
     */
    private var birthDate: BirthDate? = null

    private var binding: OnboardingUserSetupStepFragmentBinding by autoCleared()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingUserSetupStepFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before any picker can be opened, so picked results reach onDatePicked.
        BirthDatePickerDialogFragment.setResultListener(this) { onDatePicked(it) }
        binding.dateOfBirth.setOnClickListener { openBirthDatePicker() }
        binding.okButton.setOnClickListener { saveData() }
        binding.skipButton.setOnClickListener { processViewModel.goToNextStep() }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { handleError(it) }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the step becomes visible again, so the view is reported on every
        // return, not only once.
        viewModel.reportShowAppView()
    }

    private fun openBirthDatePicker() {
        BirthDatePickerDialogFragment().apply {
            // The current selection and viewModel.maxBirthDate configure the picker.
            appendArgs(BirthDatePickerViewConfig(birthDate, viewModel.maxBirthDate))
            show(this@OnboardingUserSetupStepFragment.parentFragmentManager, "DatePicker")
        }
    }

    private fun onDatePicked(date: BirthDate) {
        birthDate = date

        // Zero-padded, so year 1990, month 3, day 7 gives "1990/03/07".
        val dateText = String.format("%04d/%02d/%02d", date.year, date.month, date.day)
        binding.dateOfBirth.setText(dateText)
    }

    private fun getDateOfBirthZoned(): ZonedDateTime? {
        return birthDate?.let {
            // Midnight of the picked day in ServerTime.zoneId rather than the device zone.
            // ZonedDateTime.of throws for out-of-range fields such as month 13.
            ZonedDateTime.of(it.year, it.month, it.day, 0, 0, 0, 0, ServerTime.zoneId)
        }
    }

    /**
     * The first checked button in this order wins. Null means none is checked.
     */
    private fun getGender(): GenderType? = when {
        binding.genderMan.isChecked -> GenderType.MALE
        binding.genderWoman.isChecked -> GenderType.FEMALE
        binding.genderOther.isChecked -> GenderType.OTHER
        else -> null
    }

    private fun saveData() {
        // Each check shows its message and returns early, so the date is checked before the gender
        // and no progress dialog appears on missing input.
        val dateOfBirth = getDateOfBirthZoned() ?: run { showGeneralError(R.string.subscriber_date_of_birth_blank); return }
        val gender = getGender() ?: run { showGeneralError(R.string.subscriber_gender_blank); return }
        showProgressDialog()
        viewModel.saveData(dateOfBirth, gender)
    }

    private fun handleError(exception: Throwable) {
        // Closes the progress dialog opened in saveData before the error is shown.
        hideProgressDialog()
        showGeneralError(exception)
    }
}
