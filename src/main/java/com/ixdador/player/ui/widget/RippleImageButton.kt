/*
 * Wraps each non-null image set on the button in a RippleDrawable, so touch feedback is drawn as
 * part of the image. Each wrap reads the ripple color from resources and builds a new oval mask.
 */
package com.ixdador.player.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.ixdador.player.lib.R

class RippleImageButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

  /**
   * Read from resources on each access rather than cached.
   */
  private val rippleColor: Int
    get() {
      return ContextCompat.getColor(context, R.color.red_galaxy_controls_ripple)
    }

  init {
    // By default, don't draw any drawable as a background
    background = null
  }

  /**
   * Null clears the image without a wrapper. Otherwise getDrawable returns the RippleDrawable, not
   * the drawable passed in.
   */
  override fun setImageDrawable(drawable: Drawable?) {
    if (drawable != null) {
      val mask = createCircularMask()
      val ripple = RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, mask)
      super.setImageDrawable(ripple)
    } else {
      super.setImageDrawable(null)
    }
  }

  /**
   * RippleDrawable uses the mask only to bound where the ripple draws, so this oval gives the
   * ripple its round shape.
   */
  private fun createCircularMask(): Drawable {
    val mask = ShapeDrawable(OvalShape())
    mask.paint.run {
      isAntiAlias = true
      @ColorInt val solidColor = 0xFF000000.toInt()
      color = solidColor
    }
    return mask
  }

}
