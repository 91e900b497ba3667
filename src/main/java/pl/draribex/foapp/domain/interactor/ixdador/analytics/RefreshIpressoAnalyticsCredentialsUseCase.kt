/*
 * Forwards the given iPresso configuration and language to the iPresso repo and returns its
 * Completable; ipressoMode is passed as the repo's ipressoConfig argument.
 */
package pl.draribex.foapp.domain.interactor.ixdador.analytics

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.apiinfo.IpressoConfigInfo
import pl.draribex.foapp.domain.repo.analytics.IpressoRepo

class RefreshIpressoAnalyticsCredentialsUseCase(
        private val ipressoRepo: IpressoRepo
) {

    operator fun invoke(ipressoMode: IpressoConfigInfo, lang: String): Completable {
        return ipressoRepo.updateIpressoConfiguration(ipressoConfig = ipressoMode, lang = lang)
    }
}
