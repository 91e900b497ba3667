package pl.draribex.foapp.domain.interactor.ixdador.kid

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.StyleRepo

class CheckIsKidsModeUseCase(
    private val profileRepo: ProfileRepo,
    private val styleRepo: StyleRepo
) {

    /**
     * True when the current profile is a kid profile or kid mode is forced; only the first value of
     * each stream is read.
     */
    operator fun invoke(): Single<Boolean> = Singles.zip(
        profileRepo.trackCurrentProfile().firstOrError().map { it.isKid },
        styleRepo.trackForceKidMode().firstOrError()
    ) { isKid, forcedKidMode ->
        isKid || forcedKidMode
    }
}
