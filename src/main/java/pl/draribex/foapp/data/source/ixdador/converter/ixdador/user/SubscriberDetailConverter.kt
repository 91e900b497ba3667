/*
 * Maps subscriber details between three forms: the network pojo, the stored database entity and
 * the domain model. The pojo path feeds both the entity and the domain model, and the entity path
 * rebuilds the domain model from stored columns. Null pojo strings become empty strings, missing
 * status flags become false and role names with no matching enum constant are dropped. The user's
 * age is derived from the date of birth at conversion time by a shared private helper.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity
import pl.draribex.foapp.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.model.payment.PaymentSystem

object SubscriberDetailConverter : Converter<SubscriberDetailsEntity, SubscriberDetailPojo, SubscriberDetail> {

    override fun pojoToDomain(pojoModel: SubscriberDetailPojo): SubscriberDetail =
        SubscriberDetail(
            id = pojoModel.id,
            loginUri = pojoModel.logoutUri.orEmpty(),
            email = pojoModel.email.orEmpty(),
            cardLastDigits = pojoModel.cardLastDigits.orEmpty(),
            phone = pojoModel.msisdn.orEmpty(),
            crmPaymentSystem = PaymentSystem.fromString(pojoModel.crmPaymentSystem),
            tenant = pojoModel.tenant.orEmpty(),
            ipressoTenant = pojoModel.ipressoTenant.orEmpty(),
            // Role names without a matching enum constant are skipped
            roles = pojoModel.roles?.mapNotNull { rolePojo ->
                SubscriberDetail.Role.values().firstOrNull { it.name == rolePojo.name }
            }?.toSet() ?: emptySet(),
            status = SubscriberDetail.Status(
                missingAgreements = pojoModel.status?.missingAgreements == true,
                suspended = pojoModel.status?.suspended == true,
                download = pojoModel.status?.download == true,
                catchupAvailable = pojoModel.status?.catchupAvailable == true,
            ),
            userAge = calculateUserAge(pojoModel.dateOfBirth),
            dateOfBirth = pojoModel.dateOfBirth,
            gender = pojoModel.gender?.let(GenderConverter::pojoToDomain)
        )

    override fun entityToDomain(entityModel: SubscriberDetailsEntity): SubscriberDetail =
        SubscriberDetail(
            id = entityModel.id,
            loginUri = entityModel.logoutUri.orEmpty(),
            email = entityModel.email,
            cardLastDigits = entityModel.cardLastDigits,
            phone = entityModel.phone,
            crmPaymentSystem = PaymentSystem.fromString(entityModel.crmPaymentSystem),
            tenant = entityModel.tenant,
            ipressoTenant = entityModel.ipressoTenant,
            roles = entityModel.roles.mapNotNull { roleName ->
                SubscriberDetail.Role.values().firstOrNull { it.name == roleName }
            }.toSet(),
            status = SubscriberDetail.Status(
                missingAgreements = entityModel.statusMissingAgreements,
                suspended = entityModel.statusSuspended,
                download = entityModel.statusDownload,
                catchupAvailable = entityModel.statusCatchupAvailable,
            ),
            userAge = entityModel.userAge,
            dateOfBirth = entityModel.dateOfBirth,
            gender = entityModel.gender?.let { GenderConverter.entityToDomain(it) }
        )

    override fun pojoToEntity(pojoModel: SubscriberDetailPojo): SubscriberDetailsEntity {
        // The entity also keeps firstName and activeProfileId, which neither domain conversion
        // carries over. A null activeProfileId is stored as 0.
        return SubscriberDetailsEntity(
            id = pojoModel.id,
            firstName = pojoModel.firstName.orEmpty(),
            email = pojoModel.email.orEmpty(),
            activeProfileId = pojoModel.activeProfileId ?: 0,
            cardLastDigits = pojoModel.cardLastDigits.orEmpty(),
            phone = pojoModel.msisdn.orEmpty(),
            crmPaymentSystem = pojoModel.crmPaymentSystem.orEmpty(),
            tenant = pojoModel.tenant.orEmpty(),
            ipressoTenant = pojoModel.ipressoTenant.orEmpty(),
            roles = pojoModel.roles.orEmpty().mapNotNull { it.name },
            statusMissingAgreements = pojoModel.status?.missingAgreements == true,
            statusSuspended = pojoModel.status?.suspended == true,
            statusDownload = pojoModel.status?.download == true,
            statusCatchupAvailable = pojoModel.status?.catchupAvailable == true,
            userAge = calculateUserAge(pojoModel.dateOfBirth),
            dateOfBirth = pojoModel.dateOfBirth,
            gender = pojoModel.gender?.let(GenderConverter::pojoToEntity)
        )
    }

    /**
     * Returns the whole years between birth and today in the system default zone, or null without
     * a birth date.
     */
    private fun calculateUserAge(dateOfBirth: ZonedDateTime?): Int? {
        return if (dateOfBirth != null) {
            // toLocalDate keeps the calendar date in the birth value's own zone without converting
            // it to the system zone.
            val birthDate = dateOfBirth.toLocalDate()
            // Period.between counts only completed years: someone born 30 years ago tomorrow gets
            // 29, and 30 from the next day on.
            Period.between(birthDate, LocalDate.now(ZoneId.systemDefault())).years
        } else null
    }
}
