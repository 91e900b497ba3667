/*
 * Holds an agreement identifier whose id must be present in JSON.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.agreement

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementIdPojo(
    val id: Int
)
