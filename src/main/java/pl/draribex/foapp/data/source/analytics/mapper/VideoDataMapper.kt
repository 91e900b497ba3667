/*
 * Flattens a VideoMetaData event and the playable item it refers to into an ordered analytics
 * parameter map. toMap writes fields common to every item first, then season and episode keys for
 * clips and episodes, then descriptive metadata present only on a MediaDescriptionItem. A final
 * step, active only for Firebase Analytics, adds a series title and rewrites or removes the length
 * entry, so it must run after the metadata block.
 */
package pl.draribex.foapp.data.source.analytics.mapper

import pl.draribex.foapp.data.source.utils.addListToMap
import pl.draribex.foapp.data.source.utils.addNumberToMap
import pl.draribex.foapp.data.source.utils.addTextToMap
import pl.draribex.foapp.domain.model.analytics.parameters.VideoMetaData
import pl.draribex.foapp.domain.model.redgalaxyitem.MediaDescriptionItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Serial
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Clip
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Live
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.PlaybackableItem
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Programme
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Vod
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.isCatchup
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.isLive

internal object VideoDataMapper {

    /** @param isForFirebaseAnalytics set true if data are used for Firebase Analytics (google) */
    fun toMap(
        videoMetaData: VideoMetaData,
        isForFirebaseAnalytics: Boolean = false
    ): Map<String, Any> = with(videoMetaData) { linkedMapOf<String, Any>().apply {
        // linkedMapOf keeps keys in insertion order: common fields first, then type-specific ones,
        // then metadata. All fields below are read from videoMetaData through the with receiver.
        addTextToMap(TITLE, getTitle(product), this)
        addTextToMap(ID, product.id, this)
        // analyticsAssetType returns null for item types it does not list.
        addTextToMap(TYPE, analyticsAssetType(product), this)
        addTextToMap(CHANNEL, getLiveTitle(product), this)
        addTextToMap(TIME_OF_PAUSE, timeOfPause, this)
        addTextToMap(TIME_OF_STOP, timeOfStop, this)
        addTextToMap(TIME_OF_BUFFERING, timeOfBuffering, this)
        addNumberToMap(BUFFERING_DURATION, bufferingDuration, this)
        addTextToMap(TIME_OF_ERROR, timeOfError, this)
        addTextToMap(ERROR_CODE, errorCode, this)
        addTextToMap(STREAM_QUALITY, streamQuality, this)
        // The val re-binds product locally so the branches can smart-cast it. Items that are
        // neither Clip nor Episode get no season, series or episode keys.
        when (val product = product) {
            is Clip -> {
                addNumberToMap(SEASON_ID, product.relatedSeasonId, this)
                addNumberToMap(SEASON_NUMBER, product.relatedSeasonNumber, this)
                addNumberToMap(SERIES_ID, product.relatedSerialId, this)
                addNumberToMap(EPISODE, product.relatedEpisodeNumber, this)
            }

            is Episode -> {
                addNumberToMap(SEASON_ID, product.seasonId, this)
                addNumberToMap(SEASON_NUMBER, product.seasonNumber, this)
                // Unlike the clip branch, an episode's serialId goes through addTextToMap under
                // the same SERIES_ID key.
                addTextToMap(SERIES_ID, product.serialId, this)
                addNumberToMap(EPISODE, product.episodeNumber, this)
            }
        }
        (product as? MediaDescriptionItem)?.let {
            // LENGTH holds the raw duration here. In Firebase mode, addFirebaseExclusiveParams
            // later removes it for Live items or sets it again as an HH:MM:SS string.
            addTextToMap(LENGTH, it.duration, this)
            addTextToMap(CATEGORY, it.mainCategory.key, this)
            addListToMap(GENRES, it.genres.map { genre -> genre.key }, this)
            addTextToMap(STUDIO, it.provider?.key, this)
            addTextToMap(PRODUCERS, it.production?.key, this)
            addListToMap(DIRECTORS, it.directors, this)
            addListToMap(SCREENWRITERS, it.screenWriters, this)
            addListToMap(CAST, it.actors, this)
            addListToMap(COUNTRIES, it.countries, this)
            addTextToMap(PRODUCTION_YEAR, it.year, this)
            addNumberToMap(AGE_LIMIT, it.rating, this)
        }
        // Must stay last, since it removes or replaces the LENGTH entry written above.
        addFirebaseExclusiveParams(product, this, isForFirebaseAnalytics)
    } }

