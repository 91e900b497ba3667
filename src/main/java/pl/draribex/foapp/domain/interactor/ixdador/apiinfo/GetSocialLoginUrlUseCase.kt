/*
 * Looks up the social login URL for an identity provider through the repo and returns the repo's
 * nullable result unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import pl.draribex.foapp.domain.model.SocialLoginIdentityProvider
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetSocialLoginUrlUseCase(
        private val ixdaDorRepo: IxdaDorRepo
) {

    operator fun invoke(identityProvider: SocialLoginIdentityProvider): String? {
        return ixdaDorRepo.getSocialLoginUrl(identityProvider)
    }

}
