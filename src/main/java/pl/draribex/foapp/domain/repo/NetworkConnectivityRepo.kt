package pl.draribex.foapp.domain.repo

import io.reactivex.Observable

/**
 * Whether the device can reach the internet now, and as it changes.
 */
interface NetworkConnectivityRepo {

    fun hasInternetConnectivity(): Boolean

    /**
     * Emits the current state first, then each change.
     */
    fun trackInternetConnectivity(): Observable<Boolean>
}
