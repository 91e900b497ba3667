/*
 * Formats screen resolution and stream bitrate as analytics strings, giving null for zero or
 * negative input.
 */
package pl.draribex.foapp.view.mobile.gui.util

object AnalyticUtils {

    fun getResolutionString(width : Int, height : Int) : String? {
        return if (width <= 0 || height <= 0) null else "${width}x$height"
    }

    fun getStreamQuality(bitrate : Int) : String? {
        // 2500000 becomes "2.50 Mbps"; the US locale keeps the decimal point.
        return if (bitrate <= 0) null else String.format(java.util.Locale.US, "%.2f Mbps", bitrate.toFloat() / 1000000)
    }

}
