/*
 * Streams the settings list and drops the language entry while fewer than two supported languages
 * exist. combineLatest re-emits whenever the settings or the language list changes, but emits
 * nothing until both have emitted at least once.
 */
package pl.draribex.foapp.domain.interactor.ixdador.settings

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.domain.repo.SettingsRepo

class GetSettingsUseCase(private val getLanguages: TrackSupportedLanguagesUseCase,
                         private val repo: SettingsRepo) {

    operator fun invoke(): Observable<List<SettingsItem>> =
            Observables.combineLatest(
                    repo.getSettings(),
                    shouldFilterOutLangSettings()
            ) { items, shouldFilterLang ->
                if (shouldFilterLang) items.filter { it.type != SettingsItem.SettingsType.LANGUAGE }
                else items
            }


    /**
     * For example, one supported language gives 1 < 2, which is true, so LANGUAGE items are
     * removed; two or more languages keep them.
     */
    private fun shouldFilterOutLangSettings(): Observable<Boolean> = getLanguages.invoke()
            .map { it.size < 2 }
}
