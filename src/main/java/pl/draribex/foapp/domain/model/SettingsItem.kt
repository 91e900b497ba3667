/*
 * Describes one settings entry as a type from a closed set of singleton cases, a title and a
 * drawable resource id, plus link and content text that default to empty.
 */
package pl.draribex.foapp.domain.model

import androidx.annotation.DrawableRes

data class SettingsItem(
  val type: SettingsType,
  val title: String,
  @DrawableRes val icon: Int,
  val link: String = "",
  val content: String = ""
) {

  /**
   * Being sealed lets a when expression over these types be exhaustive without an else branch.
   */
  sealed class SettingsType {

    object LOGIN : SettingsType()

    object LOGOUT : SettingsType()

    object SYSTEM_SETTINGS : SettingsType()

    object TV_SCAN : SettingsType()

    object HELP_AND_CONTACT : SettingsType()

    object DECODING : SettingsType()

    object PRIVACY_POLICY : SettingsType()

    object REGULATION : SettingsType()

    object ABOUT_APP : SettingsType()

    object LANGUAGE : SettingsType()

    object ORDERS : SettingsType()

    object ACCOUNT_DETAILS : SettingsType()

    object PROFILES : SettingsType()

    object CONSENTS : SettingsType()
  }
}
