/*
 * Models a JSON object with an optional payload of type T and an optional status whose HTTP status
 * code defaults to zero.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpressoBaseResponse<T>(
    var data: T? = null,
    var status: IpressoResponseStatus? = null,
) {

    @JsonClass(generateAdapter = true)
    data class IpressoResponseStatus(
        val httpStatusCode: Int = 0,
    )
}
