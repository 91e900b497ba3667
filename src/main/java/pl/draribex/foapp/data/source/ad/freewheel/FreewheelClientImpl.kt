/*
 * Builds Freewheel ad managers and request-config factories from the configuration returned by the
 * injected use case. The use case is invoked again on every call, so each result reflects the
 * configuration current at that moment.
 */
package pl.draribex.foapp.data.source.ad.freewheel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import pl.draribex.foapp.domain.interactor.ixdador.ads.GetFreewheelConfigurationUseCase
import pl.draribex.foapp.domain.model.ad.freewheel.FreewheelClient
import pl.draribex.foapp.domain.model.apiinfo.FreeWheelInfo
import tv.freewheel.ad.AdManager
import tv.freewheel.ad.interfaces.IAdManager

internal class FreewheelClientImpl(
    private val appContext: Context,
    private val getFwInfo: GetFreewheelConfigurationUseCase,
): FreewheelClient {

    override fun getAdManager(): IAdManager? {
        return getAdManager(getFwInfo())
    }

    override fun getRequestConfigFactory(): FreewheelRequestConfigFactoryImpl {
        return FreewheelRequestConfigFactoryImpl(getFwInfo())
    }

    private fun getAdManager(fwInfo: FreeWheelInfo): IAdManager? {
        return if (fwInfo == FreeWheelInfo.NOT_PROVIDED) null
        else runBlocking(Dispatchers.Main.immediate) {
            val adManager: IAdManager? = AdManager.getInstance(appContext)
            adManager?.setNetwork(fwInfo.networkId)
            adManager
        }
    }

}
