/*
 * Holds the current profile uid, persisted in shared preferences and broadcast through a
 * BehaviorSubject. The constructor seeds the subject with the stored uid, so subscribers always
 * get the latest value first and then every change. postProfileUid emits the new uid and then
 * persists it, and clear posts an empty uid.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class CurrentProfileDao(private val ctx: Context) {

    private val currentProfileUidSubject = BehaviorSubject.create<String>()

    var profileUid: String = ""
        get() {
            // Blank means not loaded yet, so while no uid is stored each get reads preferences
            // again.
            if (field.isBlank()) {
                field = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                        .getString(PROFILE_UID, "") ?: ""
            }

            return field
        }
        private set(value) {
            ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit()
                    .putString(PROFILE_UID, value)
                    .apply()

            field = value
        }

    init {
        // With nothing stored, an empty string is emitted, so the first subscriber always receives
        // a value.
        currentProfileUidSubject.onNext(profileUid)
    }

    fun postProfileUid(uid: String) {
        Timber.d("postProfileUid: $uid")
        // Emission comes before the assignment below. A subscriber that reads profileUid
        // synchronously inside onNext therefore still sees the previous uid.
        currentProfileUidSubject.onNext(uid)
        profileUid = uid
    }

    fun trackProfileUid(): Observable<String> {
        return currentProfileUidSubject.toFlowable(BackpressureStrategy.LATEST).toObservable()
    }


    /**
     * Nothing happens until the Completable is subscribed. A whitespace-only uid also counts as
     * unset.
     */
    fun postProfileUidIfNotSet(uid: String): Completable {
        return Completable.fromAction {
            if (profileUid.isBlank()) {
                postProfileUid(uid)
            }
        }
    }

    fun clear(): Completable {
        return Completable.fromAction {
            // Observers receive an empty string, and an empty uid is stored, so later reads return
            // the empty string.
            postProfileUid("")
        }
    }

    private companion object {

        @Deprecated("")
        private const val SHARED_PREF_NAME = "PreferencesManager"

        @Deprecated("")
        private const val PROFILE_UID = "profileUid"
    }
}
