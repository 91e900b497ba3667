/*
 * Starts the application and runs its startup steps in a fixed order. First it sets up logging,
 * clears legacy preferences once, prepares time-zone data, asks for the push token and installs a
 * global RxJava error handler. Then it starts Koin through the parent class. After that it derives
 * the app language from the system locale, applies it through Lingver, and starts the OneTrust,
 * Gemius and player SDKs. Later system-locale changes go through setLanguage, and when the app
 * language really changes, onLanguageChanged re-applies the locale and restarts OneTrust.
 */
package pl.draribex.foapp.appstructure

import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.threetenabp.AndroidThreeTen
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.player.lib.IxdaDorPlayerConfig
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking
import com.yariksoffice.lingver.Lingver
import com.yariksoffice.lingver.store.InMemoryLocaleStore
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.android.inject
import pl.draribex.foapp.appstructure.libconfig.GemiusSdkClient
import pl.draribex.foapp.appstructure.libconfig.OneTrustGemiusProxy
import pl.draribex.foapp.apputils.exception.CrashlyticsTimberTree
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.UpdatePushTokenUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.GetCurrentLanguageUseCase
import pl.draribex.foapp.domain.interactor.ixdador.language.SetLanguageUseCase
import timber.log.Timber
import java.io.IOException
import java.net.SocketException
import java.util.Locale

class App : KoinApp() {

    /**
     * These are resolved lazily from Koin on first access. They can only be read once
     * super.onCreate has started Koin.
     */
    private val updatePushToken: UpdatePushTokenUseCase by inject()
    private val setLanguage: SetLanguageUseCase by inject()
    private val currentLanguage: GetCurrentLanguageUseCase by inject()
    private val gemiusSdkClient: GemiusSdkClient by inject()

    @Suppress("DEPRECATION")
    @Deprecated(
        message = "Use [ResProvider] from ui-res module",
        replaceWith = ReplaceWith("ResProvider")
    )
    override fun getResources(): Resources = super.getResources()

    override fun onCreate() {
        initTimber()

        Timber.d("onCreate()")
        // Runs before any injected component can read preferences, so nothing sees data that is
        // about to be wiped.
        UpdateToAtendeVersion.wipeLegacyData(this)

        AndroidThreeTen.init(this)
        initFirebase()
        setupRxErrorHandler()

        // This starts Koin, so every step below may touch the injected fields, and no step above
        // may.
        super.onCreate()

        initLanguage()
        initOneTrust()

        gemiusSdkClient.setupSdk()
        OneTrustGemiusProxy.setup(this)

        initIxdaDorPlayer()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Takes only the language of the first system locale, so for example en-GB gives "en". The
        // !! throws if the locale list is empty.
        val systemLang = ConfigurationCompat.getLocales(newConfig)[0]!!.language
        Timber.d("onConfigurationChanged! systemLang=$systemLang")
        // Emits true only when the stored app language actually changed, and only then is the UI
        // language re-applied.
        setLanguage(systemLang, false)
            .subscribe(
                { languageChanged ->
                    if (languageChanged)
                        Timber.d("Change of system language caused change of app language").also { onLanguageChanged() }
                },
                { Timber.e(it) }
            )
    }

    private fun setupRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            var e: Throwable? = throwable
            // Rx wraps errors that have no subscriber left. Unwrapping it lets the cause be
            // classified and reported under its own class name.
            if (e is UndeliverableException) {
                e = e.cause
            }
            when {
                // These branches only add a warning log. Execution still falls through, so the
                // error is reported as well.
                e is IOException || e is SocketException -> Timber.w("RxJavaPlugins.setErrorHandler: network problem or API that throws on cancellation")
                e is InterruptedException -> Timber.w("RxJavaPlugins.setErrorHandler: some blocking code was interrupted by a dispose call")
            }
            // The report is skipped only when an UndeliverableException carried no cause.
            e?.let {
                it.report(
                    title = "RxJavaPlugins.setErrorHandler: Not handled RxJava exception, cause=${it.message}",
                    caseName = it.javaClass.simpleName
                )
            }
        }
    }

    private fun initTimber() {
        Timber.d("initTimber")
        Timber.plant(CrashlyticsTimberTree())
    }

    private fun initOneTrust() {
        Timber.d("initOneTrust()")
        // Locale.ROOT keeps lowercasing independent of the device locale, so "PL" always becomes
        // "pl".
        val lang = currentLanguage().toLowerCase(Locale.ROOT)
        Timber.d("initOneTrust() lang=%s", lang)

        val params: OTSdkParams = OTSdkParams.SdkParamsBuilder.newInstance().build()
        // Both callbacks only log. The SDK is started again with the new language each time
        // onLanguageChanged runs.
        OTPublishersHeadlessSDK(applicationContext).startSDK(
            "cdn.cookielaw.org",
            "YOUR_ONETRUST_APP_ID",
            lang,
            params,
            object : OTCallback {
                override fun onSuccess(otResponse: OTResponse) {
                    Timber.d("OneTrustSDK initialized successfully")
                }

                override fun onFailure(otResponse: OTResponse) {
                    Timber.e("OneTrustSDK error=%s", otResponse.toString())
                }
            }
        )
    }

    private fun initFirebase() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { tokenTask ->
            val token = if (!tokenTask.isSuccessful) null else tokenTask.result

            // A failed task yields null here, so the error branch logs the task's exception. A
            // successful task with a null result also lands in that branch.
            token?.also {
                Timber.d("Current Firebase token received")
                updatePushToken(it)
                    .fireAndForget()
            } ?: Timber.e(tokenTask.exception, "Failed initialization of Firebase")
        }
    }

    private fun initIxdaDorPlayer() {
        // The player is configured with a single allowed host.
        val ixdaDorPlayerConfig = IxdaDorPlayerConfig(listOf("redcdn.pl"))
        IxdaDorPlayer.init(ixdaDorPlayerConfig)
        IxdaDorTracking.init(this)
    }

    private fun initLanguage() {
        Timber.d("initLanguage")
        // The in-memory store keeps nothing across process restarts, so the language is derived
        // again on every start.
        Lingver.init(this, InMemoryLocaleStore())

        // The system configuration is read here, not the app's own, because Lingver may have
        // overridden the app's locale.
        val allSystemLocales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        val firstLocaleLang = allSystemLocales[0]!!.language
        // Blocks the main thread until the language is stored, so that currentLanguage() below
        // sees the new value.
        setLanguage(firstLocaleLang, false).ignoreElement().blockingAwait()

        currentLanguage()
            .let {
                // An empty language is skipped, which leaves the locale Lingver already has.
                if (it.isNotEmpty()) {
                    Lingver.getInstance().setLocale(this, it)
                }
            }
    }

    /**
     * Unlike initLanguage, this applies the language without an empty check, then restarts
     * OneTrust so its content follows the new language.
     */
    fun onLanguageChanged() {
        currentLanguage()
            .also {
                Timber.i("Language has changed to: $it")
                Lingver.getInstance().setLocale(this, it)
                initOneTrust()
            }
    }
}
