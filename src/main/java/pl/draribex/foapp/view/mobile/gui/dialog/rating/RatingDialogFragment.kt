/*
 * Shows a product's overall rating together with the user's own rating in a dialog built from a
 * data-bound layout that is driven by RatingViewModel. onCreateDialog inflates the binding,
 * subscribes to the view model's events and then asks it to load the stored rating, which fills
 * the rating bar and the overall-rating text. A successful send or delete shows a toast and closes
 * the dialog, and any error shows a general error and closes it too. The observers are bound to
 * the activity's lifecycle, so they are removed when the dialog is dismissed and when it is
 * destroyed.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import org.koin.androidx.viewmodel.ext.android.getViewModel

import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SendRatingDialogBinding
import pl.draribex.foapp.view.mobile.gui.dialog.BaseDialogFragment
import pl.draribex.foapp.view.mobile.gui.model.ProductUi

/**
 * Dialog for requesting new, opinion about product, or show selected values
 */

class RatingDialogFragment : BaseDialogFragment<RatingDataViewConfig>() {

    private var binding: SendRatingDialogBinding by autoCleared()
    /**
     * Holds the last rating delivered by initRatingLiveEvent. It stays 0 until that event arrives,
     * and any value below 1 counts as having no own rating.
     */
    private var ownRatingValue: Int = 0

    @Suppress("kotlin:S1192")
    companion object {
        const val TAG = "RatingDialogFragment_TAG"
        /**
         * Used as the denominator when only the own rating is shown, so a rating of 4 is displayed
         * as 4.0.
         */
        const val ONLY_OWN_SCORE_DENOMINATOR: Long = 1

        @JvmStatic
        fun newInstance(productId: ProductUi): RatingDialogFragment {
            val fr = RatingDialogFragment()
            fr.appendArgs(RatingDataViewConfig(productId))
            return fr
        }
    }

    /**
     * NONE skips lazy's locking, so this must only be read from one thread. It is first read in
     * onCreateDialog.
     */
    private val sendProductRatingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RatingViewModel>()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.send_rating_dialog,
            null,
            false
        )

        binding.viewModel = sendProductRatingViewModel
        binding.data = viewConfig

        builder.setView(binding.root)
        // This runs after binding is assigned because the observers write into the binding. It
        // also runs before getProductRating starts the request whose result they display.
        registerLiveData()

        sendProductRatingViewModel.getProductRating(viewConfig.productUi.productId)

        return builder.create().apply {
            // Tapping outside cancels the dialog, and that passes through onDismiss, which
            // unregisters the observers.
            setCanceledOnTouchOutside(true)
        }
    }

    private fun registerLiveData() {
        // Each observer uses the activity as its lifecycle owner, so it stays active after this
        // dialog closes unless unregisterLiveData removes it.
        sendProductRatingViewModel.initRatingLiveEvent
            .observe(requireActivity(), Observer { rating ->
                updateRatingBar(rating)
            })

        sendProductRatingViewModel.sendRatingSuccessLiveEvent
            .observe(requireActivity(), Observer {
                onChangeRatingSuccesfull(R.string.send_rating_succesfull)
            })

        sendProductRatingViewModel.deleteRatingSuccessLiveEvent
            .observe(requireActivity(), Observer {
                onChangeRatingSuccesfull(R.string.delete_rating_succesfull)
            })

        sendProductRatingViewModel.errorLiveData.observe(requireActivity(), Observer { error ->
            showGeneralError(error)
            dismiss()
        })
    }

    private fun onChangeRatingSuccesfull(toastTextId: Int) {
        showToastMessage(toastTextId)
        dismiss()
    }

    private fun showToastMessage(
        messageId: Int
    ) {
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
    }

    private fun unregisterLiveData() {
        sendProductRatingViewModel.apply {
            initRatingLiveEvent.removeObservers(requireActivity())
            sendRatingSuccessLiveEvent.removeObservers(requireActivity())
            deleteRatingSuccessLiveEvent.removeObservers(requireActivity())
            errorLiveData.removeObservers(requireActivity())
        }
    }

    /**
     * Shows the overall rating (score counter / score denominator); without a product score
     * the user's own rating is used alone.
     */
    private fun setupOverallRating() {

        // Shows the prompt text only when the product has no score and no own rating of at least 1
        // has been loaded.
        if (!viewConfig.productUi.hasScoreRating && ownRatingValue < 1) {
            binding.overallRating.text = getString(R.string.be_first_to_rate)
        } else {
            // Without a product score, the own rating stands alone: an own rating of 4 gives 4 /
            // 1, shown as "4.0". With a score, the product's values are used even if an own rating
            // exists: 27 / 6 is shown as "4.5".
            val scoreCounter = if (!viewConfig.productUi.hasScoreRating) {
                ownRatingValue.toLong()
            } else {
                viewConfig.productUi.scoreCounter
            }

            val scoreDenominator = if (!viewConfig.productUi.hasScoreRating) {
                ONLY_OWN_SCORE_DENOMINATOR
            } else {
                viewConfig.productUi.scoreDenominator
            }

            binding.overallRating
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_baseline_star,
                    0
                )

            binding.overallRating.text = String.format(
                "%.1f",
                RatingUtils.computeOverallRating(
                    scoreCounter,
                    scoreDenominator
                )
            )
        }
    }

    private fun updateRatingBar(rating: Int) {
        // The rating is stored before setupOverallRating runs because that method reads
        // ownRatingValue.
        ownRatingValue = rating
        setupOverallRating()

        binding.ratingBar.rating = rating.toFloat()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Both onDismiss and onDestroy remove every observer registered for the activity on the
        // four events. This stops callbacks from reaching a dialog that is gone.
        unregisterLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterLiveData()
    }
}
