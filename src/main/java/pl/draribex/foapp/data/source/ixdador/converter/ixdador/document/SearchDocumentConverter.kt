/*
 * Builds the domain SearchDocument by converting the POJO's adult and kids section lists, in that
 * order, each through SearchSectionConverter's list conversion. It adds no defaults of its own.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.SearchDocumentPojo
import pl.draribex.foapp.domain.model.search.SearchDocument

object SearchDocumentConverter : Converter<Nothing, SearchDocumentPojo, SearchDocument> {

    override fun pojoToDomain(pojoModel: SearchDocumentPojo) =
        SearchDocument(
            SearchSectionConverter.pojoListToDomainList(pojoModel.adult),
            SearchSectionConverter.pojoListToDomainList(pojoModel.kids)
        )
}
