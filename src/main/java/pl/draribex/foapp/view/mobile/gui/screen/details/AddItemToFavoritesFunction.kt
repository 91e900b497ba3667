/*
 * Used as a flatMap step on a login flag: when logged in it loads the item by id, adds it to
 * favourites and emits true once that completes; when logged out it emits false without loading
 * anything.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import timber.log.Timber

internal class AddItemToFavoritesFunction(val viewModel: DetailsViewModel, val itemId: Int) : Function<Boolean, SingleSource<out Boolean>> {
    override fun apply(isLoggedIn: Boolean): SingleSource<out Boolean> {
        Timber.d("addItemToFavorites $itemId isLoggedIn=$isLoggedIn")
        return if (isLoggedIn) {
            // Errors from loading or adding reach the subscriber as errors, not as false.
            viewModel.getItem.invoke(itemId)
                    .flatMapCompletable(AddToFavouritesFunction(this))
                    .toSingle(ReturnTrueCallable)
        } else Single.just(false)
    }
}
