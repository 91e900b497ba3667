/*
 * Converts one page of remote items into AllProductsData, mapping each item through
 * IxdaDorItemConverter and copying the category name, label and id from the request rather than
 * from the page.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.page.PagePojo
import pl.draribex.foapp.domain.model.AllProductsData
import pl.draribex.foapp.domain.model.AllProductsRequest

object AllProductsConverter : Converter<Nothing, PagePojo, AllProductsData> {

    fun pojoToDomain(pojoModel: PagePojo, allProductsRequest: AllProductsRequest): AllProductsData {
        // A null items list yields an empty product list, so with null meta as well the total
        // count is zero.
        val products = pojoModel.items?.map { IxdaDorItemConverter.pojoToDomain(it) } ?: emptyList()
        // Total count falls back to the number of items on this page
        return AllProductsData(
                pojoModel.meta?.totalCount ?: products.size,
                products,
                allProductsRequest.categoryName,
                allProductsRequest.categoryLabel,
                allProductsRequest.categoryId
        )
    }
}
