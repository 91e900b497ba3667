/*
 * Shows a confirmation dialog whose bound view model reports accept or dismiss as one-shot events,
 * which the fragment turns into a callback and a dismissal. onCreateDialog inflates the layout,
 * hands it the view model and starts observing actionLiveData. ACCEPT calls the callback given to
 * newInstance and then dismisses, while DISMISS only dismisses. The observer is tied to the host
 * activity's lifecycle and is removed in onDestroy.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.adult

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.ui.EmptyViewConfig
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.AdultContentDialogBinding
import pl.draribex.foapp.view.mobile.gui.dialog.BaseDialogFragment

class AdultContentDialogFragment : BaseDialogFragment<EmptyViewConfig>() {

	private val viewModel: AdultContentViewModel by viewModel()

	private var binding: AdultContentDialogBinding by autoCleared()

	/**
	 * Set only by newInstance, so a fragment created any other way leaves it uninitialized.
	 */
	private lateinit var callback: OnAdultContentCallback

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder = AlertDialog.Builder(requireContext())
		// Inflated with no parent because the AlertDialog, not a container, owns this view.
		binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.adult_content_dialog, null, false)
		binding.viewModel = viewModel
		builder.setView(binding.root)
		registerLiveData()
		val dialog = builder.create()
		dialog.setCanceledOnTouchOutside(true)
		return dialog
	}

	private fun registerLiveData() {
		viewModel.actionLiveData.observe(
			requireActivity(),
			{ actionType: AdultContentViewModel.AdultContentActionType? ->
				handleClick(
					actionType!!
				)
			}
		)
	}

	private fun handleClick(actionType: AdultContentViewModel.AdultContentActionType) {
		when (actionType) {
			AdultContentViewModel.AdultContentActionType.ACCEPT -> onAccept()
			AdultContentViewModel.AdultContentActionType.DISMISS -> onNotAccept()
			else -> {
			}
		}
	}

	private fun onAccept() {
		// With no callback set, accepting behaves the same as dismissing.
		if (::callback.isInitialized) callback.onAccepted()
		dismiss()
	}

	private fun onNotAccept() {
		dismiss()
	}

	interface OnAdultContentCallback {
		fun onAccepted()
	}

	private fun unregisterLiveData() {
		// Removes every observer registered with the activity as owner, including the one added in
		// registerLiveData.
		viewModel.actionLiveData.removeObservers(requireActivity())
	}

	override fun onDestroy() {
		super.onDestroy()
		unregisterLiveData()
	}

	companion object {
		@JvmStatic
		fun newInstance(callback: OnAdultContentCallback): AdultContentDialogFragment {
			val fragment = AdultContentDialogFragment()
			fragment.callback = callback
			return fragment
		}
	}
}
