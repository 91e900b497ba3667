/*
 * Exposes the repository's stream of current language codes unchanged, so callers see each
 * language switch as it is emitted.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Observable
import pl.draribex.foapp.domain.repo.LanguageRepo

class TrackCurrentLanguageUseCase(private val languageRepo: LanguageRepo) {

    operator fun invoke(): Observable<String> {
        return languageRepo.trackCurrentLanguage()
    }
}
