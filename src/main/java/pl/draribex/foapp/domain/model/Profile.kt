/*
 * Holds a serializable profile record whose constructor defaults match EMPTY;
 * NOT_LOGGED_IN_PROFILE differs from it only in name, and the companion also holds two profile
 * type strings.
 */
package pl.draribex.foapp.domain.model

import java.io.Serializable

data class Profile(
  val id: Int = NO_ID,
  val uid: String = NO_UID,
  val type: String = "",
  val color: String = "",
  val avatar: ProfileAvatar = ProfileAvatar.EMPTY,
  val name: String = "",
  val isKid: Boolean = false
) : Serializable {

  /**
   * Not in the constructor, so equals, hashCode and copy ignore it, and reading it before
   * assignment throws.
   */
  lateinit var token: String

  companion object {

    const val NO_ID = -12

    const val NO_UID = ""

    val NOT_LOGGED_IN_PROFILE = Profile(
      NO_ID, NO_UID, "", "", ProfileAvatar.EMPTY, "Zaloguj", false
    )

    val EMPTY = Profile(
      NO_ID, NO_UID, "", "", ProfileAvatar.EMPTY, "", false
    )

    const val MAIN_PROFILE_TYPE = "Main"

    const val KIDS_PROFILE_TYPE = "Child"
  }
}
