/*
 * Runs a multi-step onboarding flow in a ViewPager2 whose pages come from OnboardingStepAdapter,
 * with page changes driven by the shared OnboardingProcessViewModel instead of swipes. Each
 * goToNextStepEvent moves forward one page, and moving past the last page pops this destination
 * off the back stack. A step indicator follows the current page while it is within the indicator's
 * step count and is hidden otherwise. A non-blank password reset token in the navigation arguments
 * sends the pager straight to the password set-up step.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.databinding.OnboardingProcessFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment

class OnboardingProcessFragment : BaseFragment() {

    /**
     * LazyThreadSafetyMode.NONE skips locking because the view model is only resolved from
     * fragment lifecycle callbacks. The adapter gets this same instance, so its pages and this
     * fragment share one view model.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<OnboardingProcessViewModel>()
    }

    private var binding: OnboardingProcessFragmentBinding by autoCleared()

    private val args: OnboardingProcessFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the view model always holds the current
        // argument.
        viewModel.passwordResetToken = args.passwordResetToken
        // A saved state means the fragment is being recreated, so the sign-up form event is
        // reported only on first creation.
        if (savedInstanceState == null) {
            viewModel.reportShowSignUpForm()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return OnboardingProcessFragmentBinding.inflate(inflater).apply {
            binding = this

            // The indicator cannot be tapped and swiping is off, so only goToNextStepEvent and
            // selectStep change the page.
            stepIndicator.isClickable = false
            stepViewPager.isUserInputEnabled = false
            stepViewPager.adapter = OnboardingStepAdapter(
                this@OnboardingProcessFragment,
                viewModel
            )
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.stepViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With stepsCount 3, positions 0 to 2 show the indicator at that step, and
                // position 3 hides it.
                if (position < binding.stepIndicator.stepsCount) {
                    binding.stepIndicator.visibility = View.VISIBLE
                    binding.stepIndicator.currentStepPosition = position
                } else {
                    binding.stepIndicator.visibility = View.GONE
                }
            }
        })

        // This check sits in onViewCreated, so the jump is repeated each time the view is rebuilt
        // while a token is present.
        if (!args.passwordResetToken.isNullOrBlank()) {
            selectStep(OnboardingStepAdapter.Companion.OnboardingStep.PASSWORD_SET_UP.ordinal)
        }

        viewModel.goToNextStepEvent.observe(
            viewLifecycleOwner,
            object : Observer<Unit> {
                override fun onChanged(unit: Unit) {
                    with(binding.stepViewPager) {
                        // With itemCount 4, currentItem 2 goes to page 3, but currentItem 3 gives
                        // 4 < 4, which is false, so the screen is popped. A missing adapter counts
                        // as 0 items and also pops.
                        if (currentItem + 1 < (adapter?.itemCount ?: 0)) {
                            selectStep(currentItem + 1)
                        } else {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        )
    }

    private fun selectStep(step: Int) {
        // Passing false jumps straight to the page without scrolling through the pages in between.
        binding.stepViewPager.setCurrentItem(step, false)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            passwordResetToken: String? = null
        ) = OnboardingProcessFragment().apply {
            // Uses the same bundle format that navArgs reads, so args resolves the token the same
            // way when the fragment is created here.
            arguments = OnboardingProcessFragmentArgs(passwordResetToken).toBundle()
        }
    }
}
