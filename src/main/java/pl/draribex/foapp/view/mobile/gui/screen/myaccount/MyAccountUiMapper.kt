/*
 * Converts a domain SubscriberDetail into the account screen's display model: email and phone are
 * copied as is, gender goes through GenderMapper and is lowercased, and the birth date is
 * formatted for the UI.
 */
package pl.draribex.foapp.view.mobile.gui.screen.myaccount

import pl.draribex.foapp.domain.model.SubscriberDetail
import pl.draribex.foapp.domain.model.subscriber.GenderMapper
import pl.draribex.foapp.view.mobile.gui.screen.myaccount.model.MyAccountUi
import pl.draribex.foapp.view.mobile.gui.util.UiDataFormatter

object MyAccountUiMapper {
    fun map(subscriber: SubscriberDetail) = MyAccountUi(
        email = subscriber.email,
        phone = subscriber.phone,
        gender = GenderMapper.map(
            subscriber.gender
        ).toLowerCase(),
        dateOfBirth = UiDataFormatter.createDate(subscriber.dateOfBirth)
    )
}
