/*
 * Converts contact data between the iPresso pojo and the domain model, turning a null input into
 * an empty ID with a NONE or 0 type.
 */
package pl.draribex.foapp.data.source.analytics.ipresso.converter

import pl.draribex.foapp.data.source.analytics.ipresso.service.pojo.contact.IpressoContactData
import pl.draribex.foapp.domain.model.analytics.ContactData
import timber.log.Timber

object ContactDataConverter {

    fun pojoToDomain(pojoModel: IpressoContactData?): ContactData {
        Timber.d("ipresso pojoToDomain $pojoModel")
        val id = pojoModel?.idContact ?: ""
        // The type is matched by its numeric id; a null pojo or an unknown code falls back to
        // NONE.
        val type = ContactData.Type.values().firstOrNull {
            pojoModel?.typeContact == it.id
        } ?: ContactData.Type.NONE
        return ContactData(id, type)
    }

    fun domainToPojo(domainModel: ContactData?): IpressoContactData {
        val id = domainModel?.idContact ?: ""
        // A null model or a null type gives the code 0.
        val type = domainModel?.type?.id ?: 0
        return IpressoContactData(id, type)
    }

}
