/*
 * Holds a subscriber's account details, roles and status flags, plus a shared EMPTY_USER
 * placeholder for when no real subscriber is available. Role flags are derived from the roles set,
 * while isEmptyUser checks loginUri against a sentinel, so any instance built with that URI counts
 * as empty.
 */
package pl.draribex.foapp.domain.model

import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.domain.model.payment.PaymentSystem
import pl.draribex.foapp.domain.model.subscriber.GenderType

data class SubscriberDetail(
    val id: Int,
    val loginUri: String,
    val email: String,
    val phone: String,
    val cardLastDigits: String,
    val crmPaymentSystem: PaymentSystem,
    val tenant: String,
    val ipressoTenant: String,
    val roles: Set<Role>,
    val status: Status,
    val userAge: Int?,
    val dateOfBirth: ZonedDateTime?,
    val gender: GenderType?
) {
    // The placeholder user is recognised by its sentinel login URI
    val isEmptyUser: Boolean
        get() = loginUri == IS_EMPTY_USER
    /**
     * Role flags are evaluated once at construction; copy() with new roles builds a fresh
     * instance, so they stay in step.
     */
    val isTester = roles.contains(Role.TESTER)
    val isDemoAccount = roles.contains(Role.DEMO)
    val isNoAds = roles.contains(Role.NO_ADS)

    data class Status(
        val missingAgreements: Boolean,
        val suspended: Boolean,
        val download: Boolean,
        val catchupAvailable: Boolean
    ) {
        companion object {
            /**
             * Exposes EMPTY_STATUS to Java callers as a static getter on Status.
             */
            @JvmStatic
            val EMPTY_STATUS: Status = Status(
                missingAgreements = false,
                suspended = false,
                download = false,
                catchupAvailable = false
            )
        }
    }

    enum class Role {
        VIEWER,
        TESTER,
        DEMO,
        NO_ADS
    }

    companion object {
        private const val IS_EMPTY_USER = "EMPTY_USER!@#"
        /**
         * isEmptyUser ignores this id and relies only on the sentinel login URI.
         */
        private const val NO_ID = -123

        /**
         * With no roles, all three role flags are false for this placeholder.
         */
        val EMPTY_USER = SubscriberDetail(
            id = NO_ID,
            loginUri = IS_EMPTY_USER,
            email = "",
            phone = "",
            cardLastDigits = "",
            crmPaymentSystem = PaymentSystem.NOT_SET,
            tenant = "",
            ipressoTenant = "",
            roles = emptySet(),
            status = Status.EMPTY_STATUS,
            userAge = null,
            dateOfBirth = null,
            gender = null
        )
    }
}
