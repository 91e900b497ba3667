/*
 * Changes the app language after checking the request against the supported languages, then
 * refreshes the parts that depend on it. The invoke chain takes the first emitted supported list
 * and runs the synchronous decision and repository write on the computation scheduler. Only when
 * that step returns true does it merge the main menu update, the bookmark refresh and the date
 * locale update. The boolean result tells whether those refreshes ran.
 */
package pl.draribex.foapp.domain.interactor.ixdador.language

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.repo.LanguageRepo
import pl.draribex.foapp.domain.utils.DateUtils

class SetLanguageUseCase(
    private val repo: LanguageRepo,
    private val trackSupportedLanguages: TrackSupportedLanguagesUseCase,
    private val updateMainMenu: UpdateMainMenuUseCase,
    private val invalidateBookmarks: InvalidateBookmarksUseCase,
    private val updateBookmarks: UpdateBookmarksUseCase,
    private val logger: DevLogger
) {

    /**
     * Errors from the merged refreshes are delayed until every refresh has finished, and the
     * result then fails instead of emitting true.
     */
    operator fun invoke(newLanguage: String, isUserPreference: Boolean): Single<Boolean> {
        return trackSupportedLanguages()
            .firstOrError()
            .flatMap { supportedLangs -> Single.fromCallable { changeLangSync(supportedLangs, newLanguage, isUserPreference) } }
            .flatMap { isChanged -> if (isChanged) onLangChanged().toSingleDefault(true) else Single.just(false) }
            .subscribeOn(Schedulers.computation())
    }

    private fun changeLangSync(supportedLangs: Collection<String>, newLanguage: String, isUserPreference: Boolean): Boolean {
        // The request is upper-cased, so the supported list and the stored languages are compared
        // in upper case.
        var newLang = newLanguage.uppercase()
        val currentLang = repo.getCurrentLang()
        val userChosenLang = repo.getUserChosenLang()
        var langToBeSet = repo.getDefaultLang()
        logger.d(LOG_TAG, "currentLang:$currentLang userChosenLang:$userChosenLang newLang:$newLang supportedLangs:$supportedLangs defaultLang:$langToBeSet isUserPreference:$isUserPreference")
        // A stored user choice outranks automatic requests. A non-preference request is replaced
        // by the current language, so nothing changes unless the current language is unsupported
        // and falls back to the default.
        if (userChosenLang.isNotBlank() && !isUserPreference) {
            logger.d(LOG_TAG, "User already chosen language and new language was not a user preference - ignoring change")
            newLang = currentLang
        }
        // Example: with supported [PL, DE] and default PL, a request for "fr" falls back to PL and
        // "de" becomes DE. An empty list or a blank default accepts any request.
        if (supportedLangs.isEmpty() || langToBeSet.isBlank() || supportedLangs.contains(newLang)) {
            langToBeSet = newLang
        } else {
            logger.d(LOG_TAG, "New language is not supported - fallback to default language")
        }
        if (langToBeSet == currentLang) {
            logger.d(LOG_TAG, "Resulting language is the same as current - ignoring change")
            return false
        }
        logger.i(LOG_TAG, "CHANGING LANGUAGE currentLang:$currentLang langToBeSet:$langToBeSet isUserPreference:$isUserPreference")
        // On the first set, when the current language is blank, the new language is still saved
        // but false is returned, so the refreshes are skipped.
        val shouldInvalidateCache = currentLang.isNotBlank()
        repo.setLanguage(langToBeSet, isUserPreference).blockingAwait()
        return shouldInvalidateCache
    }

    private fun onLangChanged(): Completable {
        return Completable.mergeArrayDelayError(
            updateMainMenu(true),
            refreshBookmarks(),
            Completable.fromAction { DateUtils.updateLocale() }
        )
    }

    private fun refreshBookmarks(): Completable {
        // Bookmarks are fetched again only after invalidation completes. The update runs in its
        // own subscription, so its errors are only logged and the returned Completable does not
        // wait for it.
        return invalidateBookmarks().doOnComplete {
            updateBookmarks().subscribe({}, { e -> logger.e(LOG_TAG, e) })
        }
    }

    companion object {
        private val LOG_TAG = SetLanguageUseCase::class.java.simpleName
    }
}
