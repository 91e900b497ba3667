/*
 * Wraps one optional IxdaDorItemPojo; the JsonClass annotation makes Moshi use
 * SectionElementPojoJsonAdapter, and an absent item defaults to null.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.section

import com.squareup.moshi.JsonClass

import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

@JsonClass(generateAdapter = true)
data class SectionElementPojo(
    val item: IxdaDorItemPojo? = null)
