/*
 * Picks an image URI for an item by trying its logos, images and artworks in a fixed order, and
 * returns an empty string when none of them yields one. Each getter exists both as an extension
 * and as a plain function that calls the extension.
 */
@file:JvmName("IxdaDorItemConverterKt")

package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.service.pojo.img.get16x9ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.get3x4ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.getMini16x9ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.img.getMini1x1ImageUri
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

fun IxdaDorItemPojo.getLogoImageUri(): String =
    logos?.getMini1x1ImageUri() ?: images?.getMini1x1ImageUri() ?: artworks?.getMini1x1ImageUri() ?: ""

fun IxdaDorItemPojo.getCoverImageUri(): String =
    images?.getMini16x9ImageUri() ?: artworks?.getMini16x9ImageUri() ?: ""

fun IxdaDorItemPojo.getVerticalCoverImageUri(): String =
    images?.get3x4ImageUri() ?: artworks?.get3x4ImageUri() ?: ""

/**
 * Artworks are tried before images here, the reverse of the cover getters.
 */
fun IxdaDorItemPojo.getBigBgImageUri(): String =
    artworks?.get16x9ImageUri() ?: images?.get16x9ImageUri() ?: ""

/**
 * Without this name, the plain function would compile to the same static JVM signature as the
 * extension above, and the two would clash.
 */
@JvmName("getLogoImageUriOf")
fun getLogoImageUri(pojo: IxdaDorItemPojo): String = pojo.getLogoImageUri()

@JvmName("getCoverImageUriOf")
fun getCoverImageUri(pojo: IxdaDorItemPojo): String = pojo.getCoverImageUri()

@JvmName("getVerticalCoverImageUriOf")
fun getVerticalCoverImageUri(pojo: IxdaDorItemPojo): String = pojo.getVerticalCoverImageUri()

@JvmName("getBigBgImageUriOf")
fun getBigBgImageUri(pojo: IxdaDorItemPojo): String = pojo.getBigBgImageUri()
