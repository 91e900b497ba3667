/*
 * Common type for details screen rows, each reporting one Type constant as its enumItem.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details.model.row

import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem

interface DetailsRow :
    EnumRenderableListItem<DetailsRow.Type> {

    enum class Type {
        SEASONS_WITH_EPISODES,
        CLIPS,
        RECOMMENDATIONS,
        PROGRAMMES,
        ADVERT,
    }
}
