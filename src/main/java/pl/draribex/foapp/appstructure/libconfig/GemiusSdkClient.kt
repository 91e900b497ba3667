/*
 * Sets up the Gemius SDK: setupSdk turns off its logging, registers the app name and version, then
 * follows a stream of Gemius info to set the AdOcean emitter host. enableCookies switches the
 * SDK's cookies on or off on its own.
 */
package pl.draribex.foapp.appstructure.libconfig

import android.content.Context

import com.gemius.sdk.Config
import com.gemius.sdk.adocean.AdOceanConfig

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.interactor.analytics.gemius.TrackGemiusInfoUseCase

import tv.freewheel.ad.R

class GemiusSdkClient(
    private val trackGemiusInfo: TrackGemiusInfoUseCase,
) {

    /**
     * Spaces are removed from the app name, so "My App" becomes "MyApp".
     */
    private val appNameForGemiusUA = ResProvider.getString(R.string.app_name).replace(" ", "")
    private val appVersionForGemiusUA: String = 60111.toString()

    fun setupSdk() {
        com.gemius.sdk.Config.setLoggingEnabled(false)
        com.gemius.sdk.Config.setAppInfo(appNameForGemiusUA, appVersionForGemiusUA)
        setupAdOcean()
    }

    fun enableCookies(context: Context, enable: Boolean) {
        if (enable) com.gemius.sdk.Config.enableCookies()
        else com.gemius.sdk.Config.disableCookies(context)
    }

    private fun setupAdOcean() {
        // retry() resubscribes after every error with no limit, and each emitted info replaces the
        // previous emitter host.
        trackGemiusInfo()
            .doOnNext { info ->
                // An empty host means no custom emitter
                AdOceanConfig.setEmitterHost(info.emitterHost.takeIf { it.isNotEmpty() })
            }
            .retry()
            .fireAndForget()
    }
}
