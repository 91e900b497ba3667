/*
 * Maps a search section POJO to the domain SearchSectionItem. SearchDocumentConverter uses its
 * list form for both the adult and kids sections.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.IxdaDorItemTypeConverter
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.SearchSectionPojo
import pl.draribex.foapp.domain.model.search.SearchSectionItem

/**
 * Only pojoToDomain is overridden here, so the list conversion called by SearchDocumentConverter
 * comes from the Converter interface.
 */
object SearchSectionConverter : Converter<Nothing, SearchSectionPojo, SearchSectionItem> {

    /**
     * A missing name becomes empty. The type is handed to IxdaDorItemTypeConverter unchanged,
     * including null.
     */
    override fun pojoToDomain(pojoModel: SearchSectionPojo) =
        SearchSectionItem(
            pojoModel.name ?: "",
            IxdaDorItemTypeConverter.pojoToDomain(pojoModel.type)
        )
}
