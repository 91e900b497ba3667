/*
 * Pairs numeric major and minor version parts with a separate display name.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class ApiVersion(
    val major: Int,
    val minor: Int,
    val versionName: String
)
