/*
 * Joins episodes and seasons from two sources into one pair, swapping their order so that seasons
 * come first, as EpisodesSectionMapper expects.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.functions.BiFunction
import pl.draribex.foapp.domain.model.redgalaxyitem.playbackable.Episode
import pl.draribex.foapp.view.mobile.gui.screen.details.model.item.SeasonUi

internal object SectionWithEpisodesZipper : BiFunction<List<Episode>, List<SeasonUi>, Pair<List<SeasonUi>, List<Episode>>> {
    override fun apply(episodes: List<Episode>, seasons: List<SeasonUi>) = seasons to episodes
}
