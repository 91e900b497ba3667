package pl.draribex.foapp.view.mobile.gui.views.rv_decorator

import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.renderer.section.ParametrizedItemDecorator

/**
 * Spacing of a horizontal row of cards in a section: wide start and end insets and a gap between
 * cards, no space above or below.
 */
class HorizontalListSectionItemDecorator : ParametrizedItemDecorator(
    spaceSizeTopPx = ResProvider.getDimPixelSize(R.dimen.no_margin),
    spaceSizeBottomPx = ResProvider.getDimPixelSize(R.dimen.no_margin),
    spaceSizeStartPx = ResProvider.getDimPixelSize(R.dimen.spacing3XLarge),
    spaceSizeEndPx = ResProvider.getDimPixelSize(R.dimen.spacing3XLarge),
    spaceSizeBetweenElementsVerticalPx = ResProvider.getDimPixelSize(R.dimen.no_margin),
    spaceSizeBetweenElementsHorizontalPx = ResProvider.getDimPixelSize(R.dimen.item_space_between_elements_horizontal)
)
