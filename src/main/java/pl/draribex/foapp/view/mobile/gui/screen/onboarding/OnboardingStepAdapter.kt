/*
 * Supplies the four pages of the onboarding pager and maps each position to a step fragment built
 * from state held in OnboardingProcessViewModel. Positions follow the declaration order of
 * OnboardingStep. The verification and password pages read the view model only when the pager asks
 * for them. Login and registration type must therefore already be set when page 1 is created, or
 * creation throws.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding

import androidx.fragment.app.Fragment
import pl.draribex.foapp.apputils.recyclerview.adapter.FixedFragmentStateAdapter
import pl.draribex.foapp.view.mobile.gui.model.onboarding.RegistrationType
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.password.OnboardingPasswordStepFragment
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.register.OnboardingRegistrationStepFragment
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.usersetup.OnboardingUserSetupStepFragment
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email.OnboardingEmailVerificationStepFragment
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.phone.OnboardingPhoneVerificationStepFragment
import timber.log.Timber

class OnboardingStepAdapter(
    parentFragment: Fragment,
    private val viewModel: OnboardingProcessViewModel
) : FixedFragmentStateAdapter(parentFragment) {

    companion object {
        /**
         * Declaration order matters because createFragment compares positions against ordinal, so
         * reordering the constants reorders the pages.
         */
        enum class OnboardingStep {
            REGISTRATION, VERIFICATION, PASSWORD_SET_UP, USER_SETUP
        }

        /**
         * Must equal the number of OnboardingStep constants, since a larger count sends the extra
         * positions to the else branch, which throws.
         */
        private const val ONBOARDING_STEP_COUNT = 4
    }

    override fun getItemCount(): Int {
        return ONBOARDING_STEP_COUNT
    }

    override fun createFragment(position: Int): Fragment {
        Timber.d("createFragment pos=$position")

        return when (position) {
            OnboardingStep.REGISTRATION.ordinal -> {
                OnboardingRegistrationStepFragment.newInstance()
            }
            OnboardingStep.VERIFICATION.ordinal -> {
                // Both values are read when the page is created, not when the adapter is built, so
                // they must be set before the pager reaches position 1.
                val login = viewModel.login ?: throw IllegalArgumentException("login is null")
                val registrationType =
                    viewModel.registrationType ?: throw IllegalArgumentException("registrationType is null")

                when (registrationType) {
                    RegistrationType.EMAIL -> OnboardingEmailVerificationStepFragment.newInstance(login)
                    RegistrationType.PHONE -> OnboardingPhoneVerificationStepFragment.newInstance(login)
                }
            }
            OnboardingStep.PASSWORD_SET_UP.ordinal -> {
                // A non-blank reset token selects the reset path. A null, empty or whitespace-only
                // token falls through to the other branch, which passes the verification code in
                // as the old password.
                val isFromPasswordResetConfirm = viewModel.passwordResetToken.isNullOrBlank().not()

                if (isFromPasswordResetConfirm) {
                    OnboardingPasswordStepFragment.newInstance(
                        passwordResetToken = viewModel.passwordResetToken
                    )
                } else {
                    OnboardingPasswordStepFragment.newInstance(
                        oldPassword = viewModel.verificationCode
                    )
                }
            }
            OnboardingStep.USER_SETUP.ordinal -> {
                OnboardingUserSetupStepFragment.newInstance()
            }
            else -> throw NotImplementedError("Onboarding fragment for position $position is not implemented")
        }
    }
}
