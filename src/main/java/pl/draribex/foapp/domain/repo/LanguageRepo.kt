/*
 * Holds the language settings for the app, subtitles, audio and domain. Plain getters return the
 * current String at once. getCurrentLanguage returns the same kind of value as a Single, and the
 * track methods return Observable streams. Setters return Completable.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface LanguageRepo {

    fun getDefaultLang(): String
    fun getUserChosenLang(): String

    fun getSupportedLangs(): List<String>

    fun getCurrentLang(): String

    fun getSubtitlesLang(): String
    fun getAudioLang(): String
    fun getDomainLang(): String

    fun trackCurrentLanguage(): Observable<String>

    fun getCurrentLanguage(): Single<String>

    fun setAudioLang(audioLang: String): Completable

    fun setSubtitlesLang(subtitlesLang: String): Completable

    /**
     * isUserPreference tells the implementation whether the change is the user's own choice.
     */
    fun setLanguage(newLanguage: String, isUserPreference: Boolean): Completable

    fun setDomainLanguage(domainLanguage: String): Completable

    /**
     * Pairs with trackSupportedLanguages, which returns the list as an Observable.
     */
    fun setSupportedLanguages(supportedLanguages: List<String>): Completable

    fun trackSupportedLanguages(): Observable<List<String>>
}
