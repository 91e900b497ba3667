/*
 * Reads the login permission flag from the app config repository on every call.
 */
package pl.draribex.foapp.domain.interactor.ixdador.appconfig

import pl.draribex.foapp.domain.repo.AppConfigRepo

class GetLoginPermissionUseCase
constructor(private val appConfigRepo: AppConfigRepo) {
    operator fun invoke(): Boolean = appConfigRepo.loginPermission
}
