/*
 * Loads the full content of one settings entry, chosen by its type. Most types come straight from
 * SettingsRepo. Regulation, privacy policy and help-and-contact instead zip the repo's item with a
 * document from DocumentRepo, so they wait for both sources and fail if either fails. Types that
 * need no extra data are emitted back unchanged.
 */
package pl.draribex.foapp.domain.interactor.ixdador.settings

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import pl.draribex.foapp.domain.model.Document
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.domain.repo.DocumentRepo
import pl.draribex.foapp.domain.repo.SettingsRepo

class GetSettingsDetailsUseCase(
        private val settingsRepo: SettingsRepo,
        private val documentRepo: DocumentRepo
) {

    operator fun invoke(settingsItem: SettingsItem): Single<SettingsItem> = settingsItem
            .run {
                when (type) {
                    SettingsItem.SettingsType.ABOUT_APP -> settingsRepo.getInfoAboutApp(this)
                    SettingsItem.SettingsType.REGULATION -> getRegulationSetting(this)
                    SettingsItem.SettingsType.PRIVACY_POLICY -> getPrivacyPolicySetting(this)
                    SettingsItem.SettingsType.DECODING -> settingsRepo.getDecoding(this)
                    SettingsItem.SettingsType.HELP_AND_CONTACT -> getHelpAndContactSetting(this)
                    SettingsItem.SettingsType.LANGUAGE -> settingsRepo.getLanguageSettings(this)
                    SettingsItem.SettingsType.TV_SCAN,
                    SettingsItem.SettingsType.SYSTEM_SETTINGS,
                    SettingsItem.SettingsType.LOGOUT -> {
                        // TV scan, system settings and logout need no loading, so the same item
                        // instance is emitted at once.
                        Single.just(this)
                    }

                    else -> Single.create<SettingsItem>({})
                }
            }

    private fun getRegulationSetting(settingsItem: SettingsItem): Single<SettingsItem> {
        return settingsRepo.getRegulation(settingsItem)
                .combineItemAndDocument(documentRepo.getTermsAndConditions())
    }

    private fun getPrivacyPolicySetting(settingsItem: SettingsItem): Single<SettingsItem> {
        return settingsRepo.getPrivacyPolicy(settingsItem)
                .combineItemAndDocument(documentRepo.getPrivacyPolicy())
    }

    private fun getHelpAndContactSetting(settingsItem: SettingsItem): Single<SettingsItem> {
        return settingsRepo.getHelpAndContact(settingsItem)
                .combineItemAndDocument(documentRepo.getHelpAndContact())
    }

    /**
     * Subscribes to the repo item and the document together and emits one item once both have
     * succeeded; an error from either source becomes the result's error.
     */
    private fun Single<SettingsItem>.combineItemAndDocument(
            documentSource: Single<Document>): Single<SettingsItem> {
        return Single.zip(this, documentSource, BiFunction<SettingsItem, Document, SettingsItem> { settingsItem, info ->
            settingsItem.withTitleAndContent(info)
        })
    }

    /**
     * Keeps the type, title and icon from the repo item, sets the fourth constructor argument to
     * an empty string and takes the content from the document. The document's other data is not
     * used.
     */
    private fun SettingsItem.withTitleAndContent(document: Document): SettingsItem {
        return SettingsItem(type, title, icon, "", document.content)
    }
}
