package pl.draribex.foapp.app

import pl.draribex.foapp.ui_res.R

object StringUtils {

    private fun getString(textId: Int) = ResProvider.getString(textId)

    /**
     * Converts time in seconds into human readable form.
     *
     * @param durationSec Duration in seconds.
     * @return Duration in human readable form.
     */
    @JvmStatic
    fun formatDurationFromSecondsWithNames(durationSec: Int): String {
        // For example, 3725 s gives 1 h, 2 min, 5 s; minutes wrap at 60.
        val seconds = durationSec % 60
        val minutes = durationSec / 60 % 60
        val hours = durationSec / 3600
        // Under an hour the hour field is dropped: 125 s gives 2 min 5 s.
        return if (hours > 0)
            String.format(getString(R.string.format_duration_hms_with_names), hours, minutes, seconds)
        else
            String.format(getString(R.string.format_duration_no_h_ms_with_names), minutes, seconds)
    }
}
