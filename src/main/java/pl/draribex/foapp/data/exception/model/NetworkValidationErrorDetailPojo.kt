/*
 * Holds one validation error's code and id, both optional and null when missing from the JSON.
 */
package pl.draribex.foapp.data.exception.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkValidationErrorDetailPojo(
    @field:Json(name = "code") val code: String? = null,
    @field:Json(name = "id") val id: String? = null,
)
