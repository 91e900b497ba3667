/*
 * Holds the code, id and validation-error list of an error body, each optional and null when
 * missing from the JSON.
 */
package pl.draribex.foapp.data.exception.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkErrorDetailPojo(
    @field:Json(name = "code") val code: String? = null,
    @field:Json(name = "id") val id: String? = null,
    @field:Json(name = "errors") val errors: List<NetworkValidationErrorDetailPojo>? = null,
)
