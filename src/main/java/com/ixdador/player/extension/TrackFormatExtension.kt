/*
 * Turns a track format into a label for the settings screen. The public function dispatches on the
 * sealed subtype. Video gets a resolution and bitrate, audio and subtitles get the language name
 * in the app's current locale, and the "auto" and "disabled" choices use string resources.
 */
package com.ixdador.player.extension

import android.content.Context
import com.ixdador.player.lib.R
import com.ixdador.player.lib.settings.TrackFormat
import java.text.DecimalFormat
import java.util.Locale

/**
 * Shows at most two decimal places, with no trailing zeros, and uses the default locale's decimal
 * separator.
 */
private val mbpsFormat = DecimalFormat("#.##")

/**
 * Any other subtype falls back to the raw track id.
 */
fun TrackFormat.toHumanReadableText(ctx: Context): String = when (this) {
    is TrackFormat.VideoTrackFormat -> toHumanReadableText(ctx)
    is TrackFormat.AudioTrackFormat -> toHumanReadableText(ctx)
    is TrackFormat.TextTrackFormat -> toHumanReadableText(ctx)
    else -> id
}

private fun TrackFormat.VideoTrackFormat.toHumanReadableText(ctx: Context) = when (this) {
    is TrackFormat.VideoTrackFormat.Auto -> {
        ctx.getString(R.string.settings_autoAdaptiveLabel)
    }

    is TrackFormat.VideoTrackFormat.Regular -> {
        // For example, a bitrate of 2_500_000 at height 720 gives "720p, 2.5Mbps". A bitrate of
        // 1_234_567 is shown as "1.23".
        val mbps = mbpsFormat.format(bitrate / 1_000_000.0)

        "${height}p, ${mbps}Mbps"
    }
}

private fun TrackFormat.TextTrackFormat.toHumanReadableText(ctx: Context) = when (this) {
    is TrackFormat.TextTrackFormat.Disabled -> {
        ctx.getString(R.string.settings_disabledSubtitlesLabel)
    }

    is TrackFormat.TextTrackFormat.Regular -> {
        // The language code is named in the app's own display language. For example, "de" shown
        // under an English locale reads "German".
        val locale = Locale(this.language)

        locale.getDisplayLanguage(ctx.currentLocale)
    }
}

private fun TrackFormat.AudioTrackFormat.toHumanReadableText(ctx: Context): String {
    val locale = Locale(this.language)

    return locale.getDisplayLanguage(ctx.currentLocale)
}
