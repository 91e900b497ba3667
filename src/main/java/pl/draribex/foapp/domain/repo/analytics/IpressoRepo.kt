/*
 * Keeps a mutable push token and a read-only customer id, returns an endpoint, and applies a
 * configuration with a language string as a Completable.
 */
package pl.draribex.foapp.domain.repo.analytics

import io.reactivex.Completable
import pl.draribex.foapp.domain.model.apiinfo.IpressoConfigInfo

interface IpressoRepo {

    var pushToken: String

    val customerId: String

    fun getEndpoint(): String

    fun updateIpressoConfiguration(ipressoConfig: IpressoConfigInfo, lang: String): Completable
}
