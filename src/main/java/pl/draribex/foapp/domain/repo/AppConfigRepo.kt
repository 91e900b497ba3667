/*
 * Exposes three read-only Boolean flags named for exit, login and logout permission.
 */
package pl.draribex.foapp.domain.repo

interface AppConfigRepo {

    val exitPermission: Boolean

    val loginPermission: Boolean

    val logoutPermission: Boolean
}
