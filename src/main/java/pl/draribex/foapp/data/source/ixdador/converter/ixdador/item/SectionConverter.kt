/*
 * Builds a Section from an item POJO. Nested elements are unwrapped and each item is converted by
 * IxdaDorItemConverter. The layout and content enums go through the toType extensions from
 * SectionConverterKt, the app link goes through DeeplinkConverter, and a custom section config
 * becomes a banner ad config through toAdConfig.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.item

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.SectionAdConfigPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.foapp.domain.model.redgalaxyitem.IxdaDorItem
import pl.draribex.foapp.domain.model.redgalaxyitem.container.Section
import pl.draribex.foapp.domain.utils.zonedDateTimeMAX
import pl.draribex.foapp.domain.utils.zonedDateTimeMIN

object SectionConverter : Converter<Void, IxdaDorItemPojo, Section> {
    /**
     * Elements whose item is null are dropped before conversion, and the rest keep their order. A
     * missing urlApp reaches DeeplinkConverter as an empty string.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Section =
        Section(
            id = pojoModel.id ?: IxdaDorItem.NO_ID,
            title = pojoModel.title ?: "",
            since = pojoModel.since ?: zonedDateTimeMIN,
            till = pojoModel.till ?: zonedDateTimeMAX,
            items = pojoModel.elements
                .mapNotNull { it.item }
                .map(IxdaDorItemConverter::pojoToDomain),
            layoutType = pojoModel.layout.toType(),
            urlApp = DeeplinkConverter.pojoToDomain(pojoModel.urlApp ?: ""),
            contentType = pojoModel.contentType.toType(),
            autoplay = pojoModel.autoplay ?: false,
            adConfig = when (val value = pojoModel.customSectionConfig) {
                // The cast treats any non-null config as a SectionAdConfigPojo, so a config of
                // another runtime type throws ClassCastException here.
                null -> null
                else -> (value as SectionAdConfigPojo).toAdConfig()
            },
        )
}
