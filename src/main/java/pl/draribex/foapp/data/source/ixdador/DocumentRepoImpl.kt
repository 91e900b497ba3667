/*
 * Fetches legal and help documents from the remote service and converts them to the domain
 * Document model. Terms and conditions and the privacy policy each take two network calls. First
 * the main-agreement id list is fetched. Then a lambda picks one id from it, and that agreement is
 * loaded, converted and unwrapped to its document. Help and contact is a single call converted
 * straight to a Document.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.exception.mapNetworkExceptions
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.AgreementConverter
import pl.draribex.foapp.data.source.ixdador.converter.ixdador.document.DocumentConverter
import pl.draribex.foapp.data.source.ixdador.service.IxdaDorRemoteService
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.AgreementPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.agreement.MainAgreementsIdsPojo
import pl.draribex.foapp.domain.model.Document
import pl.draribex.foapp.domain.repo.DocumentRepo

internal class DocumentRepoImpl(
        private val ixdaDorRemoteService: IxdaDorRemoteService
) : DocumentRepo {

    override fun getTermsAndConditions() = getAgreementAsDocument(
            { ixdaDorRemoteService.getAgreementById(it.termsAndConditions.id) }
    )

    override fun getPrivacyPolicy() = getAgreementAsDocument(
            { ixdaDorRemoteService.getAgreementById(it.privacyPolicy.id) }
    )

    /**
     * Runs the request on the io scheduler and maps network errors before converting the pojo.
     */
    override fun getHelpAndContact(): Single<Document> = ixdaDorRemoteService.getHelpAndContactDocument()
            .subscribeOn((Schedulers.io()))
            .mapNetworkExceptions()
            .map(DocumentConverter::pojoToDomain)

    /**
     * selection receives the fetched id list and returns the request for one agreement. flatMap
     * starts that request only after the ids arrive. Errors from the id request pass through
     * mapNetworkExceptions before selection runs.
     */
    private fun getAgreementAsDocument(
            selection: (MainAgreementsIdsPojo) -> Single<AgreementPojo>
    ): Single<Document> = ixdaDorRemoteService.getMainAgreementsIds()
            .mapNetworkExceptions()
            .subscribeOn((Schedulers.io()))
            .flatMap { docsMetadata -> selection(docsMetadata) }
            .map(AgreementConverter::pojoToDomain)
            .map { it.agreementDocument }
}
