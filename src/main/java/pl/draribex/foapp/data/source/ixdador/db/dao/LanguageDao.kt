/*
 * Keeps the app's language settings in a private SharedPreferences file and caches each value in a
 * backing field after the first non-blank read. The user-chosen language is written to storage and
 * then copied into the current language. The current language lives only in memory and is pushed
 * to a BehaviorSubject, so subscribers receive the latest value on subscribe and each later
 * change. The supported-language list is stored as a string set and published through its own
 * subject.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class LanguageDao(private val ctx: Context) {
    private companion object {
        @Deprecated("")
        private const val LANG = "language"
        @Deprecated("")
        private const val DOMAIN_LANG = "domainLang"
        @Deprecated("")
        private const val AUDIO_LANG = "audioLang"
        @Deprecated("")
        private const val SUBTITLES_LANG = "subtitlesLang"
        @Deprecated("")
        private const val LANG_SET = "langs"

        @Deprecated("")
        private const val SHARED_PREF_NAME = "LANG"
    }

    private val prefs: SharedPreferences by lazy { ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE) }





    /**
     * Created on first use and seeded from currentLanguage, which may load the stored value before
     * the subject exists.
     */
    private val currentLanguageSubject: BehaviorSubject<String> by lazy {
        BehaviorSubject.createDefault(currentLanguage)
    }

    var currentLanguage: String = ""
    get() {
        if (field.isBlank()) {
            // Goes through the setter so subscribers get the stored value
            currentLanguage = prefs.getString(LANG, "") ?: ""
        }
        return field
    }
        set(value) {
            // Emits only on a real change, so assigning the same language twice notifies
            // subscribers once.
            if (value != field) {
                field = value
                currentLanguageSubject.onNext(value)
            }
        }

    var userChosenLanguage: String = ""
    get() {
        // Always rereads the stored value, so this getter reflects the preference file rather than
        // only the last assignment.
        field = prefs.getString(LANG, "") ?: ""
        return field
    }
        set(value) {
            if (value != field) {
                setLangInPref(value, LANG)
                currentLanguage = value
                field = value
            }
        }

    var domainLanguage: String = ""
    get() {
        // A blank field counts as not loaded, so while nothing is stored every read goes back to
        // preferences.
        if (field.isBlank()) {
            field = prefs.getString(DOMAIN_LANG, "") ?: ""
        }
        return field
    }
    set(value) {
        setLangInPref(value, DOMAIN_LANG)
        field = value
    }

    var audioLanguage: String = ""
    get() {
        if (field.isBlank()) {
            field = prefs.getString(AUDIO_LANG, "") ?: ""
        }
        return field
    }
    set(value) {
        setLangInPref(value, AUDIO_LANG)
        field = value
    }

    var subtitlesLanguage: String = ""
    get() {
        if (field.isBlank()) {
            field = prefs.getString(SUBTITLES_LANG, "") ?: ""
        }
        return field
    }
    set(value) {
        setLangInPref(value, SUBTITLES_LANG)
        field = value
    }





    private val supportedLanguagesSubject: BehaviorSubject<List<String>> by lazy {
        BehaviorSubject.createDefault(supportedLanguages)
    }

    var supportedLanguages: List<String> = emptyList()
        get() {
            // Kept as a set in storage, so order and duplicates are lost there: setting [en, en,
            // lt] keeps that list in memory but reloads later as two entries in no guaranteed
            // order.
            if (field.isEmpty()) {
                field = prefs.getStringSet(LANG_SET, emptySet())?.toList() ?: emptyList()
            }
            return field
        }
        set(value) {
            prefs.edit().putStringSet(LANG_SET, value.toSet()).apply()
            field = value
            supportedLanguagesSubject.onNext(value)
        }


    private fun setLangInPref(value: String, prefName: String) {
        prefs.edit()
            .putString(prefName, value)
            .apply()
    }

    fun trackCurrentLanguage(): Observable<String> = currentLanguageSubject

    fun trackSupportedLanguages(): Observable<List<String>> = supportedLanguagesSubject
}
