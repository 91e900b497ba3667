/*
 * Callback that receives a product and its new whole-number rating.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating

import pl.draribex.foapp.view.mobile.gui.model.ProductUi

interface OnRateChangedListener {
	fun onRateChanged(rating: Int, item: ProductUi)
}
