/*
 * Holds a forced kid-mode flag that can be read, observed and set.
 */
package pl.draribex.foapp.domain.repo

import io.reactivex.Observable

interface StyleRepo {
    fun trackForceKidMode(): Observable<Boolean>
    fun isForcedKidMode(): Boolean
    fun setForcedKidMode(enableForcedKidsMode: Boolean)
}
