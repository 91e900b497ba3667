/*
 * A rating bar that reports its rating to onTouchUpListener when a touch gesture ends and keeps
 * the rating at 1 or above while the finger moves. The base class handles each event first, so the
 * listener sees the rating after the final update.
 */
package pl.draribex.foapp.view.mobile.gui.dialog.rating

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.willy.ratingbar.BaseRatingBar

class AllTouchNotifyingSimpleRatingView : BaseRatingBar {
    var onTouchUpListener: OnTouchUpListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_UP -> onTouchUpListener?.onRateTouched(rating)
            // Keep the rating from dropping below the minimum while dragging
            MotionEvent.ACTION_MOVE -> if (rating < MIN_RATING_TO_BE_SET) {
                rating = MIN_RATING_TO_BE_SET
            }
        }
        // Always consumes the event so the view keeps receiving the MOVE and UP events of the
        // gesture.
        return true
    }

    companion object {
        const val MIN_RATING_TO_BE_SET = 1f
    }

    interface OnTouchUpListener {
        fun onRateTouched(rating: Float)
    }
}
