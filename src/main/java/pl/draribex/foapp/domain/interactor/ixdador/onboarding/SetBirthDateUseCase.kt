/*
 * Stores the user's birth date, given as a zoned date-time, through the repository and returns its
 * Completable.
 */
package pl.draribex.foapp.domain.interactor.ixdador.onboarding

import io.reactivex.Completable
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class SetBirthDateUseCase(
        private val repo: IxdaDorRepo
) {
    operator fun invoke(birthDate: ZonedDateTime): Completable =
            repo.setBirthDate(birthDate)
}
