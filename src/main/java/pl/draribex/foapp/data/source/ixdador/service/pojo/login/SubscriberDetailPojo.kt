/*
 * Models a subscriber's details, as Moshi reads them from JSON, with nested role and status
 * objects. Every property has a default, so a field missing from the JSON becomes null, or 0 for
 * id.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo

/**
 * Moshi's generated adapter uses these defaults for absent keys. It has no built-in ZonedDateTime
 * support, so decoding dateOfBirth needs an adapter added to the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class SubscriberDetailPojo(
    val id: Int = 0,
    val token: String? = null,
    val firstName: String? = null,
    val email: String? = null,
    val roles: List<RolePojo>? = null,
    val profiles: List<ProfilePojo>? = null,
    val status: StatusPojo? = null,
    val lang: String? = null,
    val logoutUri: String? = null,
    val activeProfileId: Int? = null,
    val tenant: String? = null,
    val ipressoTenant: String? = null,
    val cardLastDigits: String? = null,
    val msisdn: String? = null,
    val crmPaymentSystem: String? = null,
    val dateOfBirth: ZonedDateTime? = null,
    val gender: GenderTypePojo? = null
) {

    /**
     * Each role carries only a name, which may be null.
     */
    @JsonClass(generateAdapter = true)
    data class RolePojo(
        val name: String? = null
    )

    /**
     * Each flag is nullable, so a flag the JSON omits stays null rather than false.
     */
    @JsonClass(generateAdapter = true)
    data class StatusPojo(
        val missingAgreements: Boolean? = null,
        val suspended: Boolean? = null,
        val download: Boolean? = null,
        val catchupAvailable: Boolean? = null
    )
}
