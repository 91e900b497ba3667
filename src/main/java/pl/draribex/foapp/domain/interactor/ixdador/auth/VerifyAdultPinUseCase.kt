/*
 * Verifies an adult PIN through the repository; the returned Completable completes or errors as
 * the repository decides.
 */
package pl.draribex.foapp.domain.interactor.ixdador.auth

import io.reactivex.Completable

import pl.draribex.foapp.domain.model.AdultPin
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class VerifyAdultPinUseCase(private val repo: IxdaDorRepo) {
  operator fun invoke(pin: AdultPin): Completable = repo.verifyAdultPin(pin)
}
