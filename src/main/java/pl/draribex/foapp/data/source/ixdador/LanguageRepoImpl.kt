/*
 * Reads and writes language settings through LanguageDao: audio, subtitle, domain, current and
 * user-chosen languages, plus the supported language list. Setters are wrapped in
 * Completable.fromAction, so each write happens only when the Completable is subscribed. Getters
 * read the dao directly. Replacing the supported list also checks the current language against it
 * and falls back to the default language when it is missing.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.data.source.ixdador.db.dao.LanguageDao
import pl.draribex.foapp.domain.repo.LanguageRepo
import timber.log.Timber

const val DEFAULT_LAUNCHER_LANGUAGE = "EN"

// TODO - Hardcoded languages
val DEFAULT_SUPPORTED_LANGUAGES = listOf("EN", "LV", "LT", "ET", "RU")

internal class LanguageRepoImpl(
    private val languageDao: LanguageDao
) : LanguageRepo {

    // Runs during construction, so this dao read and possible write happen on whichever thread
    // builds the repo.
    init {
        if (languageDao.supportedLanguages.isEmpty()) {
            // Seed the default languages when none are stored yet
            languageDao.supportedLanguages = DEFAULT_SUPPORTED_LANGUAGES
        }
    }

    override fun getAudioLang(): String = languageDao.audioLanguage

    override fun setAudioLang(audioLang: String): Completable = Completable.fromAction {
        languageDao.audioLanguage = audioLang
    }

    override fun getSubtitlesLang(): String = languageDao.subtitlesLanguage

    override fun setSubtitlesLang(subtitlesLang: String): Completable = Completable.fromAction {
        languageDao.subtitlesLanguage = subtitlesLang
    }

    // A blank stored domain language, whether empty or only whitespace, falls back to LV.
    override fun getDomainLang() = languageDao.domainLanguage.takeIf { it.isNotBlank() } ?: "LV"

    override fun setDomainLanguage(domainLanguage: String): Completable = Completable.fromAction {
        languageDao.domainLanguage = domainLanguage
    }

    // Launcher builds always default to EN. Other builds use the domain language, so the LV
    // fallback applies to them too.
    override fun getDefaultLang() = if (BuildConfig.IS_LAUNCHER) DEFAULT_LAUNCHER_LANGUAGE else getDomainLang()

    override fun getCurrentLang(): String = languageDao.currentLanguage

    override fun getCurrentLanguage(): Single<String> =
        Single.fromCallable { languageDao.currentLanguage }

    override fun getUserChosenLang(): String = languageDao.userChosenLanguage

    override fun getSupportedLangs(): List<String> = languageDao.supportedLanguages

    // The list is written before the check so that onSupportedLanguagesChanged reads the new list
    // back from the dao.
    override fun setSupportedLanguages(supportedLanguages: List<String>): Completable {
        return Completable.fromAction {
            languageDao.supportedLanguages = supportedLanguages
            onSupportedLanguagesChanged()
        }
    }

    override fun trackSupportedLanguages(): Observable<List<String>> {
        return languageDao.trackSupportedLanguages()
    }

    // If current language is no longer supported, change it
    private fun onSupportedLanguagesChanged() {
        val supportedLanguages = languageDao.supportedLanguages

        // The comparison ignores case, so a current language of en matches a supported EN and is
        // kept.
        val doesCurrentLanguageExist = supportedLanguages.firstOrNull {
            it.equals(languageDao.currentLanguage, ignoreCase = true)
        } != null

        if (!doesCurrentLanguageExist) {
            Timber.d("Current language ${languageDao.currentLanguage} is not supported by BO.")
            // Example: the supported list becomes [EN, LV] while current is RU, so current is
            // reset to getDefaultLang(), which is EN on launcher builds.
            languageDao.currentLanguage = getDefaultLang()
        }
    }

    // isUserPreference picks which field is written: true updates only userChosenLanguage, false
    // updates only currentLanguage. No supported-language check runs here.
    override fun setLanguage(newLanguage: String, isUserPreference: Boolean): Completable {
        return Completable.fromAction {
            if (isUserPreference) {
                languageDao.userChosenLanguage = newLanguage
            } else {
                languageDao.currentLanguage = newLanguage
            }
        }
    }

    // Emissions from the dao are delivered downstream on the io scheduler.
    override fun trackCurrentLanguage(): Observable<String> {
        return languageDao.trackCurrentLanguage()
            .observeOn(Schedulers.io())
    }
}
