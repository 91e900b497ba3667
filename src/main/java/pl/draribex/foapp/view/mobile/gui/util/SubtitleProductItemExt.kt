/*
 * Builds subtitle metadata for a media item according to its concrete type. Programmes show their
 * start time and episodes show season and episode plus year. Any other item shows only its year.
 * Each branch passes its raw values to UiDataFormatter.createMetaData along with resources from
 * ResProvider.
 */
package pl.draribex.foapp.view.mobile.gui.util

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme

fun MediaDescriptionItem.createSubtitleByProductType() =
    when {
        // Programmes use their since timestamp rather than a year, so a broadcast shows when it
        // starts.
        this is Programme -> this.since.createSubtitleForProgramme()
        this is Episode -> this.createSubtitleForEpisode()
        else -> UiDataFormatter.createMetaData(ResProvider.get(), UiRawData.Year(year))
    }

private fun ZonedDateTime.createSubtitleForProgramme() =
    UiDataFormatter.createMetaData(
        ResProvider.get(),
        UiRawData.EpgProgrammeStartTime(this, DateUtils.getLocalShortDateWithTimeFormatter())
    )

private fun Episode.createSubtitleForEpisode() =
    UiDataFormatter.createMetaData(
        ResProvider.get(),
        UiRawData.SeasonAndEpisode(seasonNumber, episodeNumber),
        UiRawData.Year(year)
    )
