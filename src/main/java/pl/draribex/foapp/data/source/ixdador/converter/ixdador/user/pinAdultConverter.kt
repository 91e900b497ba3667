/*
 * Turns an adult PIN pojo into the domain AdultPin. The entity type is Nothing, so only the
 * pojo-to-domain mapping is defined.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import pl.draribex.foapp.data.source.ixdador.converter.Converter
import pl.draribex.foapp.data.source.ixdador.service.pojo.AdultPinPojo
import pl.draribex.foapp.domain.model.AdultPin

object pinAdultConverter : Converter<Nothing, AdultPinPojo, AdultPin> {

    override fun pojoToDomain(pojoModel: AdultPinPojo): AdultPin {
        // The PIN passes through unchanged, while a null subscriber password becomes an empty
        // string.
        return AdultPin(
            pin = pojoModel.pin,
            subscriberPassword = pojoModel.subscriberPassword.orEmpty()
        )
    }
}
