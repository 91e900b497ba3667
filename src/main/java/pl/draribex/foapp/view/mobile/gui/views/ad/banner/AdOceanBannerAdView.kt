/*
 * Banner view built on the AdOcean billboard ad. It stays hidden until loadAd sets the placement
 * and keywords and starts a load. The ad state listener then shows the view and reports visibility
 * to the callback set by setAdVisibilityListener. bindAdContainer only adds the view to a
 * container, and onMeasure and resetLayoutParams adjust the layout params to the measured or
 * wrap-content size.
 */
package pl.draribex.foapp.view.mobile.gui.views.ad.banner

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.gemius.sdk.adocean.AdStateListener
import com.gemius.sdk.adocean.BillboardAd
import pl.draribex.foapp.domain.model.redgalaxyitem.BannerAdConfig
import timber.log.Timber

class AdOceanBannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BillboardAd(context, attrs, defStyleAttr),
    BannerAd {
    companion object {
        /**
         * Removed from the start of the configured spaceId to get the placement id, so "ado-123"
         * becomes "123"; ids without it pass unchanged.
         */
        private const val ADO_PREFIX = "ado-"
    }

    init {
        // Hidden from construction so an empty or failed banner takes no space; only
        // onContentReady makes it visible.
        visibility = View.GONE
    }

    private var adVisibilityListener: ((Boolean) -> Unit)? = null
    /**
     * Any ad system other than AD_OCEAN throws before anything is configured; null keywords become
     * an empty list.
     */
    override fun loadAd(config: BannerAdConfig) {
        if (config.adSystem != BannerAdConfig.AdSystem.AD_OCEAN) {
            throw RuntimeException("Invalid adSystem! ${config.adSystem}")
        }

        val placementId = config.spaceId.removePrefix(ADO_PREFIX)
        setupBanner(placementId, config.keywords.orEmpty())
    }

    override fun bindAdContainer(adContainer: ViewGroup) {
        adContainer.addView(this)
    }

    override fun setAdVisibilityListener(onAdVisibilityChange: ((Boolean) -> Unit)?) {
        adVisibilityListener = onAdVisibilityChange
    }

    /**
     * Setup and load run inside runCatching, so an exception here is logged and not thrown, and
     * the visibility callback is not invoked.
     */
    private fun setupBanner(placementId: String, keywords: List<String>) {
        runCatching {
            setPlacementId(placementId)
            // Only the first keyword is URL-encoded; the rest are passed as given.
            setKeywords(keywords.mapIndexed { index, keyword ->
                if (index == 0) {
                    Uri.encode(keyword)
                } else {
                    keyword
                }
            })
            enableVideo()

            setAdStateListener(
                object : AdStateListener {
                    override fun onAdReady(hasAd: Boolean) {
                        Timber.d("AdOcean ad onAdReady(hasAd=$hasAd)")
                        // Layout params go back to wrap-content on every ready call, whether hasAd
                        // is true or false.
                        resetLayoutParams()
                    }

                    override fun onContentReady() {
                        Timber.d("AdOcean ad onContentReady()")
                        visibility = View.VISIBLE
                        adVisibilityListener?.invoke(true)
                    }

                    override fun onFail(e: Throwable) {
                        Timber.w(e, "AdOcean ad load fail")
                        // Failure and closing report false to the callback but leave the view's
                        // visibility as it is.
                        adVisibilityListener?.invoke(false)
                    }

                    override fun onAdClosed() {
                        Timber.d("AdOcean ad onAdClosed()")
                        adVisibilityListener?.invoke(false)
                    }
                }
            )

            Timber.d("AdOcean ad load() placementId=$placementId")
            load()
        }
            .onFailure { Timber.e(it) }
    }

    /**
     * When the measured state flags the width or height as too small, that dimension of the layout
     * params is set to the measured size so the parent gives it that space. Assigning layoutParams
     * requests a new layout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMeasuredToSmall =
            measuredWidthAndState and View.MEASURED_STATE_TOO_SMALL != 0
        val heightMeasuredToSmall =
            measuredHeightAndState and View.MEASURED_STATE_TOO_SMALL != 0

        if (widthMeasuredToSmall || heightMeasuredToSmall) {
            layoutParams = layoutParams.apply {
                if (widthMeasuredToSmall) {
                    width = measuredWidth
                }
                if (heightMeasuredToSmall) {
                    height = measuredHeight
                }
            }
        }
    }

    /**
     * Needs existing layout params, which the view has once added to a container.
     */
    private fun resetLayoutParams() {
        layoutParams = layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}
