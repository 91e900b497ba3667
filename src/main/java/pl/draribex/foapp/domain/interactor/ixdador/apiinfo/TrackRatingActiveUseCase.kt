/*
 * Exposes the repo's Observable of whether rating is active, with no added filtering or mapping.
 */
package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class TrackRatingActiveUseCase(private val repo: IxdaDorRepo) {

    operator fun invoke(): Observable<Boolean> = repo.trackRatingActive()

}
