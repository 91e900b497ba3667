/*
 * Divides scoreCounter by scoreDenominator in float arithmetic, so 9 and 2 give 4.5.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating

object RatingUtils {
    fun computeOverallRating(
        scoreCounter: Long,
        scoreDenominator: Long
    ): Float {
        return scoreCounter / scoreDenominator.toFloat()
    }
}
