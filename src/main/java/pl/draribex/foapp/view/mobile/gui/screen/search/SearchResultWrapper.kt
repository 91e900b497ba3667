/*
 * Bundles a search query with the items found for it and an optional error; each field defaults to
 * empty or null.
 */
package pl.draribex.foapp.view.mobile.gui.screen.search

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

data class SearchResultWrapper(
    val query: String = "",
    val results: List<IxdaDorItem> = listOf(),
    val throwable: Throwable? = null
)
