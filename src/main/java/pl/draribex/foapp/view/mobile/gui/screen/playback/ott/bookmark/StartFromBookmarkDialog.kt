/*
 * Shows a dialog asking whether to resume playback at the saved bookmark or start from the
 * beginning. It reads the background image and the bookmark time from the PlaybackViewModel shared
 * with the host activity. Either button replays the current playbackData with useStartTime set to
 * the choice. Closing the dialog in any other way finishes the host activity.
 */
package pl.draribex.foapp.view.mobile.gui.screen.playback.ott.bookmark

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.view.mobile.databinding.PlaybackStartFromBookmarkBinding
import pl.draribex.foapp.view.mobile.gui.screen.playback.PlaybackViewModel

import timber.log.Timber

class StartFromBookmarkDialog : DialogFragment() {

    private var binding: PlaybackStartFromBookmarkBinding by autoCleared()

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<PlaybackViewModel>() }

    /**
     * Stays true until a button is pressed, so a dismissal by back press or outside tap ends
     * playback.
     */
    private var shouldDismissActivity: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaybackStartFromBookmarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.f = this
        binding.bgImgUri = (viewModel.playbackableItem as? MediaDescriptionItem)?.bigBgImageUri
        // Milliseconds are divided down to whole seconds, truncating, so 95_500 ms shows as 95 s;
        // with no playback data or start time it shows 0.
        binding.bookmarkTimeSec = viewModel.playbackData?.startTimeMs?.let { (it / 1000).toInt() } ?: 0
    }

    fun onClickStartFromBeginning() {
        onDecision(false)
    }

    fun onClickStartFromBookmark() {
        onDecision(true)
    }

    private fun onDecision(startFromBookmark: Boolean) {
        Timber.d("onDecision() startFromBookmark=$startFromBookmark")
        // Cleared before dismissing so that onDismiss, which runs as a result, leaves the activity
        // open.
        shouldDismissActivity = false
        // If playbackData is null nothing is played, but the dialog is still dismissed.
        viewModel.playbackData
            ?.copy(useStartTime = startFromBookmark)
            ?.let { viewModel.playItem(it) }
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (shouldDismissActivity){
            Timber.d("onDismiss() - close playback")
            activity?.finish()
        }

        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance(): StartFromBookmarkDialog = StartFromBookmarkDialog()
    }
}
