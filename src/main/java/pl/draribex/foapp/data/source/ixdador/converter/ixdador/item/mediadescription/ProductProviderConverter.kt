/*
 * Converts a provider response object to the domain ProductProvider, copying only its key.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.ProductProviderPojo
import pl.draribex.foapp.domain.model.ProductProvider

object ProductProviderConverter : Converter<Nothing, ProductProviderPojo, ProductProvider> {

    /**
     * As in the production converter, a null key is replaced with an empty string rather than
     * rejected.
     */
    override fun pojoToDomain(pojoModel: ProductProviderPojo): ProductProvider = ProductProvider(
            pojoModel.key ?: ""
    )
}
