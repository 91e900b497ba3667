/*
 * Shows a themed platform date picker for a birth date and returns the picked date through the
 * Fragment Result API. The start date and the upper bound come from the view config, falling back
 * to 1 January 2000 and the current server time. On confirm, onDateSet turns the picker's
 * zero-based month into a one-based one and stores a BirthDate under a single key.
 * setResultListener unpacks it, so the listening fragment must share the dialog's parent
 * FragmentManager.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.subscriber.birthdate

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.dialog.BaseDialogFragment

class BirthDatePickerDialogFragment : BaseDialogFragment<BirthDatePickerViewConfig>(),
    DatePickerDialog.OnDateSetListener {

    override fun getDefaultViewConfig() =
        BirthDatePickerViewConfig(
            initialBirthDate = BirthDate(
                year = DEFAULT_YEAR,
                month = DEFAULT_MONTH,
                day = DEFAULT_DAY
            ),
            maxDate = defaultMaxDate
        )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctw = ContextThemeWrapper(requireContext(), R.style.BirthDatePickerDialog)
        // BirthDate months are 1-based, DatePicker months are 0-based
        return DatePickerDialog(
            ctw,
            this,
            viewConfig.initialBirthDate?.year ?: DEFAULT_YEAR,
            (viewConfig.initialBirthDate?.month ?: DEFAULT_MONTH) - 1,
            viewConfig.initialBirthDate?.day ?: DEFAULT_DAY
        ).apply {
            // The bound is epoch milliseconds and is read each time the dialog is built, so with
            // the default no day after the current server time can be picked.
            datePicker.maxDate = viewConfig.maxDate ?: defaultMaxDate
        }
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // The picker reports March as 2, and it is stored as 3.
        setResult(this, year, month + 1, day)
    }

    companion object {
        private const val DEFAULT_YEAR = 2000
        private const val DEFAULT_MONTH = 1
        private const val DEFAULT_DAY = 1
        private const val DATE_RESULT_KEY = "birthDate"

        fun setResultListener(fragment: Fragment, listener: (BirthDate) -> Unit) {
            // Results whose bundle lacks a BirthDate are dropped without calling the listener.
            fragment.setFragmentResultListener(DATE_RESULT_KEY) { _, bundle ->
                bundle.getParcelable<BirthDate>(DATE_RESULT_KEY)?.let(listener)
            }
        }

        private fun setResult(fragment: Fragment, year: Int, month: Int, day: Int) {
            fragment.setFragmentResult(
                DATE_RESULT_KEY,
                Bundle().apply {
                    putParcelable(DATE_RESULT_KEY, BirthDate(year, month, day))
                }
            )
        }

        private val defaultMaxDate: Long
            get() = ServerTime.inMillis
    }
}
