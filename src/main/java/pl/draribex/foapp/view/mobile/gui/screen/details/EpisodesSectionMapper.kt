/*
 * Builds the episodes row for a series details screen from a pair of season UI models and domain
 * episodes. The row title is the localized episodes string, the seasons pass through unchanged and
 * the episodes are converted to generic media items.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.Function
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.model.item.GenericMediaItemUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi
import pl.draribex.foapp.view.mobile.gui.screen.details.model.row.SeasonRowUi

internal object EpisodesSectionMapper :
        Function<Pair<List<SeasonUi>, List<Episode>>, SeasonRowUi> {
    override fun apply(seasonsAndEpisodes: Pair<List<SeasonUi>, List<Episode>>): SeasonRowUi {
        // First holds the seasons and second the episodes, matching the order
        // SectionWithEpisodesZipper emits even though it receives them the other way round.
        val seasons = seasonsAndEpisodes.first
        val episodes = seasonsAndEpisodes.second
        val episodesTitle = ResProvider.getString(R.string.episodes)
        return SeasonRowUi(
                title = episodesTitle,
                seasons = seasons,
                episodes = GenericMediaItemUi.from(episodes)
        )
    }

}
