/*
 * Collects a new password twice and sends it through OnboardingPasswordStepViewModel, either by a
 * reset-token flow or an old-password flow chosen from the navigation arguments. onViewCreated
 * fixes the flow from whether passwordResetToken is null, and onResume, setPassword and
 * handleError rely on that choice through flowType and useCaptcha. Only the old-password flow
 * shows the shared captcha and sends its code. A submit clears errors, checks the input, shows a
 * progress dialog and calls the view model, and failures come back through errorLiveData to
 * handleError.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.apputils.ui.hideKeyboard
import pl.draribex.foapp.domain.model.CaptchaType
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.OnboardingPasswordStepFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel

import timber.log.Timber

class OnboardingPasswordStepFragment : BaseFragment() {
    /**
     * Activity-scoped and passed to the step view model as its constructor parameter.
     */
    private val processViewModel: OnboardingProcessViewModel by sharedViewModel()
    private val viewModel: OnboardingPasswordStepViewModel by viewModel { parametersOf(processViewModel) }
    /**
     * Activity-scoped captcha state that this fragment loads, reads and reloads.
     */
    private val captchaViewModel: CaptchaViewModel by sharedViewModel()
    private var binding: OnboardingPasswordStepFragmentBinding by autoCleared()

    private val args: OnboardingPasswordStepFragmentArgs by navArgs()
    /**
     * Set once in onViewCreated, so reading useCaptcha before then throws, as lateinit is still
     * uninitialized.
     */
    private lateinit var flowType: PasswordSetupFlow

    // Captcha is required only when changing an existing password
    private val useCaptcha get() = flowType == PasswordSetupFlow.OLD_PASSWORD

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingPasswordStepFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.errorLiveData.observe(viewLifecycleOwner, ::handleError)

        // Only null picks OLD_PASSWORD. An empty token string still selects RESET_TOKEN, and
        // onResume then reports it as blank.
        flowType = if (args.passwordResetToken != null) {
            PasswordSetupFlow.RESET_TOKEN
        } else {
            PasswordSetupFlow.OLD_PASSWORD
        }

        with(binding) {
            captchaFragment.isVisible = useCaptcha

            if (useCaptcha) {
                captchaViewModel.loadCaptcha(CaptchaType.PASSWORD)
                // When the captcha is shown, the repeated-password field gets no specific IME
                // action.
                repeatedPassword.imeOptions = EditorInfo.IME_NULL
            }

            continueButton.setOnClickListener {
                setPassword()
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs
            // after the submit attempt.
            repeatedPassword.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                setPassword()
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.reportShowAppView()

        // This runs on every resume, so a blank argument shows its error again each time the
        // screen returns. It does not block submitting.
        when (flowType) {
            PasswordSetupFlow.RESET_TOKEN -> {
                Timber.d("passwordResetToken set=${!args.passwordResetToken.isNullOrBlank()}")
                if (args.passwordResetToken.isNullOrBlank()) {
                    showGeneralError(R.string.subscriber_password_token_blank)
                }
            }
            PasswordSetupFlow.OLD_PASSWORD -> {
                Timber.d("oldPassword set=${!args.oldPassword.isNullOrBlank()}")
                if (args.oldPassword.isNullOrBlank()) {
                    showGeneralError(R.string.subscriber_invalid_login_or_password)
                }
            }
        }
    }

    override fun onPause() {
        hideKeyboard(binding.root)

        super.onPause()
    }

    /**
     * Null editable text becomes an empty string, which validateInput then rejects as blank.
     */
    private fun getNewPassword() = binding.password.text?.toString() ?: ""

    private fun getRepeatedPassword() = binding.repeatedPassword.text?.toString() ?: ""

    private fun setPassword() {
        clearErrors()

        val newPassword = getNewPassword()
        val repeatedPassword = getRepeatedPassword()
        // This is null when the captcha is off. validateInput checks the code only when useCaptcha
        // is true.
        val captchaCode = if (useCaptcha) captchaViewModel.getCaptchaCode() else null

        Timber.d("captchaCode=$captchaCode")

        // For example, "abc" and "abd" fail the mismatch check, so no dialog is shown and nothing
        // is sent.
        if (!validateInput(newPassword, repeatedPassword, captchaCode)) return

        // The dialog stays up until handleError hides it on failure.
        showProgressDialog()
        when (flowType) {
            PasswordSetupFlow.RESET_TOKEN -> {
                // A null token is sent as an empty string, and onResume has already flagged a
                // blank one.
                viewModel.setPasswordByResetToken(newPassword, args.passwordResetToken ?: "")
            }
            PasswordSetupFlow.OLD_PASSWORD -> {
                viewModel.setPasswordByChangingOld(
                    newPassword,
                    args.oldPassword ?: "",
                    captchaCode ?: ""
                )
            }
        }
    }

    /**
     * Checks run in order and only the first failure is shown: blank fields, then a mismatch, then
     * a blank captcha code when the captcha is used. Whitespace-only input counts as blank.
     */
    private fun validateInput(password: String, repeatedPassword: String, captcha: String? = null) = when {
        password.isBlank() || repeatedPassword.isBlank() -> {
            showGeneralError(R.string.subscriber_password_blank)
            false
        }
        password != repeatedPassword -> {
            showGeneralError(R.string.onboarding_set_up_password_mismatch)
            false
        }
        useCaptcha -> {
            when {
                captcha.isNullOrBlank() -> {
                    showGeneralError(R.string.captcha_blank)
                    false
                }
                else -> true
            }
        }
        else -> true
    }

    private fun handleError(exception: Throwable) {
        hideProgressDialog()
        // A new captcha is requested after each failure in the old-password flow.
        if (useCaptcha) captchaViewModel.reloadCaptcha()
        showGeneralError(exception)
    }

    companion object {
        fun newInstance(oldPassword: String? = null, passwordResetToken: String? = null) =
            OnboardingPasswordStepFragment().apply {
                // The arguments are passed by position, token first and old password second, which
                // is the reverse of newInstance's parameter order.
                arguments = OnboardingPasswordStepFragmentArgs(passwordResetToken, oldPassword).toBundle()
            }

        /**
         * Chosen in onViewCreated. OLD_PASSWORD also turns on the captcha.
         */
        enum class PasswordSetupFlow { RESET_TOKEN, OLD_PASSWORD }
    }
}
