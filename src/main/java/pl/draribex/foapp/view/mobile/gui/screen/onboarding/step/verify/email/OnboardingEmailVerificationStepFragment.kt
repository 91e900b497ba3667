/*
 * Shows the onboarding email verification screen. It inflates a data-bound layout, passes the
 * email navigation argument into the binding for display, and reports a screen-view event each
 * time it resumes. newInstance builds the fragment outside navigation, using the same argument
 * bundle that navArgs reads.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.step.verify.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.databinding.OnboardingEmailVerificationStepFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment

class OnboardingEmailVerificationStepFragment : BaseFragment() {

    /**
     * Resolved through Koin on first access. NONE skips locking, so this must only be touched from
     * one thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<OnboardingEmailVerificationStepViewModel>() }
    private var binding by autoCleared<OnboardingEmailVerificationStepFragmentBinding>()
    private val args: OnboardingEmailVerificationStepFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingEmailVerificationStepFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading args here goes through fromBundle, which throws if the arguments have no
        // non-null email.
        binding.email = args.email
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume rather than onViewCreated, so coming back to this screen reports
        // the view again.
        viewModel.reportShowAppView()
    }

    companion object {

        fun newInstance(email: String): OnboardingEmailVerificationStepFragment {
            val instance = OnboardingEmailVerificationStepFragment()
            instance.arguments = OnboardingEmailVerificationStepFragmentArgs(email).toBundle()
            return instance
        }
    }
}
