/*
 * Holds one EPG load result: the selectable days, each live channel with its programmes, and the
 * sections that are not EPG.
 */
package pl.draribex.foapp.domain.interactor.ixdador.product.mapper

import pl.draribex.foapp.domain.model.Day
import pl.draribex.foapp.domain.model.LiveWithProgrammeList
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section

data class EpgDataWithSections(
    val days: List<Day>,
    val epgData: List<LiveWithProgrammeList>,
    val sections: List<Section>
)
