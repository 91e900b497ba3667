/*
 * Parses DASH manifests with ExoPlayer's parser but swaps in a different UTC timing element before
 * the manifest is built. First, HTTP-HEAD timing from one time server is rewritten to the http-iso
 * scheme, keeping its value. Then, if a LiveTimeSource is given, a direct timing element built
 * from its clock replaces the manifest's element in three cases: the manifest has none, the
 * override flag is set, or the scheme is not in the listed set. Otherwise the manifest's element,
 * possibly rewritten, is passed through.
 */
package com.ixdador.player.lib.timesource

import android.net.Uri

import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.dash.manifest.Period
import com.google.android.exoplayer2.source.dash.manifest.ProgramInformation
import com.google.android.exoplayer2.source.dash.manifest.ServiceDescriptionElement
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DashManifestParserWithTimeSource(
    private val liveTimeSource: LiveTimeSource?
) : DashManifestParser() {

    /**
     * Formats to whole seconds in UTC with a literal Z, dropping milliseconds; for example, epoch
     * 1000500 ms formats as 1970-01-01T00:16:40Z.
     */
    private val utcTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun buildMediaPresentationDescription(
        availabilityStartTime: Long,
        durationMs: Long,
        minBufferTimeMs: Long,
        dynamic: Boolean,
        minUpdateTimeMs: Long,
        timeShiftBufferDepthMs: Long,
        suggestedPresentationDelayMs: Long,
        publishTimeMs: Long,
        programInformation: ProgramInformation?,
        manifestUtcTiming: UtcTimingElement?,
        serviceDescription: ServiceDescriptionElement?,
        location: Uri?,
        periods: List<Period>
    ): DashManifest {
        // The rewrite runs before the scheme check below, because http-head is not in the listed
        // set and would otherwise always be replaced when a time source exists.
        val fixTimeScheme = if (
            manifestUtcTiming != null &&
            shouldUseIsoSchemeFallback(manifestUtcTiming)
        ) {
            UtcTimingElement(
                "urn:mpeg:dash:utc:http-iso:2014",
                manifestUtcTiming.value
            )
        } else {
            manifestUtcTiming
        }
        return super.buildMediaPresentationDescription(
            availabilityStartTime,
            durationMs,
            minBufferTimeMs,
            dynamic,
            minUpdateTimeMs,
            timeShiftBufferDepthMs,
            suggestedPresentationDelayMs,
            publishTimeMs,
            programInformation,
            if (
                liveTimeSource != null &&
                (fixTimeScheme == null || liveTimeSource.overrideManifest || !isSupportedByExo(fixTimeScheme))
            ) {
                // Without a time source, the manifest's element is kept even when its scheme is
                // unlisted.
                liveTimeSource.toUtcTiming()
            } else {
                fixTimeScheme
            },
            serviceDescription,
            location,
            periods
        )
    }

    /**
     * Reads the provider's time at each manifest build; for example, time 1000500 with offset 500
     * gives 1970-01-01T00:16:40Z.
     */
    private fun LiveTimeSource.toUtcTiming() =
        UtcTimingElement(
            "urn:mpeg:dash:utc:direct:2014",
            utcTimeFormat.format(Date(timeProvider.getEpochTimeMilli() - streamHeadOffsetMs))
        )

    /**
     * Covers the direct, http-iso, http-xsdate and ntp schemes in both 2012 and 2014 forms.
     */
    private fun isSupportedByExo(utcTiming: UtcTimingElement): Boolean = utcTiming.schemeIdUri in listOf(
        "urn:mpeg:dash:utc:direct:2012",
        "urn:mpeg:dash:utc:direct:2014",
        "urn:mpeg:dash:utc:http-iso:2012",
        "urn:mpeg:dash:utc:http-iso:2014",
        "urn:mpeg:dash:utc:http-xsdate:2012",
        "urn:mpeg:dash:utc:http-xsdate:2014",
        "urn:mpeg:dash:utc:ntp:2012",
        "urn:mpeg:dash:utc:ntp:2014"
    )

    // HTTP-HEAD timing from this time server is read as an ISO timing source instead
    private fun shouldUseIsoSchemeFallback(utcTiming: UtcTimingElement): Boolean =
        utcTiming.schemeIdUri.startsWith("urn:mpeg:dash:utc:http-head") &&
        utcTiming.value.endsWith("timeserver.example/utc")
}
