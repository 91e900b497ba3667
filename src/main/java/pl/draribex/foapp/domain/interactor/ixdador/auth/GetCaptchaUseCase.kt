/*
 * Fetches captcha bytes of the given type as a Single, passing the reload flag (false by default)
 * to the repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import io.reactivex.Single

import pl.draribex.foapp.domain.model.CaptchaType
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetCaptchaUseCase(private val repo: IxdaDorRepo) {
  operator fun invoke(type: CaptchaType, reload: Boolean = false): Single<ByteArray> = repo.getCaptcha(type, reload)
}
