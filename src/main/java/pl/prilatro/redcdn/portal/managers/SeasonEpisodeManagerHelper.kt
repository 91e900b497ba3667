/*
 * Finds a serial's starting episode: the lowest episode number in the lowest-numbered season, else
 * the first episode of the first season in the episodes map, else null when that is empty or no
 * product loader exists.
 */
package pl.prilatro.redcdn.portal.managers

import pl.prilatro.redcdn.portal.models.Episode
import timber.log.Timber

fun SeasonEpisodeManager.getFirstOrAnyAvailableEpisodeOrNull(serialId: Int): Episode? {
    val productLoader = getProductLoader(serialId) ?: return null
    // Any exception thrown by these lookups becomes null, which sends control to the fallback
    // below.
    val episode = runCatching {
        val seasonId = productLoader.seasons?.minByOrNull { it.number }?.id
        productLoader.episodes?.get(key = seasonId)
            ?.minByOrNull { it.episode }
    }.getOrNull()
    return if (episode == null) {
        val anySeasonWithEpisodes = productLoader.episodes?.values?.firstOrNull()
        val firstEpisodeAvailable = anySeasonWithEpisodes?.firstOrNull()
        Timber.w("Couldn't find first episode, tried to get any: episode.id=${firstEpisodeAvailable?.id}")
        firstEpisodeAvailable
    } else {
        episode
    }
}