    private fun addFirebaseExclusiveParams(
        product: PlaybackableItem,
        videoParamMap: MutableMap<String, Any>,
        isForFirebaseOnly: Boolean
    ) {
        if (!isForFirebaseOnly) return
        // Only episodes supply a value here; for every other item the argument is null.
        addTextToMap(
            SERIES_TITLE,
            (product as? Episode)?.let { getTitleByType(it) },
            videoParamMap)
        // Live items lose LENGTH entirely. Every other item gets the formatted duration, which is
        // 00:00:00 when durationSeconds falls back to 0.
        if (product is Live) {
            videoParamMap.remove(LENGTH)
        } else {
            addTextToMap(LENGTH, product.getDurationAsHMSTime(), videoParamMap)
        }
    }

    /**
     * A Programme counts as LIVE only when it is live and not catch-up, because isCatchup is
     * checked first. An item matching none of the listed types yields null.
     */
    private fun analyticsAssetType(asset: PlaybackableItem): String? = when (asset) {
        is Live -> "LIVE"
        is Programme -> when {
            asset.isCatchup() -> "PROGRAMME"
            asset.isLive() -> "LIVE"
            else -> "PROGRAMME"
        }
        is Vod -> "VOD"
        is Episode -> "EPISODE"
        is Serial -> "SERIAL"
        is Clip -> "CLIP"
        else -> null
    }

    /**
     * Public, and used here for the Firebase series title. An episode reports originalSerialTitle
     * when it is non-empty, otherwise serialTitle; any other item falls back to getTitle.
     */
    fun getTitleByType(item: PlaybackableItem): String? = when (item) {
        is Episode -> (if (item.originalSerialTitle.isNotEmpty()) item.originalSerialTitle else item.serialTitle)
        else -> getTitle(item)
    }

    /**
     * Prefers the originalTitle of a MediaDescriptionItem. A null or empty original title, or an
     * item of another type, yields asset.title.
     */
    private fun getTitle(asset: PlaybackableItem): String? =
        ((asset as? MediaDescriptionItem)?.originalTitle).let { if (it.isNullOrEmpty()) asset.title else it }

    private fun getLiveTitle(asset: PlaybackableItem): String? = when (asset) {
        is Live -> asset.title
        is Programme -> asset.ottLiveTitle
        else -> null
    }

    /**
     * For example, 3725 seconds gives 01:02:05. Hours are not wrapped, so 90000 seconds gives
     * 25:00:00.
     */
    private fun PlaybackableItem.getDurationAsHMSTime(): String =
        String.format(
            "%02d:%02d:%02d",
            durationSeconds / 3600,
            (durationSeconds / 60) % 60,
            (durationSeconds % 60)
        )

    /**
     * Falls back to 0 when either the cast or the duration yields null.
     */
    private val PlaybackableItem.durationSeconds: Int
        get() = (this as? MediaDescriptionItem)?.duration ?: 0

    private const val TITLE = "param_title"
    private const val ID = "param_id"
    private const val TYPE = "param_type"
    private const val CHANNEL = "param_channel"
    private const val TIME_OF_PAUSE = "param_time_of_pause"
    private const val TIME_OF_STOP = "param_time_of_stop"
    private const val TIME_OF_BUFFERING = "param_time_of_buffering"
    private const val TIME_OF_ERROR = "param_time_of_error"
    private const val BUFFERING_DURATION = "param_buffering_duration"
    private const val ERROR_CODE = "param_error_code"
    private const val STREAM_QUALITY = "param_stream_quality"
    private const val SEASON_ID = "param_season_id"
    private const val SEASON_NUMBER = "param_season"
    private const val SERIES_ID = "param_series"
    private const val SERIES_TITLE = "param_series_title"
    private const val EPISODE = "param_episode"
    private const val LENGTH = "param_length"
    private const val CATEGORY = "param_category"
    private const val GENRES = "param_genres"
    private const val STUDIO = "param_studio"
    private const val PRODUCERS = "param_producers"
    private const val DIRECTORS = "param_directors"
    private const val SCREENWRITERS = "param_screenwriters"
    private const val CAST = "param_cast"
    private const val COUNTRIES = "param_countries"
    private const val PRODUCTION_YEAR = "param_production_year"
    private const val AGE_LIMIT = "param_age_limit"
    const val VIDEO_PROGRESS = "param_progress"
}
