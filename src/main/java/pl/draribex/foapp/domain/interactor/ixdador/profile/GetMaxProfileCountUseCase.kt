/*
 * Reads the maximum profile count from the first emitted API info, failing if the stream ends
 * empty.
 */
package pl.draribex.foapp.domain.interactor.ixdador.profile

import io.reactivex.Single
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetMaxProfileCountUseCase (val repo: IxdaDorRepo) {
    operator fun invoke(): Single<Int> {
        return repo.trackApiInfo().firstOrError().map {
            it.maxProfilesCount
        }
    }
}
