/*
 * Data binding adapter that forwards a DictionariesUi to TwoColumnDetailsView.setup on every
 * binding.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import androidx.databinding.BindingAdapter
import pl.draribex.foapp.view.mobile.gui.model.DictionariesUi
import pl.draribex.foapp.view.mobile.gui.views.TwoColumnDetailsView

object TwoColumnsBinding {

    @JvmStatic
    @BindingAdapter("bindDictionaries")
    fun bindDictionaries(view: TwoColumnDetailsView, dictionariesUi: DictionariesUi) {
        view.setup(dictionariesUi)
    }
}
