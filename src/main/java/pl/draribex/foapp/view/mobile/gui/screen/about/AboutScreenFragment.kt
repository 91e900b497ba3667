/*
 * Shows the about screen. HTML text from the view model is rendered into the content view, with
 * images loaded through GlideHtmlImageGetter and links made tappable. Errors go to
 * showGeneralError, and toolbar navigation goes back. Every resume reports a screen view.
 */
package pl.draribex.foapp.view.mobile.gui.screen.about

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.databinding.AboutScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.util.html.GlideHtmlImageGetter

class AboutScreenFragment : BaseFragment() {

    private val viewModel: AboutScreenViewModel by viewModel()
    private var binding: AboutScreenFragmentBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AboutScreenFragmentBinding.inflate(inflater).apply {
            // Link spans from the HTML react to taps only with this movement method set. Without
            // it, links still render but do nothing.
            content.movementMethod = LinkMovementMethod.getInstance()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        with(viewModel) {
            errorLiveData.observe(viewLifecycleOwner) { showGeneralError(it) }
            // Both observers are tied to the view lifecycle, so they stop when the view is
            // destroyed. A recreated view subscribes again.
            aboutLiveData.observe(viewLifecycleOwner, ::onNewAboutContent)
        }
    }

    private fun onNewAboutContent(aboutContent: String) {
        binding.content.let { contentView ->
            val htmlImageGetter = GlideHtmlImageGetter(contentView, 100)
            // A new image getter is built for each content update and bound to the current content
            // view. The null passes no custom tag handler.
            contentView.text = HtmlCompat.fromHtml(aboutContent, FROM_HTML_MODE_LEGACY, htmlImageGetter, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens. The returned Disposable is
        // not kept.
        viewModel.reportShowAppView()
    }
}
