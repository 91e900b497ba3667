/*
 * JSON item with a nullable id and a non-null type; Moshi's generated adapter falls back to
 * NOT_DEFINED when "type" is absent.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

import com.squareup.moshi.JsonClass
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemTypePojo

@JsonClass(generateAdapter = true)
data class ItemPojo(
     val id: Int? = null,
     val type: IxdaDorItemTypePojo = IxdaDorItemTypePojo.NOT_DEFINED
)
