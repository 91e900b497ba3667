/*
 * Exposes settings as an Observable list, plus six Single calls that each take one SettingsItem
 * and emit one SettingsItem for a named entry such as decoding, language or privacy policy.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable
import io.reactivex.Single
import pl.draribex.foapp.domain.model.SettingsItem

interface SettingsRepo {

    fun getSettings(): Observable<List<SettingsItem>>

    fun getDecoding(settingsItem: SettingsItem): Single<SettingsItem>

    fun getLanguageSettings(settingsItem: SettingsItem): Single<SettingsItem>

    fun getPrivacyPolicy(settingsItem: SettingsItem): Single<SettingsItem>

    fun getRegulation(settingsItem: SettingsItem): Single<SettingsItem>

    fun getInfoAboutApp(settingsItem: SettingsItem): Single<SettingsItem>

    fun getHelpAndContact(settingsItem: SettingsItem): Single<SettingsItem>
}
