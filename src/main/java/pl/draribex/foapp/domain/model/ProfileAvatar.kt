/*
 * Pairs a serializable avatar id with a mutable url, and shares an EMPTY instance that uses NO_ID.
 */
package pl.draribex.foapp.domain.model

import java.io.Serializable

data class ProfileAvatar(
  val id: Int,
  var url: String
) : Serializable {

  companion object {

    const val NO_ID = -67

    val EMPTY = ProfileAvatar(NO_ID, "")
  }
}
