/*
 * Fixes section list spacing at zero top and bottom margins, 3XLarge start and end margins, and
 * the item gap dimensions between neighbours. Each value is read through
 * ResProvider.getDimPixelSize once, when an instance is constructed.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R

class SectionItemDecorator: ParametrizedItemDecorator(
    spaceSizeTopPx = ResProvider.getDimPixelSize(R.dimen.no_margin),
    spaceSizeBottomPx = ResProvider.getDimPixelSize(R.dimen.no_margin),
    spaceSizeStartPx = ResProvider.getDimPixelSize(R.dimen.spacing3XLarge),
    spaceSizeEndPx = ResProvider.getDimPixelSize(R.dimen.spacing3XLarge),
    spaceSizeBetweenElementsVerticalPx = ResProvider.getDimPixelSize(R.dimen.item_space_between_elements_vertical),
    spaceSizeBetweenElementsHorizontalPx = ResProvider.getDimPixelSize(R.dimen.item_space_between_elements_horizontal)
)
