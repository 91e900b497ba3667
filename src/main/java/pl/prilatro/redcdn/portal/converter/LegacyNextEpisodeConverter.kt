/*
 * Builds the Product for a next episode by deep-copying the current episode and overwriting its
 * identity and playback fields from the legacy pojo. Missing values fall back to zero or empty
 * defaults, and the copy's own next-episode pojo is cleared.
 */
package pl.prilatro.redcdn.portal.converter

import pl.prilatro.redcdn.portal.models.NextEpisodePojoLegacy
import pl.prilatro.redcdn.portal.models.Product
import pl.prilatro.redcdn.portal.models.Season

fun legacyPojoToProduct(nextEpisodePojo: NextEpisodePojoLegacy, baseEpisode: Product): Product {
    return baseEpisode.deepCopy().apply {
        id = nextEpisodePojo.id ?: 0
        title = nextEpisodePojo.title ?: ""
        lead = nextEpisodePojo.lead ?: ""
        duration = nextEpisodePojo.duration ?: 0
        bookmarkWatchedMinimumDuration = nextEpisodePojo.bookmarkWatchedMinimumDuration ?: 0L
        episode = nextEpisodePojo.episode ?: 0
        setNextEpisodePojo(null)
        // A Season is created only when the copy or the pojo has season data, and any id or number
        // the pojo lacks is kept from the copy.
        if (season != null || nextEpisodePojo.seasonId != null || nextEpisodePojo.seasonNumber != null) season = (season ?: Season()).apply {
            nextEpisodePojo.seasonId?.let { id = it }
            nextEpisodePojo.seasonNumber?.let { number = it }
        }
    }
}
