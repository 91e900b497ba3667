/*
 * Pairs one page of IxdaDorItem results with its paging metadata.
 */
package pl.draribex.foapp.domain.model.pagging

import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

class Page(val items: List<IxdaDorItem>, val meta: PageMetadata)
