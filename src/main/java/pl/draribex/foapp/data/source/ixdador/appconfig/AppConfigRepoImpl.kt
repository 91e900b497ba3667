/*
 * Grants logout always, denies login when BuildConfig.IS_STB is set and denies exit when
 * BuildConfig.IS_LAUNCHER is set.
 */
package pl.draribex.foapp.data.source.ixdador.appconfig

import pl.draribex.foapp.data.BuildConfig
import pl.draribex.foapp.domain.repo.AppConfigRepo

class AppConfigRepoImpl : AppConfigRepo {

    override val loginPermission: Boolean
        get() = !BuildConfig.IS_STB

    override val logoutPermission: Boolean
        get() = true

    override val exitPermission: Boolean
        get() = !BuildConfig.IS_LAUNCHER

}
