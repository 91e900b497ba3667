/*
 * Reads the system notification count from a content provider and publishes it through a
 * BehaviorSubject. trackNotificationCount queries before handing out the subject, and
 * onNewSystemNotificationReceived reruns the same query when subscribed, so each refresh reaches
 * every existing observer.
 */
package pl.draribex.foapp.data.source.ixdador.system

import android.content.Context
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import pl.draribex.foapp.domain.model.Notification
import pl.draribex.foapp.domain.model.notification.SystemNotificationContract
import pl.draribex.foapp.domain.repo.SystemNotificationRepo
import timber.log.Timber

class SystemNotificationRepoImpl(private val context: Context) : SystemNotificationRepo {

    override fun trackNotifications(): Observable<List<Notification>> {
        Timber.e("Tracking of system notifications is not implemented yet!")

        return Observable.just(listOf())
    }

    /**
     * Starts at -1, but callers only get it from trackNotificationCount after a query has pushed a
     * value, so a new subscriber sees the queried count.
     */
    private val notificationCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)

    override fun trackNotificationCount(): Observable<Int> {
        queryForNotificationCount()
        return notificationCountSubject
    }

    private fun queryForNotificationCount(): Boolean {
        return try {
            val cursor = context.contentResolver.query(
                Uri.parse(SystemNotificationContract.NOTIFS_COUNT_URI),
                null, null, null, null)
            // A null cursor or an empty one gives 0; a missing count column makes getInt throw,
            // and the catch publishes 0.
            val result = if (cursor != null && cursor.moveToFirst()) {
                cursor.getInt(cursor.getColumnIndex(SystemNotificationContract.COLUMN_COUNT))
            } else {
                0
            }
            cursor?.close()
            Timber.d("queryForNotificationCount result = $result")
            notificationCountSubject.onNext(result)
            true
        } catch (e: Throwable) {
            Timber.e("Could not get system notifications count: ${e.message}")
            notificationCountSubject.onNext(0)
            false;
        }
    }

    override fun onNewSystemNotificationReceived(): Single<Boolean> {
        // Deferred until subscription; emits true or false for the query's outcome.
        return Single.fromCallable {
            queryForNotificationCount()
        }
    }
}
