/*
 * Passes the loaded item to the view model's add-to-favourites use case and returns its
 * Completable, reaching the view model through the parent function.
 */
package pl.draribex.foapp.view.mobile.gui.screen.details

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem

internal class AddToFavouritesFunction(val parent: AddItemToFavoritesFunction) : Function<IxdaDorItem, CompletableSource> {
    override fun apply(it: IxdaDorItem): CompletableSource = parent.viewModel.addToFavourites.invoke(it)
}
