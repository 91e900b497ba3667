/*
 * Pairs a name string with an IxdaDorItem.Type to form one search section entry.
 */
package pl.draribex.foapp.domain.model.search

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class SearchSectionItem(
    val name: String,
    val type: IxdaDorItem.Type
)
