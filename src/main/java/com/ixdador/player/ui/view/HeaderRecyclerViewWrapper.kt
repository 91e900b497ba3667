/*
 * Compound view that inflates a layout into itself and exposes its header text and RecyclerView
 * for callers to fill.
 */
package com.ixdador.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdador.player.lib.R

class HeaderRecyclerViewWrapper : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    // The layout must be inflated before the views below are looked up
    init {
        inflate(context, R.layout.header_recycler_view, this)
    }

    /**
     * Kotlin runs initializers in source order, so these lookups must stay below init; above it,
     * findViewById would find nothing and the non-null assignment would fail.
     */
    val header: TextView = findViewById(R.id.header)
    val recyclerView: RecyclerView = findViewById(R.id.headerRecyclerView)
}
