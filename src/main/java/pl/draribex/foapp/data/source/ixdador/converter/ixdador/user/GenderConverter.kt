/*
 * Translates gender values between the domain GenderType, the service GenderTypePojo and the
 * database GenderTypeEntity, which is nested in SubscriberDetailsEntity. Each constant is matched
 * to the one with the same name. The object implements the Converter contract in four directions:
 * pojo to domain, entity to domain, pojo to entity and domain to pojo.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.GenderTypePojo
import pl.draribex.foapp.domain.model.subscriber.GenderType

/**
 * The object holds no state, so the one shared instance gives the same result for every caller.
 */
object GenderConverter : Converter<SubscriberDetailsEntity.GenderTypeEntity, GenderTypePojo, GenderType> {
    /**
     * Every when in this object covers its enum with no else branch, so a constant added to any of
     * the three enums must be added to each mapping that uses it before the code compiles.
     */
    override fun pojoToDomain(pojoModel: GenderTypePojo): GenderType {
        return when (pojoModel) {
            GenderTypePojo.MALE -> GenderType.MALE
            GenderTypePojo.FEMALE -> GenderType.FEMALE
            GenderTypePojo.OTHER -> GenderType.OTHER
        }
    }

    override fun entityToDomain(entityModel: SubscriberDetailsEntity.GenderTypeEntity): GenderType {
        return when (entityModel) {
            SubscriberDetailsEntity.GenderTypeEntity.MALE -> GenderType.MALE
            SubscriberDetailsEntity.GenderTypeEntity.FEMALE -> GenderType.FEMALE
            SubscriberDetailsEntity.GenderTypeEntity.OTHER -> GenderType.OTHER
        }
    }

    override fun pojoToEntity(pojoModel: GenderTypePojo): SubscriberDetailsEntity.GenderTypeEntity {
        return when (pojoModel) {
            GenderTypePojo.MALE -> SubscriberDetailsEntity.GenderTypeEntity.MALE
            GenderTypePojo.FEMALE -> SubscriberDetailsEntity.GenderTypeEntity.FEMALE
            GenderTypePojo.OTHER -> SubscriberDetailsEntity.GenderTypeEntity.OTHER
        }
    }

    override fun domainToPojo(model: GenderType): GenderTypePojo {
        return when (model) {
            GenderType.MALE -> GenderTypePojo.MALE
            GenderType.FEMALE -> GenderTypePojo.FEMALE
            GenderType.OTHER -> GenderTypePojo.OTHER
        }
    }
}
