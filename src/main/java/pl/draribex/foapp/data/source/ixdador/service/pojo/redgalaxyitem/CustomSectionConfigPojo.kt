package pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.JsonClass

/**
 * Implements SectionAdConfigPojo with three nullable properties, adSystem, spaceIdMobile and a
 * keyword list, each defaulting to null.
 */
@JsonClass(generateAdapter = true)
data class CustomSectionConfigPojo(
    override val adSystem: String? = null,
    override val spaceIdMobile: String? = null,
    override val keywords: List<String?>? = null
) : SectionAdConfigPojo
