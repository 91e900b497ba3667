/*
 * Common view holder type that AbstractTrackFormatAdapter subclasses must extend.
 */
package com.ixdador.player.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal open class BaseTrackFormatViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView)
