/*
 * Converts deeplinks between their string form and the Deeplink model in both directions, handing
 * each conversion to the repository.
 */
package pl.draribex.foapp.domain.interactor.ixdador

import pl.draribex.foapp.domain.model.Deeplink
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class DeeplinkParser(
    private val repo: IxdaDorRepo
) {

    fun map(deeplink: String): Deeplink {
        return repo.deeplinkFromString(deeplink)
    }

    fun map(deeplink: Deeplink): String {
        return repo.deeplinkToString(deeplink)
    }

}
