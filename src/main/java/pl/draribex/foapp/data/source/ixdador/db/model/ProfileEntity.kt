/*
 * Room row for a profile, keyed by the uid string rather than the numeric id.
 */
package pl.draribex.foapp.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profile")
data class ProfileEntity(
    var id: Int,
    var name: String,

    @PrimaryKey
    var uid: String,

    var color: String,
    var token: String,
    var avatarUri: String,
    var avatarId: Int,
    var kids: Boolean,
    var createdAt: String
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy, and it
     * starts at 0.
     */
    @Suppress("PropertyName")
    var subscriberDetailsId: Int = 0
}
