/*
 * Converts a production response object to the domain ProductProduction, carrying over only its
 * key.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.mediadescription

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.ProductProductionPojo
import pl.draribex.foapp.domain.model.ProductProduction

object ProductProductionConverter : Converter<Nothing, ProductProductionPojo, ProductProduction> {

    /**
     * A null key becomes an empty string, so callers cannot tell a missing key from an empty one.
     */
    override fun pojoToDomain(pojoModel: ProductProductionPojo): ProductProduction = ProductProduction(
            pojoModel.key ?: ""
    )
}
