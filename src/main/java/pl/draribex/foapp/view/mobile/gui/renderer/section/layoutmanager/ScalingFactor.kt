/*
 * Turns available space into item sizes. Width is divided by 4 on tablets or by 1.5 on phones, so
 * 900 px gives 600 px. Height is always divided by 1.5, and results are truncated to Int.
 */
package pl.draribex.foapp.view.mobile.gui.renderer.section.layoutmanager

import pl.draribex.foapp.app.ResUtils

const val PHONE_COLUMN_COUNT = 1.5f
const val TABLET_COLUMN_COUNT = 4f

fun getHorizontalRescaledItemWidth(horizontalSpace: Float): Int {
    val horizontalCount = if (ResUtils.isTablet()) TABLET_COLUMN_COUNT else PHONE_COLUMN_COUNT
    return (horizontalSpace / horizontalCount).toInt()
}

fun getVerticalRescaledItemHeight(verticalSpace: Float): Int {
    return (verticalSpace / PHONE_COLUMN_COUNT).toInt()
}
