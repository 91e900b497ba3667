/*
 * Builds the settings menu as a stream. Each sign-in status switches to the subscriber-details
 * stream, and every combined emission rebuilds the whole item list from string resources. The list
 * holds six fixed entries, then a login or logout entry, then a DVB scan entry on STB builds. The
 * app version shown in the first entry is read from the package manager once and then cached.
 */
package pl.draribex.foapp.data.source.ixdador.settings

import android.content.Context
import android.content.pm.PackageManager

import io.reactivex.Observable
import io.reactivex.Single

import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.data.R
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase
import pl.draribex.foapp.domain.model.SettingsItem
import pl.draribex.foapp.domain.repo.SettingsRepo

class SettingsRepoImpl(
    private val ctx: Context,
    private val isSignIn: TrackSignInStatusUseCase,
    private val subscriberDetail: TrackSubscriberDetailUseCase
) :
    SettingsRepo {

    /**
     * Lazy, so getAppVersion runs on the first list build only, and its result, null included, is
     * reused afterwards.
     */
    private val appVersion: String? by lazy { getAppVersion(ctx) }

    /**
     * Result order is about, language, consents, privacy policy, regulations, help, the sign-in
     * entry, then the optional scan entry; for example, a signed-in STB build gives eight items
     * and a signed-out non-STB build gives seven.
     */
    private fun getItems(isLoggedIn: Boolean, emailOrNumber: String): List<SettingsItem> {
        // Mutable so the sign-in and scan entries can be appended; the three website entries build
        // their link from a fixed host plus a path string resource and share one link label.
        return mutableListOf(
            SettingsItem(
                type = SettingsItem.SettingsType.ABOUT_APP,
                title = ctx.getString(R.string.settings_app_version, appVersion),
                icon = R.drawable.ic_info
            ),
            SettingsItem(
                type = SettingsItem.SettingsType.LANGUAGE,
                title = ctx.getString(R.string.settings_languages),
                icon = R.drawable.ic_languages
            ),
            SettingsItem(
                SettingsItem.SettingsType.CONSENTS,
                ctx.getString(R.string.settings_consents),
                R.drawable.ic_consents
            ),
            SettingsItem(
                SettingsItem.SettingsType.PRIVACY_POLICY,
                ctx.getString(R.string.settings_privacy_policy),
                R.drawable.ic_pp,
                "https://tvportal.example${ctx.getString(R.string.settings_privacy_website)}",
                ctx.getString(R.string.settings_go_to_website)
            ),
            SettingsItem(
                SettingsItem.SettingsType.REGULATION,
                ctx.getString(R.string.settings_regulation),
                R.drawable.ic_t_and_c,
                "https://tvportal.example${ctx.getString(R.string.settings_regulations_website)}",
                ctx.getString(R.string.settings_go_to_website)
            ),
            SettingsItem(
                SettingsItem.SettingsType.HELP_AND_CONTACT,
                ctx.getString(R.string.settings_help_and_contact),
                R.drawable.ic_help,
                "https://tvportal.example${ctx.getString(R.string.settings_contact_website)}",
                ctx.getString(R.string.settings_go_to_website)
            )
        )
            .apply {
                // Exactly one of the two is added: when signed in, the sign-out entry embeds
                // emailOrNumber in its title, and when signed out, a plain sign-in entry is used;
                // both use the same icon.
                if (isLoggedIn) add(
                    SettingsItem(
                        SettingsItem.SettingsType.LOGOUT,
                        ctx.getString(R.string.settings_sign_out, emailOrNumber),
                        R.drawable.ic_user2
                    )
                ) else add(
                    SettingsItem(
                        SettingsItem.SettingsType.LOGIN,
                        ctx.getString(R.string.settings_sign_in),
                        R.drawable.ic_user2
                    )
                )
            }
            .apply {
                // Runs after the sign-in entry, so the scan entry, when present, is last.
                addOptionalDvbScanOption(
                    list = this,
                    ctx = ctx
                )
            }
    }

    /**
     * Appends to the given list in place; BuildConfig.IS_STB is a build-time constant, so each
     * build either always or never shows the scan entry.
     */
    private fun addOptionalDvbScanOption(list: MutableList<SettingsItem>, ctx: Context) {
        if (BuildConfig.IS_STB) {
            // Empty strings fill the two slots that the website entries fill with a URL and a
            // caption.
            list.add(
                SettingsItem(
                    SettingsItem.SettingsType.TV_SCAN,
                    ctx.getString(R.string.settings_dvb_scan),
                    R.drawable.ic_dvbscan,
                    "",
                    ""
                )
            )
        }
    }

    /**
     * Returns the given item unchanged, as do the other single-item getters below.
     */
    override fun getLanguageSettings(settingsItem: SettingsItem): Single<SettingsItem> =
        Single.just(settingsItem)

    /**
     * switchMap drops the previous subscriber stream whenever the sign-in status changes, so the
     * items follow the latest status; a blank email, for example " ", makes the phone number the
     * identifier.
     */
    override fun getSettings(): Observable<List<SettingsItem>> =
        isSignIn.invoke()
            .switchMap { signedIn ->
                subscriberDetail()
                    .map { subscriber ->
                        Pair(
                            first = signedIn,
                            second = if (subscriber.email.isBlank()) subscriber.phone else subscriber.email
                        )
                    }
            }
            .map { getItems(it.first, it.second) }

    override fun getInfoAboutApp(settingsItem: SettingsItem): Single<SettingsItem> =
        Single.just(settingsItem)

    override fun getRegulation(settingsItem: SettingsItem): Single<SettingsItem> =
        Single.just(settingsItem)

    override fun getPrivacyPolicy(settingsItem: SettingsItem): Single<SettingsItem> =
        Single.just(settingsItem)

    override fun getHelpAndContact(settingsItem: SettingsItem): Single<SettingsItem> =
        Single.just(settingsItem)

    override fun getDecoding(settingsItem: SettingsItem): Single<SettingsItem> =
        Single.just(settingsItem)

    /**
     * Formats as "versionName (versionCode)", so 2.4.1 and 241 give "2.4.1 (241)"; a
     * NameNotFoundException is printed and turned into null.
     */
    private fun getAppVersion(context: Context): String? {
        return try {
            val pInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            String.format("%s (%d)", pInfo.versionName, pInfo.versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }
}
