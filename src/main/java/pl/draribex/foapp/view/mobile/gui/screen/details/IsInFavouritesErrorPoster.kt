/*
 * Error callback posting the received throwable to the given single live event, so that its
 * observers receive the failure.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import pl.draribex.foapp.apputils.livedata.SingleLiveEvent

internal class IsInFavouritesErrorPoster(val event: SingleLiveEvent<Any>) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) = event.postValue(t)
}
