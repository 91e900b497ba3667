/*
 * Converts user profiles between the service ProfilePojo, the database ProfileEntity and the
 * domain Profile. Service values are nullable, so both conversions from the pojo fill missing
 * fields with defaults and pass avatar URLs through addHttpSchemeIfNeeded. Entity values are
 * copied as stored. Both methods that build a Profile assign its token after construction through
 * apply, not as a constructor argument.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfileAvatarPojo
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfilePojo
import pl.draribex.foapp.data.source.utils.addHttpSchemeIfNeeded
import pl.draribex.foapp.domain.model.Profile
import pl.draribex.foapp.domain.model.ProfileAvatar

/**
 * Only entityToDomain sets the domain type field, giving "Child" when the kids flag is true and
 * "Main" otherwise; pojoToDomain does not pass type.
 */
object ProfileConverter : Converter<ProfileEntity, ProfilePojo, Profile> {

    // Missing ids fall back to sentinel values (Profile.NO_ID, ProfileAvatar.NO_ID for the avatar)
    override fun pojoToDomain(pojoModel: ProfilePojo): Profile = Profile(
        id = pojoModel.id ?: Profile.NO_ID,
        uid = pojoModel.uid ?: "",
        color = pojoModel.color ?: "",
        name = pojoModel.name ?: "",
        avatar = ProfileAvatar(
            id = pojoModel.avatar?.id ?: ProfileAvatar.NO_ID,
            url = pojoModel.avatar?.url?.addHttpSchemeIfNeeded() ?: ""
        ),
        isKid = pojoModel.isKid ?: false
    ).apply { token = pojoModel.token ?: "" }

    // An avatar id of -123 marks a profile stored without an avatar
    override fun entityToDomain(entityModel: ProfileEntity): Profile = Profile(
        id = entityModel.id,
        uid = entityModel.uid,
        name = entityModel.name,
        avatar = if (entityModel.avatarId != -123) ProfileAvatar(
            id = entityModel.avatarId,
            url = entityModel.avatarUri
        ) else ProfileAvatar.EMPTY,
        type = if (entityModel.kids) "Child" else "Main",
        color = entityModel.color,
        isKid = entityModel.kids
    ).apply { token = entityModel.token }

    /**
     * A missing id becomes 0 here, not Profile.NO_ID as in pojoToDomain. A missing avatar still
     * stores ProfileAvatar.NO_ID, and a missing createdAt becomes an empty string.
     */
    override fun pojoToEntity(pojoModel: ProfilePojo): ProfileEntity = ProfileEntity(
        id = pojoModel.id ?: 0,
        name = pojoModel.name ?: "",
        uid = pojoModel.uid ?: "",
        color = pojoModel.color ?: "",
        token = pojoModel.token ?: "",
        kids = pojoModel.isKid ?: false,
        avatarId = pojoModel.avatar?.id ?: ProfileAvatar.NO_ID,
        avatarUri = pojoModel.avatar?.url?.addHttpSchemeIfNeeded() ?: "",
        createdAt = pojoModel.createdAt ?: ""
    )

    /**
     * Writes the domain fields back to a pojo but leaves out type and createdAt. It always builds
     * an avatar pojo, so a profile with no avatar is sent with that avatar's id and url rather
     * than a null avatar. The url is copied unchanged, without addHttpSchemeIfNeeded.
     */
    override fun domainToPojo(model: Profile): ProfilePojo = ProfilePojo(
        id = model.id,
        uid = model.uid,
        name = model.name,
        color = model.color,
        token = model.token,
        avatar = ProfileAvatarPojo(
            id = model.avatar.id,
            url = model.avatar.url
        ),
        isKid = model.isKid
    )
}
