/*
 * Supplies the supported language list and hides tester-only languages from ordinary users. It
 * combines the subscriber's tester flag with the repository's list and emits again whenever either
 * one changes. Nothing is emitted until both sources have emitted at least once.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo

class TrackSupportedLanguagesUseCase(
    private val isDebug: Boolean,
    private val repo: LanguageRepo,
    private val trackSubscriberDetail: TrackSubscriberDetailUseCase
) {

    operator fun invoke(): Observable<List<String>> {
        return Observable.combineLatest(
            trackSubscriberDetail()
                .map { it.isTester }
                .onErrorReturnItem(false),
            repo.trackSupportedLanguages(),
            BiFunction<Boolean, List<String>, List<String>> { isTester, supportedLanguages ->
                if (isTester || isDebug) {
                    supportedLanguages
                } else {
                    // List minus set removes every EN entry, so [PL, EN, DE] becomes [PL, DE].
                    supportedLanguages - LANGUAGES_ONLY_FOR_TESTERS
                }
            }
        )
    }

    companion object {
        val LANGUAGES_ONLY_FOR_TESTERS = setOf("EN")
    }
}
