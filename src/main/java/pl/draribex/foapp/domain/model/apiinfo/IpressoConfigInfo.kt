/*
 * Immutable pair of customer and application identifiers, both plain strings.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class IpressoConfigInfo(
    val idCustomer: String,
    val appId: String
)
