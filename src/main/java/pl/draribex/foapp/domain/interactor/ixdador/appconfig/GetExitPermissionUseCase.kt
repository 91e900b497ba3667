/*
 * Reads the exit permission flag from the app config repository on every call.
 */
package pl.draribex.foapp.domain.interactor.ixdador.appconfig

import pl.draribex.foapp.domain.repo.AppConfigRepo

class GetExitPermissionUseCase
constructor(private val appConfigRepo: AppConfigRepo) {
    operator fun invoke(): Boolean = appConfigRepo.exitPermission
}
