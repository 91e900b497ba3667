/*
 * Maps stored notification entities to domain notifications and back, copying each field one to
 * one. Only the click action is transformed, and DeeplinkConverter handles it in both directions.
 */
package pl.draribex.foapp.data.source.ixdador.converter

import pl.draribex.foapp.data.source.ixdador.converter.ixdador.item.DeeplinkConverter
import pl.draribex.foapp.data.source.ixdador.db.model.NotificationEntity
import pl.draribex.foapp.domain.model.Notification

object NotificationConverter: Converter<NotificationEntity, Void, Notification> {

    /**
     * Keeps the entity's id, so a notification read here and later written with domainToEntity
     * keeps the same id across the round trip.
     */
    override fun entityToDomain(entityModel: NotificationEntity): Notification =
        Notification(
            title = entityModel.title,
            body = entityModel.body,
            clickAction = DeeplinkConverter.entityToDomain(entityModel.clickAction),
            iconUrl = entityModel.iconUrl,
            isExpandable = entityModel.isExpandable,
            expandedImageUrl = entityModel.expandedImageUrl,
            receivedAt = entityModel.receivedAt,
            id = entityModel.id
        )

    /**
     * This is the inverse of entityToDomain, so both methods must list the same fields. A field
     * added to only one side is lost on a round trip.
     */
    override fun domainToEntity(model: Notification): NotificationEntity =
        NotificationEntity(
            id = model.id,
            title = model.title,
            body = model.body,
            iconUrl = model.iconUrl,
            isExpandable = model.isExpandable,
            expandedImageUrl = model.expandedImageUrl,
            clickAction = DeeplinkConverter.domainToEntity(model.clickAction),
            receivedAt = model.receivedAt
        )
}
