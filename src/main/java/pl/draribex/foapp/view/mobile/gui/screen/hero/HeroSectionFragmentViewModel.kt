/*
 * View model for the hero section that turns the item-by-id use case's result into LiveData,
 * passing the base class's errorLiveData to toLiveData.
 */
package pl.draribex.foapp.view.mobile.gui.screen.hero

import androidx.lifecycle.LiveData

import pl.draribex.foapp.apputils.rx.toLiveData
import pl.draribex.foapp.domain.interactor.ixdador.product.GetIxdaDorItemByIdUseCase
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class HeroSectionFragmentViewModel(
    private val getItemById: GetIxdaDorItemByIdUseCase
) : BaseViewModel() {

    fun getItemById(id: Int): LiveData<IxdaDorItem> = getItemById.invoke(id).toLiveData(errorLiveData)
}
