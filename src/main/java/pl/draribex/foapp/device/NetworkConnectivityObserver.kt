/*
 * Keeps a BehaviorSubject telling whether the active network is connected. The subject is seeded
 * at construction and refreshed on every callback for networks with internet capability.
 * trackInternetConnectivity subscribers get the latest value at once, then only changes, while
 * hasInternetConnectivity reads the system state directly.
 */
package pl.draribex.foapp.device

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.repo.NetworkConnectivityRepo

/**
 * Follows the system's connectivity callbacks from the moment it is built.
 */
class NetworkConnectivityObserver(
    application: Application,
    private val logger: DevLogger
) : NetworkConnectivityRepo {

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Must stay below connectivityManager: readConnectivity runs inside this initializer, and in
     * the reverse order it would find the manager still unset.
     */
    private val connectivitySubject = BehaviorSubject.createDefault(readConnectivity())

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            // Each callback re-reads the active network instead of using the callback's network,
            // so losing one network while another stays active still reports true.
            override fun onAvailable(network: Network) = update()
            override fun onLost(network: Network) = update()
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = update()
        })
    }

    override fun hasInternetConnectivity(): Boolean = readConnectivity()

    override fun trackInternetConnectivity(): Observable<Boolean> =
        connectivitySubject.distinctUntilChanged()

    private fun update() {
        val connected = readConnectivity()
        logger.d(LOG_TAG, "internet connectivity=$connected")
        // Emits on whichever thread delivers the callback; equal repeats are dropped only in
        // trackInternetConnectivity.
        connectivitySubject.onNext(connected)
    }

    @Suppress("DEPRECATION")
    private fun readConnectivity(): Boolean =
        connectivityManager.activeNetworkInfo?.isConnected == true

    companion object {
        private const val LOG_TAG = "NetworkConnectivity"
    }
}
