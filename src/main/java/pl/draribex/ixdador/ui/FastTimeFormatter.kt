/*
 * Formats a millisecond duration as "H:MM:SS", or "M:SS" when under an hour, and returns an empty
 * string for negative input, reusing one builder that each call clears first.
 */
package pl.draribex.ixdador.ui

object FastTimeFormatter {

    private val fastFormatTimeBuilder: StringBuilder = StringBuilder()

    internal fun format(timeInMs: Long): String {
        fastFormatTimeBuilder.setLength(0)

        if (timeInMs < 0) return ""

        // The names are shifted: "seconds" holds total minutes and "minutes" holds whole hours, so
        // 3725000 ms gives 3725, 62, 1, then sec 5 and min 2, producing "1:02:05".
        val totalSeconds = timeInMs / 1000
        val seconds = totalSeconds / 60
        val minutes = seconds / 60
        val sec = totalSeconds - (seconds * 60)
        val min = seconds - (minutes * 60)
        if (minutes > 0) {
            fastFormatTimeBuilder.append(minutes).append(':')
            if (min < 10) {
                fastFormatTimeBuilder.append('0')
            }
        }
        fastFormatTimeBuilder.append(min).append(':')
        if (sec < 10) {
            fastFormatTimeBuilder.append('0')
        }
        fastFormatTimeBuilder.append(sec)

        return fastFormatTimeBuilder.toString()
    }
}
