/*
 * Supplies a single clickable header row to a RecyclerView, and tapping that row runs whatever
 * lambda is currently assigned to onItemClick.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.view.mobile.databinding.SettingsHeaderBinding

class SettingsHeaderAdapter : RecyclerView.Adapter<SettingsHeaderViewHolder>() {
    var onItemClick: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsHeaderViewHolder =
        SettingsHeaderViewHolder(SettingsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SettingsHeaderViewHolder, position: Int) {
        // The listener reads onItemClick when the tap happens, so a lambda assigned after binding
        // still takes effect.
        holder.binding.header.setOnClickListener { onItemClick.invoke() }
    }

    override fun getItemCount(): Int = 1

}
