/*
 * Picks which episode of a serial to play. If the user has WATCHED bookmarks on episodes of that
 * serial, the most recently modified one decides; otherwise the pick is the first episode of the
 * lowest-numbered season. Each outer invoke builds a fresh PerInvokeWorker, so the bookmark and
 * season caches it fills last only for that one lookup. Seasons and episodes passed in as
 * prefetched lists are used instead of repository calls.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.IsFullyWatchedUseCase
import pl.draribex.foapp.domain.model.Bookmark
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.domain.repo.BookmarkRepo
import pl.draribex.foapp.domain.repo.IxdaDorItemRepo

class GetPlaybackableEpisodeInSerialUseCase(
    private val repo: IxdaDorItemRepo,
    private val bookmarkRepo: BookmarkRepo,
    private val isFullyWatched: IsFullyWatchedUseCase
) {

    operator fun invoke(
        serialId: Int,
        prefetchedSeasons: List<Season>? = null,
        prefetchedEpisodes: List<Episode>? = null
    ): Single<Episode> = PerInvokeWorker(serialId, prefetchedSeasons, prefetchedEpisodes)()

    inner class PerInvokeWorker(
        val serialId: Int,
        private val prefetchedSeasons: List<Season>? = null,
        private val prefetchedEpisodes: List<Episode>? = null
    ) {

        operator fun invoke(): Single<Episode> {
            return getBookmarksForSerial()
                .flatMap { bookmarksForSerial ->
                    val lastBookmarkedEpisode = bookmarksForSerial.maxBy { it.modifiedAt }
                    if (lastBookmarkedEpisode != null) {
                        getPlaybackableEpisodeByBookmark(lastBookmarkedEpisode)
                    } else {
                        getFirstPlaybackableEpisode()
                    }
                }
        }

        private var serialBookmarks: List<Bookmark>? = null

        private fun getBookmarksForSerial(): Single<List<Bookmark>> {
            return when {
                // The cache is set by doOnSuccess below. Only the first emission of the tracking
                // stream is taken, and firstOrError fails the Single if that stream completes
                // without one.
                serialBookmarks != null -> Single.just(serialBookmarks)
                else ->
                    bookmarkRepo.trackBookmarksByType(Bookmark.Type.WATCHED)
                        .firstOrError()
                        .map { bookmarks ->
                            bookmarks.filter { bookmark ->
                                bookmark.item is Episode && (bookmark.item as Episode).serialId == serialId
                            }
                        }
                        .doOnSuccess { serialBookmarks = it }
            }
        }

        // first() throws inside map when the seasons or episodes list is empty, so the returned
        // Single fails rather than emitting.
        private fun getFirstPlaybackableEpisode(): Single<Episode> {
            return getSortedSeasons()
                .map { it.first() } // Lowest-numbered season
                .flatMap { firstSeason ->
                    getSortedEpisodesOfSeason(firstSeason.id)
                        .map { it.first() }
                }
        }

        private fun getSortedEpisodesOfSeason(seasonId: Int): Single<List<Episode>> {
            val filteredPrefetchedEpisodes = prefetchedEpisodes
                ?.filter { it.seasonId == seasonId }
                ?.sortedBy { it.episodeNumber }

            // Falls back to the repository when nothing was prefetched or no prefetched episode
            // belongs to this season. The repository result is sorted the same way, by
            // episodeNumber.
            return if (filteredPrefetchedEpisodes.isNullOrEmpty()) {
                repo.getSeasonEpisodesById(serialId, seasonId)
                    .map { it.sortedBy { it.episodeNumber } }
            } else {
                Single.just(filteredPrefetchedEpisodes)
            }
        }

        private var sortedSeasons: List<Season>? = null

        private fun getSortedSeasons(): Single<List<Season>> {
            return when {
                // Prefetched seasons also go through the number sort before being cached.
                sortedSeasons != null -> Single.just(sortedSeasons)
                else ->
                    (prefetchedSeasons
                        ?.let { Single.just(it) } ?: repo.getSerialSeasonsById(serialId))
                        .map { it.sortedBy { it.number } }
                        .doOnSuccess { sortedSeasons = it }
            }
        }

        private fun getPlaybackableEpisodeByBookmark(lastBookmark: Bookmark): Single<Episode> {
            // The cast holds because getBookmarksForSerial kept only bookmarks whose item is an
            // Episode.
            val bookmarkedEpisode = lastBookmark.item as Episode
            // Moves on to nextEpisode only when the bookmark counts as fully watched and a next
            // episode exists. Otherwise it resumes the bookmarked episode itself.
            return if (isFullyWatched(lastBookmark) && bookmarkedEpisode.nextEpisode != null) {
                Single.just(bookmarkedEpisode.nextEpisode)
            } else {
                Single.just(bookmarkedEpisode)
            }
        }
    }
}
