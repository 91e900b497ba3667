/*
 * Adapts a FreeWheel banner ad to the BannerAd contract. The FreeWheel client, ad manager and
 * consent use case are fetched lazily from Koin. loadAd builds a lifecycle-aware context and
 * request config, creates a new FreewheelBannerAd and requests an ad. bindAdContainer wraps the
 * host in a FrameLayout that attaches itself and reports visibility as the ad adds or removes
 * children. Each method binds the ad to the wrapper when the other has already run, so either call
 * order works.
 */
package pl.draribex.foapp.view.mobile.gui.views.ad.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import org.koin.core.KoinComponent
import pl.draribex.foapp.domain.interactor.analytics.onetrust.GetGdprConsentUseCase
import pl.draribex.foapp.domain.model.ad.AdContextData
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import pl.draribex.ixdador.freewheel.FreewheelBannerAd
import pl.draribex.ixdador.freewheel.adcontext.newLifecycleAwareContext
import pl.draribex.ixdador.freewheel.request.FreewheelRequestConfig
import pl.draribex.ixdador.freewheel.request.FreewheelRequestFactory
import tv.freewheel.ad.interfaces.IAdManager

class FreewheelBannerAdAdapter(
    private val activityContext: Activity,
    private val lifecycle: Lifecycle,
    var adLayout: BannerAdLayout,
    var adContextData: AdContextData
) : BannerAd,
    KoinComponent {

    private val fwClient: FreewheelClient by lazy {
        getKoin().get<FreewheelClient>()
    }

    private val fwManager: IAdManager? by lazy {
        fwClient.adManager as IAdManager?
    }

    private val getGdprConsent: GetGdprConsentUseCase by lazy { getKoin().get() }

    private var fwAd: FreewheelBannerAd? = null

    private var adVisibilityListener: ((Boolean) -> Unit)? = null

    override fun loadAd(config: BannerAdConfig) {
        // Without a manager or a lifecycle-aware context, loading stops silently and the
        // visibility callback is not invoked.
        val fwManager = fwManager ?: return
        val cxt = fwManager.newLifecycleAwareContext(activityContext, lifecycle) ?: return
        val requestFactory =
            fwClient.requestConfigFactory.create(adContextData) as FreewheelRequestConfig
        fwAd = FreewheelBannerAd(
            FreewheelRequestFactory(requestFactory),
            cxt,
            getGdprConsent()
        )
        // Sizes come from the current layout. The space id is passed twice, and the second copy
        // falls back to "DISPLAY" when it is empty.
        fwAd?.requestAd(
            Pair(-1, -1),
            adLayout.getSupportedSizes(),
            config.spaceId,
            config.spaceId.takeIf { it.isNotEmpty() } ?: "DISPLAY"
        )
        // Connects the new ad to a wrapper made by an earlier bindAdContainer call.
        adContainer?.let {
            fwAd?.bindAdContainer(it)
        }
    }

    private var adContainer: ViewGroup? = null

    override fun bindAdContainer(adContainer: ViewGroup) {

        // Each call replaces the wrapper. The wrapper joins the host only when the ad adds a child
        // and then reports true; removing a child detaches it and reports false.
        this.adContainer = object : FrameLayout(adContainer.context) {
            override fun onViewAdded(child: View?) {
                adContainer.addView(this)
                adVisibilityListener?.invoke(true)
            }

            override fun onViewRemoved(child: View?) {
                adContainer.removeView(this)
                adVisibilityListener?.invoke(false)
            }
        }

        // Binds right away when loadAd has already created an ad; otherwise loadAd binds later.
        fwAd?.bindAdContainer(this.adContainer!!)
    }

    override fun setAdVisibilityListener(onAdVisibilityChange: ((Boolean) -> Unit)?) {
        adVisibilityListener = onAdVisibilityChange
    }
}
