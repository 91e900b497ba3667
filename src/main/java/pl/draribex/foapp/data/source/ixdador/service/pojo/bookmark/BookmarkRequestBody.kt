/*
 * Request body carrying an item id, a reduced profile copy and an optional play time, serialized
 * through a generated Moshi adapter.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.bookmark

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.domain.model.Profile

@JsonClass(generateAdapter = true)
data class BookmarkRequestBody(
    val itemId: Int,
    val profile: ProfileDto,
    val playTime: Int? = null
) {

    /**
     * Copies only id, token and name from the domain Profile.
     */
    constructor(itemId: Int, profile: Profile, playTime: Int? = null) : this(
        itemId,
        ProfileDto(profile.id, profile.token, profile.name),
        playTime
    )

    @JsonClass(generateAdapter = true)
    data class ProfileDto(
        val id: Int,
        val token: String,
        val name: String
    )
}
