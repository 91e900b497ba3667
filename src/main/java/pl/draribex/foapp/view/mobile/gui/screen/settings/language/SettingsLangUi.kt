/*
 * Holds one language row: its code, its checked state and its localized name.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings.language

data class SettingsLangUi(val languageCode: String, var isSelected: Boolean, val displayName: String)
