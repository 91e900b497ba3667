/*
 * Exposes the settings entries and the language list to the settings screen as LiveData, fed by
 * use-case streams that are subscribed once in init. The language rows are rebuilt whenever the
 * current language or the supported set changes. Choosing a language and reporting the screen view
 * are sent as fire-and-forget calls.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.TrackSupportedLanguagesUseCase
import pl.draribex.foapp.domain.interactor.ixdador.settings.GetSettingsUseCase
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel
import pl.draribex.foapp.view.mobile.gui.screen.settings.language.SettingsLangUi
import timber.log.Timber
import java.util.Locale

class SettingsScreenViewModel(
    app: Application,
    getSettingsItems: GetSettingsUseCase,
    trackCurrentLanguage: TrackCurrentLanguageUseCase,
    private val setLanguage: SetLanguageUseCase,
    getLanguages: TrackSupportedLanguagesUseCase,
    private val reportShowAppView: ReportShowAppViewUseCase
) : BaseViewModel(app) {

    val settingsItems = MutableLiveData<List<SettingsItem>>()

    internal val languages = MutableLiveData<List<SettingsLangUi>>()

    /**
     * Both subscriptions start when the view model is built and are added to disposables. Errors
     * are only logged, and nothing is posted after them, so each LiveData keeps whatever value it
     * last received.
     */
    init {
        getSettingsItems().subscribe(settingsItems::postValue) {
            Timber.e(it)
        }.addTo(disposables)

        // combineLatest waits until both streams have emitted, then rebuilds the whole list on
        // each later emission from either one. A row counts as selected when its code matches the
        // current one ignoring case, so "EN" matches "en".
        Observables.combineLatest(trackCurrentLanguage(), getLanguages())
        { currLang, langs ->
            langs.map { lang ->
                SettingsLangUi(
                    lang,
                    lang.equals(currLang, ignoreCase = true),
                    convertToDisplayName(currLang, lang)
                )
            }
        }.subscribe(languages::postValue) {
            Timber.e(it)
        }.addTo(disposables)
    }

    fun reportShowAppView() = reportShowAppView("MAIN", "SETTINGS")
        .fireAndForget()

    fun setLanguage(selectedLanguage: SettingsLangUi) {
        setLanguage(selectedLanguage.languageCode, true).fireAndForget()
    }

    /**
     * Names langCode in the current language, so langCode "de" with currLang "en" gives "German".
     */
    private fun convertToDisplayName(currLang: String, langCode: String): String =
        Locale(langCode).getDisplayLanguage(Locale(currLang))
}
