package pl.draribex.foapp.domain.interactor.ixdador.product.serial

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Season
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode

/**
 * Get pair with all serial seasons and episodes for current season
 *
 * @param episode is a currently selected episode
 * @see GetSeasonEpisodesUseCase
 * @see GetSerialSeasonsUseCase
 */
class GetSeasonsAndCurrentSeasonEpisodesUseCase(
    private val getSerialSeasonsUseCase: GetSerialSeasonsUseCase,
    private val getSeasonEpisodesUseCase: GetSeasonEpisodesUseCase
) {

    // FIXME: do not return a Pair, make explicit dataclass instead
    operator fun invoke(episode: Episode): Single<Pair<List<Season>, List<Episode>>> {
        // Single.zip subscribes to both requests and emits the pair only when both succeed. If
        // either fails, the result fails with that error and the other value is dropped.
        return Single.zip(
            getSerialSeasonsUseCase(episode.serialId),
            getSeasonEpisodesUseCase(episode.serialId, episode.seasonId),
            BiFunction
            { seasons: List<Season>, currentSeasonEpisodes: List<Episode> ->
                seasons to currentSeasonEpisodes
            })
    }
}
