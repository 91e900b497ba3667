/*
 * Shows a captcha image with an input field and a reload button, all bound to a CaptchaViewModel
 * shared with the host activity. Observers are tied to the view lifecycle, so they stop when the
 * view is destroyed. Each new bitmap resizes the image view before it is displayed. When the
 * fragment detaches, it clears the shared captcha state.
 */
package pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import pl.draribex.foapp.app.ResUtils
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.databinding.OnboardingCaptchaFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment

class CaptchaFragment : BaseFragment() {

    /**
     * getSharedViewModel returns the instance scoped to the host activity, so other fragments
     * there see the same captcha. NONE skips locking because it is only accessed from the main
     * thread.
     */
    private val viewModel: CaptchaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<CaptchaViewModel>()
    }

    private var binding: OnboardingCaptchaFragmentBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
        Bundle?
    ): View {
        binding = OnboardingCaptchaFragmentBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            showGeneralError(it)
        })

        binding.captchaReloadButton.setOnClickListener {
            viewModel.reloadCaptcha()
        }

        viewModel.captchaBitmapLiveData.observe(viewLifecycleOwner) {
            showCaptchaBitmap(it)
        }
    }

    override fun onDetach() {
        // Clears the bitmap and typed text before detaching, so the next screen using this shared
        // view model starts without the old captcha.
        viewModel.release()

        super.onDetach()
    }

    //loaded bitmap has pixel sizes, layout size expects dp,
    //so conversion is needed, otherwise image has wrong size
    private fun showCaptchaBitmap(bitmap: Bitmap) {
        val imageView = binding.captchaImageView
        val layoutParams = imageView.layoutParams
        // For example, a 120x40 bitmap gets layout dimensions of dpToPx(120) by dpToPx(40).
        layoutParams.width = ResUtils.dpToPx(bitmap.width)
        layoutParams.height = ResUtils.dpToPx(bitmap.height)

        imageView.layoutParams = layoutParams
        imageView.setImageBitmap(bitmap)
    }
}
