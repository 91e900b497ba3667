/*
 * Holds one msisdn string; Moshi codegen builds its JSON adapter.
 */
package pl.draribex.foapp.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsisdnData(val msisdn: String)
