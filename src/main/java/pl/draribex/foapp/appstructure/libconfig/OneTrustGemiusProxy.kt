/*
 * Ties OneTrust consent to Gemius: setup follows whether the Gemius SDK is allowed and turns
 * Gemius cookies on or off for each answer, logging any error.
 */
package pl.draribex.foapp.appstructure.libconfig

import android.content.Context

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import org.koin.core.KoinComponent
import org.koin.core.get

import pl.draribex.foapp.domain.interactor.analytics.onetrust.TrackSDKAllowedUseCase
import pl.draribex.foapp.domain.model.analytics.onetrust.OneTrustSdkId

import timber.log.Timber

object OneTrustGemiusProxy : KoinComponent {

    /**
     * Both dependencies come from Koin on first use, not when the object is created.
     */
    private val trackSdkAllowed: TrackSDKAllowedUseCase by lazy { get() }
    private val gemiusSdkClient: GemiusSdkClient by lazy { get() }

    fun setup(context: Context) {
        trackSdkAllowed(OneTrustSdkId.GEMIUS())
            .subscribe({ allowed ->
                gemiusSdkClient.enableCookies(context, allowed)
            }, Timber::e)
            .addTo(CompositeDisposable())
    }
}
