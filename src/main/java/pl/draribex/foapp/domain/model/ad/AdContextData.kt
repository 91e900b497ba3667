/*
 * Holds ad request context; only siteSectionLabel is required, other fields default to null.
 */
package pl.draribex.foapp.domain.model.ad

import java.io.Serializable

data class AdContextData(
    val siteSectionLabel: String,
    val contentId: Int? = null,
    val contentDurationMs: Long? = null,
    val playerDimensions: Size? = null,
) : Serializable
