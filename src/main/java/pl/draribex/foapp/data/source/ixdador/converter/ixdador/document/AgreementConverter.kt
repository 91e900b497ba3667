/*
 * Maps an agreement POJO into the domain Agreement, giving every missing field a default: 0 for
 * ids, empty text for strings, false for the obligatory flag. The nested document is mapped the
 * same way only when present, and value passes through unchanged.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.document

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.AgreementPojo
import pl.draribex.foapp.domain.model.agreement.Agreement
import pl.draribex.foapp.domain.model.agreement.AgreementDocument

object AgreementConverter : Converter<Nothing, AgreementPojo, Agreement> {

    override fun pojoToDomain(pojoModel: AgreementPojo) =
        Agreement(
            pojoModel.id ?: 0,
            pojoModel.name ?: "",
            pojoModel.description ?: "",
            pojoModel.content ?: "",
            pojoModel.obligatory ?: false,
            pojoModel.value,
            pojoModel.agreement?.toDomain()
        )

    /**
     * Applied only to the nested agreement field; a null rank becomes 0, like the id.
     */
    private fun AgreementPojo.AgreementDocumentPojo.toDomain() = AgreementDocument(
        id ?: 0,
        name ?: "",
        description ?: "",
        content ?: "",
        obligatory ?: false,
        rank ?: 0
    )
}
