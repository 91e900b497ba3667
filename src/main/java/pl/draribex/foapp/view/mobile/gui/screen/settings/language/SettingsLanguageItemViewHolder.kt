/*
 * Keeps a language row's binding together with its root view, and internal limits its use to this
 * module.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings.language

import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.view.mobile.databinding.SettingsLanguageItemBinding

internal class SettingsLanguageItemViewHolder(val binding: SettingsLanguageItemBinding) :
    RecyclerView.ViewHolder(binding.root)
