/*
 * Describes an agreement for Moshi, with every field optional and defaulting to null so that
 * absent keys never make parsing fail; the nested document record follows the same rule and adds a
 * rank.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementPojo(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val content: String? = null,
    val obligatory: Boolean? = null,
    val value: Boolean? = null,
    val agreement: AgreementDocumentPojo? = null,
) {
    @JsonClass(generateAdapter = true)
    data class AgreementDocumentPojo(
        val id: Int? = null,
        val name: String? = null,
        val description: String? = null,
        val content: String? = null,
        val obligatory: Boolean? = null,
        val rank: Int? = null,
    )
}
