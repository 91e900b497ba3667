/*
 * Room entity holding one subscriber's profile as a row of the subscriber_details table, keyed by
 * id. Room can store roles and dateOfBirth only through type converters for List and
 * ZonedDateTime.
 */
package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

@Entity(tableName = "subscriber_details")
data class SubscriberDetailsEntity(
    @PrimaryKey val id: Int,
    val firstName: String,
    val email: String,
    val logoutUri: String? = null,
    val activeProfileId: Int,
    val cardLastDigits: String,
    val phone: String,
    val crmPaymentSystem: String,
    val tenant: String,
    val ipressoTenant: String,
    val roles: List<String>,
    val userAge: Int? = null,
    val dateOfBirth: ZonedDateTime? = null,
    val gender: GenderTypeEntity? = null,
    val statusMissingAgreements: Boolean,
    val statusSuspended: Boolean,
    val statusDownload: Boolean,
    val statusCatchupAvailable: Boolean,
) {
    /**
     * The gender field holding this enum is nullable and defaults to null, so a missing gender
     * stays distinct from OTHER.
     */
    enum class GenderTypeEntity {
        MALE, FEMALE, OTHER
    }
}
