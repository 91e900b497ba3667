/*
 * Pairs a synchronous online check with an observable stream of online states.
 */
package pl.draribex.foapp.domain.interactor.device

import io.reactivex.Observable

interface ITrackOnlineStateUseCase {
    val isOnline: Boolean
    fun trackOnlineStatus(): Observable<Boolean>
}
