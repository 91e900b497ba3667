/*
 * Login screen that binds its own LoginScreenViewModel to the layout and reports the outcome to
 * whichever screen listens under LOGIN_RESULT_KEY. A click on the login button starts the view
 * model's login. The fragment observes loginState: on success it posts true and navigates to the
 * section screen, and on failure it posts false and shows the error under the password field.
 * Pressing back posts false before popping, and the activity-scoped MainViewModel is told to hide
 * the toolbar while this screen sets up.
 */
package pl.draribex.foapp.view.mobile.gui.screen.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.MainNavGraphDirections
import pl.draribex.foapp.view.mobile.databinding.LoginScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenFragmentArgs
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.ErrorTextProvider

class LoginScreenFragment : BaseFragment() {

    /**
     * These are the fragment-result key and the bundle key inside it; the bundle value is a
     * Boolean that is true only after a Success state.
     */
    companion object {
        const val LOGIN_RESULT_KEY = "login result key"
        const val LOGIN_RESULT_SUCCESS = "login result val"
    }

    private val viewModel: LoginScreenViewModel by viewModel()
    /**
     * This model is shared with the host activity, so the toolbar mode set here is seen outside
     * this fragment.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    private var binding: LoginScreenFragmentBinding by autoCleared()
    private val args by navArgs<SectionScreenFragmentArgs>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginScreenFragmentBinding.inflate(inflater)
        binding.viewModel = viewModel
        setupUi()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    private fun setupUi() {
        mainViewModel.toolbarMode = MainViewModel.ToolbarMode.Hidden

        // The close button pops the back stack directly, and no fragment result is posted on this
        // path.
        binding.close.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.loginCredentialsButton.setOnClickListener {
            // Both error frames are hidden before each attempt, so a message from an earlier
            // failure does not stay on screen while the new login runs.
            binding.loginErrorFrame.visibility = View.GONE
            binding.passwordErrorFrame.visibility = View.GONE
            viewModel.preformLogin()
        }
        binding.registerLabel.setOnClickListener {
            findNavController().navigate(MainNavGraphDirections.actionGlobalOnboardingProcessFragment())
        }
        // The callback is tied to viewLifecycleOwner, so it is removed when this view is destroyed
        // and back presses then go to other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackCallback()
            }
        })
    }

    private fun loadData() {
        // The observer is bound to the view lifecycle, so it stops with the view; in both branches
        // the result is set before any navigation or error display.
        viewModel.loginState.observe(viewLifecycleOwner, Observer { state ->
            if (state is LoginScreenViewModel.LoginState.Success) {
                setFragmentResult(
                    LOGIN_RESULT_KEY,
                    bundleOf(LOGIN_RESULT_SUCCESS to true)
                )
                findNavController().navigate(MainNavGraphDirections.actionGlobalSectionScreenFragment())
            } else if (state is LoginScreenViewModel.LoginState.Failure) {
                setFragmentResult(
                    LOGIN_RESULT_KEY,
                    bundleOf(LOGIN_RESULT_SUCCESS to false)
                )
                binding.passwordErrorFrame.visibility = View.VISIBLE
                // ErrorTextProvider turns the throwable carried by the Failure state into the
                // single-line text shown under the password field.
                binding.passwordErrorText.text =
                    ErrorTextProvider.get(state.error).singleLineMessageWithPrefixInfo
            }
        })
    }

    /**
     * A back press always reports false, so a listener waiting under LOGIN_RESULT_KEY still gets
     * an answer when the user leaves without logging in.
     */
    private fun onBackCallback() {
        setFragmentResult(
            LOGIN_RESULT_KEY,
            bundleOf(LOGIN_RESULT_SUCCESS to false)
        )
        findNavController().popBackStack()
    }
}
