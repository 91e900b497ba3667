/*
 * Holds a birth date, sent through Moshi as one dateOfBirth field.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.onboarding

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class BirthDateRequestBody(
    val dateOfBirth: ZonedDateTime
)
