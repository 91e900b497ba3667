/*
 * Keeps the header's binding together with its root view so the row can be reused.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings

import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.view.mobile.databinding.SettingsHeaderBinding

class SettingsHeaderViewHolder(val binding: SettingsHeaderBinding) : RecyclerView.ViewHolder(binding.root)
