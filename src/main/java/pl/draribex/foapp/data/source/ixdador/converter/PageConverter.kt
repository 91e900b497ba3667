/*
 * Turns a page response pojo into a domain Page that holds its converted items and paging
 * metadata. Each missing part becomes an empty list or zero.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PagePojo
import pl.draribex.foapp.domain.model.pagging.Page
import pl.draribex.foapp.domain.model.pagging.PageMetadata
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

object PageConverter: Converter<Void, PagePojo, Page> {

    override fun pojoToDomain(pojoModel: PagePojo): Page {
        val items: List<IxdaDorItem> = IxdaDorItemConverter.pojoListToDomainList(pojoModel.items ?: emptyList())
        // A missing meta block gives PageMetadata(0, 0, 0), so callers cannot tell an absent block
        // from one that reports zero results.
        val meta = PageMetadata(pojoModel.meta?.firstResult ?: 0, pojoModel.meta?.maxResults ?: 0, pojoModel.meta?.totalCount ?: 0)
        return Page(items, meta)
    }
}
