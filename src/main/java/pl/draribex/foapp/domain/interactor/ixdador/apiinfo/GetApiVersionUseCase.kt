/*
 * Reads the API version from the repo's API info, giving null when no API info is available.
 */
package pl.draribex.foapp.domain.interactor.ixdador.apiinfo

import pl.draribex.foapp.domain.model.apiinfo.ApiVersion
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class GetApiVersionUseCase(private val repo: IxdaDorRepo) {

    operator fun invoke(): ApiVersion? {
        val apiInfo = repo.getApiInfo()
        return apiInfo?.version
    }
}
