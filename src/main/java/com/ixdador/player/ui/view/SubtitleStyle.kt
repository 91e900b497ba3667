/*
 * Holds a fixed set of subtitle colours, edge type and typeface, built only through the nested
 * Builder because the constructor is private. The Builder starts from white text on black, a
 * transparent window, no edge and no typeface, and build copies its current fields into a new
 * style. Equality compares all six fields, so two separately built styles with the same settings
 * are interchangeable.
 */
package com.ixdador.player.ui.view

import android.graphics.Color
import android.graphics.Typeface
import java.util.Objects

class SubtitleStyle private constructor(
    val foregroundColor: Int,
    val backgroundColor: Int,
    val windowColor: Int,
    val edgeType: SubtitleEdgeType,
    val edgeColor: Int,
    val typeface: Typeface?,
) {

    override fun toString(): String {
        return "SubtitleStyle(" +
                "foregroundColor=$foregroundColor, " +
                "backgroundColor=$backgroundColor, " +
                "windowColor=$windowColor, " +
                "edgeType=$edgeType, " +
                "edgeColor=$edgeColor, " +
                "typeface=$typeface" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        return other is SubtitleStyle
                && foregroundColor == other.foregroundColor
                && backgroundColor == other.backgroundColor
                && windowColor == other.windowColor
                && edgeType == other.edgeType
                && edgeColor == other.edgeColor
                && typeface == other.typeface
    }

    /**
     * Hashes the same six fields that equals compares, so equal styles always share a hash code.
     */
    override fun hashCode(): Int {
        return Objects.hash(foregroundColor, backgroundColor, windowColor, edgeType, edgeColor, typeface)
    }


    class Builder {
        var foregroundColor = Color.WHITE
        var backgroundColor = Color.BLACK
        var windowColor = Color.TRANSPARENT
        var edgeType = SubtitleEdgeType.EDGE_TYPE_NONE
        var edgeColor = Color.WHITE
        var typeface: Typeface? = null

        fun setForegroundColor(foregroundColor: Int) = apply { this.foregroundColor = foregroundColor }
        fun setBackgroundColor(backgroundColor: Int) = apply { this.backgroundColor = backgroundColor }
        fun setWindowColor(windowColor: Int) = apply { this.windowColor = windowColor }
        fun setEdgeType(edgeType: SubtitleEdgeType) = apply { this.edgeType = edgeType }
        fun setEdgeColor(edgeColor: Int) = apply { this.edgeColor = edgeColor }
        /**
         * Accepts only a non-null typeface, so the public typeface property is the only way back
         * to null.
         */
        fun setTypeface(typeface: Typeface) = apply { this.typeface = typeface }

        fun build(): SubtitleStyle = SubtitleStyle(foregroundColor, backgroundColor, windowColor, edgeType, edgeColor, typeface)
    }

}
