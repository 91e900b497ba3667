/*
 * Shows the language rows as a checkable list and keeps the selection in each row's isSelected
 * flag. Tapping a row only moves the check locally and calls nothing outside the adapter. The
 * caller reads the choice back through getSelectedLanguage.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.view.mobile.databinding.SettingsLanguageItemBinding

internal class SettingsLanguageAdapter : RecyclerView.Adapter<SettingsLanguageItemViewHolder>() {

    private val items: ArrayList<SettingsLangUi> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsLanguageItemViewHolder =
        SettingsLanguageItemViewHolder(SettingsLanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SettingsLanguageItemViewHolder, position: Int) {
        val item = items[position]
        holder.binding.langEntry.text = item.displayName
        holder.binding.langEntry.isChecked = item.isSelected
        // Each bind replaces the listener, so a recycled row always selects the item it currently
        // shows.
        holder.binding.root.setOnClickListener {
            setSelectedLanguage(item)
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<SettingsLangUi>) {
        items.clear()
        items.addAll(newItems)
        // If the incoming list has no selected row, the first one is checked. This changes the
        // same objects the caller passed in, and on an empty list nothing happens.
        if (items.none { it.isSelected }) {
            items.getOrNull(0)?.isSelected = true
        }
        notifyItemRangeChanged(0, itemCount)
    }

    fun getSelectedLanguage(): SettingsLangUi {
        // Throws NoSuchElementException when the list is empty, because setItems can then leave no
        // row selected.
        return items.first { it.isSelected }
    }

    private fun setSelectedLanguage(selectedLang: SettingsLangUi) {
        // Matches by code, so every row sharing the tapped code becomes selected and all others
        // are cleared. The whole range is then redrawn.
        items.forEach { it.isSelected = it.languageCode == selectedLang.languageCode }
        notifyItemRangeChanged(0, itemCount)
    }
}
