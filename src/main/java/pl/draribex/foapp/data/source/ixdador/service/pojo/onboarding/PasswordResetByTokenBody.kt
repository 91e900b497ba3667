/*
 * Holds a new password and a reset token, both non-null strings.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResetByTokenBody(val newPassword: String, val passwordResetToken: String)
