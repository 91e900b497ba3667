/*
 * Turns a document POJO into the domain Document, keeping only title and content and replacing
 * either one that is null with an empty string.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.document.DocumentPojo
import pl.draribex.foapp.domain.model.Document

object DocumentConverter : Converter<Nothing, DocumentPojo, Document> {

    override fun pojoToDomain(pojoModel: DocumentPojo) =
        Document(
            pojoModel.title ?: "",
            pojoModel.content ?: ""
        )
}
