/*
 * Collects an SMS code for the phone number passed in the navigation arguments and asks a
 * per-screen view model to verify it, showing a progress dialog while the request runs. Each
 * attempt clears old errors, trims the entered text and stores it on the shared onboarding process
 * view model. Only a non-blank code is sent to the step view model for verification. Failures come
 * back through errorLiveData, which hides the dialog and shows a message. On resume the screen
 * view is reported and the code field is focused; on pause the keyboard is hidden.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.apputils.ui.doAfterLayout
import pl.draribex.foapp.apputils.ui.hideKeyboard
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.OnboardingPhoneVerificationStepFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel
import timber.log.Timber

class OnboardingPhoneVerificationStepFragment : BaseFragment() {

    companion object {
        /**
         * Builds the same argument bundle that navArgs reads, so args resolves whether the
         * fragment is created here or by navigation.
         */
        fun newInstance(phoneWithPrefix: String) = OnboardingPhoneVerificationStepFragment().apply {
            arguments = OnboardingPhoneVerificationStepFragmentArgs(phoneWithPrefix = phoneWithPrefix).toBundle()
        }
    }

    private val processViewModel: OnboardingProcessViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<OnboardingProcessViewModel>()
    }

    /**
     * The step view model receives the shared process view model as a parameter, so its first use
     * also resolves the shared one.
     */
    private val viewModel: OnboardingPhoneVerificationStepViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel<OnboardingPhoneVerificationStepViewModel> { parametersOf(processViewModel) }
    }

    private var binding by autoCleared<OnboardingPhoneVerificationStepFragmentBinding>()
    private val args: OnboardingPhoneVerificationStepFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            OnboardingPhoneVerificationStepFragmentBinding.inflate(inflater).also { binding = it }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPhoneNumber(args.phoneWithPrefix)
        // Returning false means the editor action is not consumed, so the keyboard's default
        // handling still runs after verification starts.
        binding.smsCode.setOnEditorActionListener { _, _, _ ->
            verifySmsCode()
            return@setOnEditorActionListener false
        }
        binding.verifyButton.setOnClickListener { verifySmsCode() }
        // Bound to viewLifecycleOwner, so errors stop being delivered once the view is destroyed.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { handleError(it) }
    }

    /**
     * Null text becomes an empty string and whitespace is trimmed, so an input of "  " yields ""
     * and fails validation.
     */
    private fun getSmsCode(): String = binding.smsCode.text?.toString()?.trim() ?: ""

    private fun verifySmsCode() {
        clearErrors()
        val smsCode = getSmsCode()
        Timber.d("smsCode length=${smsCode.length}")

        // The code is stored before validation, so a blank code still replaces any earlier value
        // on the process view model.
        processViewModel.verificationCode = smsCode

        if(validateInput(smsCode)) {
            showProgressDialog()
            viewModel.verifySmsCode(phoneWithPrefix = args.phoneWithPrefix, code = smsCode)
        }
    }

    private fun validateInput(code: String): Boolean {
        var result = true

        // Blank is the only check, so a code such as "12a" passes and is sent for verification.
        if (code.isBlank()) {
            result = false
            showGeneralError(R.string.code_blank)
        }

        return result
    }

    override fun onResume() {
        super.onResume()
        viewModel.reportShowAppView()
        // Focus is requested after layout, once the field has been measured and attached.
        binding.smsCode.doAfterLayout { it.requestFocus() }
    }

    override fun onPause() {
        binding.root.hideKeyboard()
        super.onPause()
    }

    private fun handleError(exception: Throwable) {
        hideProgressDialog()

        when {
            // A wrong login or password error from the network layer is shown as an invalid
            // verification code; every other failure uses the general error display.
            exception is NetworkException && exception.errorType == NetworkException.ErrorType.SUBSCRIBER_INVALID_LOGIN_OR_PASSWORD ->
                showGeneralError(R.string.verification_code_invalid)
            else -> showGeneralError(exception)
        }
    }
}
