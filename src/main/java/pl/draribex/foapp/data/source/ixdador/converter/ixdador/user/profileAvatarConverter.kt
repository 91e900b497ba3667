/*
 * Turns a profile avatar pojo into the domain ProfileAvatar. It fills defaults for missing values
 * and normalises the URL through addHttpSchemeIfNeeded.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.ProfileAvatarPojo
import pl.draribex.foapp.data.source.utils.addHttpSchemeIfNeeded
import pl.draribex.foapp.domain.model.ProfileAvatar

object profileAvatarConverter : Converter<Nothing, ProfileAvatarPojo, ProfileAvatar> {

    override fun pojoToDomain(pojoModel: ProfileAvatarPojo): ProfileAvatar =
        ProfileAvatar(
            id = pojoModel.id ?: -1,
            url = pojoModel.url?.addHttpSchemeIfNeeded() ?: ""
        )
}
