/*
 * Stores the forced kid mode flag in StyleDao and publishes changes through a BehaviorSubject
 * seeded with the stored value, so trackers get the current flag at once.
 */
package pl.draribex.foapp.data.source.ixdador

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.data.source.style.StyleDao
import pl.draribex.foapp.domain.repo.StyleRepo

class StyleRepoImpl(
        private val styleDao: StyleDao
) : StyleRepo {

    private val forcedKidModeTracker: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(isForcedKidMode())

    override fun trackForceKidMode(): Observable<Boolean> {
        return forcedKidModeTracker
    }

    override fun setForcedKidMode(isForcedKidMode: Boolean) {
        // Subscribers are notified before the flag is stored, so isForcedKidMode read inside one
        // returns the old value.
        forcedKidModeTracker.onNext(isForcedKidMode)
        styleDao.setForcedKidMode(isForcedKidMode)
    }

    override fun isForcedKidMode(): Boolean {
        return styleDao.isForcedKidMode()
    }

}
