/*
 * Passes the subtitles language code unchanged to the language repository and returns the
 * repository's Completable to the caller.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Completable
import pl.draribex.foapp.domain.repo.LanguageRepo

class SetSubtitlesLanguageUseCase(private val languageRepo: LanguageRepo) {

    operator fun invoke(subtitlesLang: String): Completable {
        return languageRepo.setSubtitlesLang(subtitlesLang)
    }
}
