/*
 * Converts legacy Season objects into SeasonUi models field by field, either singly or as a list.
 * A null list gives an empty list.
 */
@file:Suppress("RedundantVisibilityModifier")

package pl.prilatro.redcdn.portal.converter

import kotlin.jvm.JvmStatic
import pl.draribex.foapp.view.mobile.gui.model.SeasonUi
import pl.prilatro.redcdn.portal.models.Season

object SeasonUiMapper {

    public fun map(legacySeason: Season): SeasonUi =
        SeasonUi(
            seriesId = legacySeason.seriesId,
            seasonId = legacySeason.id,
            seasonNumber = legacySeason.number,
            showSeasonNumber = legacySeason.showSeasonNumber
        )

    /**
     * Of the two overloads, only the list overload is exposed as a static method to Java callers.
     */
    @JvmStatic
    public fun map(seasons: List<Season>?): List<SeasonUi> =
        seasons?.map { map(it) } ?: emptyList()

}
