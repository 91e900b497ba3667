/*
 * Runs the registration step of onboarding: the user picks email or phone, fills in a captcha and
 * checks agreement boxes, and the entered values are checked locally before being passed to the
 * step's view model. The onboarding process view model and the captcha view model are shared with
 * other screens. This screen writes the chosen registration type and login into the process view
 * model on every register click. Register results come back through errorLiveData, which hides the
 * progress dialog and, for RegistrationException, reloads the captcha. Facebook and Google sign-up
 * are handed to the host activity when it implements LegacyAuthMethodHandler, and otherwise go
 * through global navigation actions.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.apputils.ui.hideKeyboard
import pl.draribex.foapp.domain.model.CaptchaType
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.model.auth.LegacyAuthMethodHandler
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.OnboardingRegistrationStepFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.model.onboarding.RegistrationType
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel
import pl.draribex.foapp.view.mobile.gui.views.AgreementCheckboxView

class OnboardingRegistrationStepFragment : BaseFragment() {

    private val processViewModel by sharedViewModel<OnboardingProcessViewModel>()
    /**
     * The step view model is created with the shared process view model as a parameter, so both
     * screens act on the same onboarding state.
     */
    private val viewModel by viewModel<OnboardingRegistrationStepViewModel> { parametersOf(processViewModel) }
    private val captchaViewModel by sharedViewModel<CaptchaViewModel>()

    /**
     * Assigned in onCreateView and read by every other method here, so those methods must only run
     * while the fragment's view exists.
     */
    private var binding by autoCleared<OnboardingRegistrationStepFragmentBinding>()
    /**
     * Pixel offset read once, when the fragment is constructed, and used as the bottom margin
     * under each agreement row.
     */
    private val agreementsSpacingPx = ResProvider.getDimPixelOffset(R.dimen.onboarding_agreements_spacing)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingRegistrationStepFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same prefix is shown as the hint and prepended by getPhoneWithPrefix, so the user
        // types only the local part of the number.
        binding.phonePrefix.hint = viewModel.getPhonePrefix()
        setupClickListeners()
        registerLiveData()
        // A register-type captcha is requested each time the view is created, including after it
        // is recreated.
        captchaViewModel.loadCaptcha(CaptchaType.REGISTER)
    }

    override fun onResume() {
        super.onResume()
        viewModel.reportShowAppView()
    }

    override fun onPause() {
        hideKeyboard(binding.root)
        super.onPause()
    }

    private fun setupClickListeners() {
        // Only emailRadioButton shows the email field; any other checked id shows the phone prefix
        // and phone fields instead.
        binding.loginTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val isEmail = checkedId == R.id.emailRadioButton
            binding.email.visibility = if (isEmail) View.VISIBLE else View.GONE
            binding.phonePrefix.visibility = if (!isEmail) View.VISIBLE else View.GONE
            binding.phone.visibility = if (isEmail) View.GONE else View.VISIBLE
        }

        binding.registerButton.setOnClickListener { onRegisterButtonClicked() }

        binding.registerWithFacebookButton.setOnClickListener {
            lifecycleActivity.let {
                if (it is LegacyAuthMethodHandler) {
                    it.authWithFacebook()
                } else {
                    findNavController().navigate(MainNavGraphDirections.actionGlobalFacebookAuth())
                }
            }
        }
        binding.registerWithGoogleButton.setOnClickListener {
            lifecycleActivity.let {
                if (it is LegacyAuthMethodHandler) {
                    it.authWithGoogle()
                } else {
                    findNavController().navigate(MainNavGraphDirections.actionGlobalGoogleAuth())
                }
            }
        }

        // Pops the parent fragment's back stack to return to the previous onboarding screen.
        // Nothing happens if there is no parent fragment.
        binding.signIn.setOnClickListener {
            parentFragment
                ?.parentFragmentManager
                ?.popBackStack()
        }
    }

    private fun registerLiveData() {
        viewModel.agreementsLiveData.observe(viewLifecycleOwner, Observer {
            showAgreements(it)
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            handleError(it)
        })
    }

    private fun showAgreements(agreements: List<Agreement>) {
        binding.agreementsContainer.apply {
            // Clears the old rows first, so each new agreements emission replaces the list instead
            // of adding to it.
            removeAllViews()
            agreements.forEach {
                this.addView(
                    AgreementCheckboxView(context).apply {
                        agreement = it
                    },
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.MATCH_PARENT,
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, 0, 0, agreementsSpacingPx) })
            }
        }
    }

    private fun getRegistrationType() = if (binding.emailRadioButton.isChecked) RegistrationType.EMAIL else RegistrationType.PHONE
    private fun EditText.getString() = this.text?.toString() ?: ""
    private fun getEmail(): String = binding.email.getString().trim()
    /**
     * Spaces are removed, for example "600 123 456" becomes "600123456". Email, by contrast, is
     * only trimmed at its ends.
     */
    private fun getPhone(): String = binding.phone.getString().replace(" ", "")
    private fun getPhoneWithPrefix(): String = viewModel.getPhonePrefix() + getPhone()
    private fun getCaptcha(): String = captchaViewModel.getCaptchaCode()
    /**
     * Keeps only AgreementCheckboxView children that have an agreement set, in container order,
     * and pairs each agreement with its checked state.
     */
    private fun getAgreementsWithStates(): Sequence<Pair<Agreement, Boolean>> = binding.agreementsContainer.children
        .mapNotNull { if (it is AgreementCheckboxView) it else null }
        .filter { it.agreement != null }
        .map { it.agreement!! to it.isChecked }

    private fun getAcceptedAgreements() = getAgreementsWithStates()
        .filter { it.second }
        .map { it.first }
        .toSet()

    private fun onRegisterButtonClicked() {
        clearErrors()

        val registrationType = getRegistrationType()
        // The login is either the trimmed email or the prefix plus the phone. It is stored in
        // processViewModel before validation, so it is stored even when validation then fails.
        val email = if (registrationType == RegistrationType.EMAIL) getEmail() else getPhoneWithPrefix()
        processViewModel.registrationType = registrationType
        processViewModel.login = email

        if (validateInputs()) {
            showProgressDialog()
            viewModel.register(email, getCaptcha(), getAcceptedAgreements())
        }
    }

    // Non-short-circuit so every validation shows its error.
    private fun validateInputs() = validateAgreements() and
            validateCaptcha() and
            validateLogin()

    private fun validateLogin(): Boolean = if (getRegistrationType() == RegistrationType.EMAIL) validateEmail() else validatePhone()

    /**
     * An email is only required to be non-blank here; its format is not checked.
     */
    private fun validateEmail(): Boolean = (getEmail().isNotBlank()).also {
        if (!it) showGeneralError(R.string.common_invalid_email)
    }

    private fun validatePhone(): Boolean = (getPhone().isNotBlank()).also {
        if (!it) showGeneralError(R.string.common_invalid_msisdn)
    }

    private fun validateCaptcha(): Boolean = (getCaptcha().isNotBlank()).also {
        if (!it) showGeneralError(R.string.captcha_blank)
    }

    private fun validateAgreements() = getAgreementsWithStates()
        .all { !it.first.isObligatory or it.second }
        .also {
            if (!it) showGeneralError(R.string.agreements_not_accepted_message)
        }

    /**
     * The progress dialog is hidden for every error. For RegistrationException, the captcha is
     * reloaded and the wrapped cause is shown instead of the wrapper.
     */
    private fun handleError(exception: Throwable) {
        hideProgressDialog()
        when (exception) {
            is OnboardingRegistrationStepViewModel.RegistrationException -> {
                captchaViewModel.reloadCaptcha()
                showGeneralError(exception.cause)
            }
            else -> showGeneralError(exception)
        }
    }

    companion object {

        /**
         * Takes no arguments; the fragment gets its state from the injected view models.
         */
        fun newInstance() = OnboardingRegistrationStepFragment()
    }
}
