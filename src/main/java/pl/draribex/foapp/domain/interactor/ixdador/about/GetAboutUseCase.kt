/*
 * Returns the repository's about text as a Single, calling the repo once per invocation.
 */
package pl.draribex.foapp.domain.interactor.ixdador.about

import io.reactivex.Single
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetAboutUseCase(
    private val repo: IxdaDorRepo
) {

    operator fun invoke(): Single<String> = repo.getAbout()

}
