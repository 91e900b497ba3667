/*
 * Follows the application's activities through lifecycle callbacks that it registers on itself
 * when constructed, keeping weak references to created activities and to started activities. The
 * app counts as in the foreground while at least one started reference remains. Listeners hear
 * true when the first activity starts, and false when the last one stops outside a configuration
 * change. Callers get copies of the reference lists, so later callbacks do not change a list they
 * already hold.
 */
package pl.draribex.foapp.domain.interactor.activitymanager

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

import javax.inject.Singleton

@Singleton
class AppActivityManagerImpl(private val app: Application): AppActivityManager, Application.ActivityLifecycleCallbacks {

    /**
     * This is a set, so adding the same callback twice keeps one entry and gives one notification
     * per change.
     */
    private val isAppInForegroundListeners = mutableSetOf<(isAppInForeground: Boolean) -> Unit>()
    private val livingActivityRefs = mutableListOf<WeakReference<Activity>>()
    private val startedActivityRefs = mutableListOf<WeakReference<Activity>>()


    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun isAppInForeground(): Boolean = startedActivityRefs.size > 0

    override
    fun registerIsAppInForegroundListener(callback: (isAppInForeground: Boolean) -> Unit) {
        // A new listener gets the current state at once, before any change happens.
        callback(isAppInForeground())
        isAppInForegroundListeners.add(callback)
    }

    override
    fun unregisterIsAppInForegroundListener(callback: (isAppInForeground: Boolean) -> Unit) {
        isAppInForegroundListeners.remove(callback)
    }

    private fun notifyIsAppInForegroundListeners(isAppInForeground: Boolean) {
        isAppInForegroundListeners.forEach { it(isAppInForeground) }
    }

    override val livingActivities: List<WeakReference<Activity>>
        get() = livingActivityRefs.toList()

    override val startedActivities: List<WeakReference<Activity>>
        get() = startedActivityRefs.toList()

    override val application: Application
        get() = app

    override fun onActivityStarted(activity: Activity) {
        startedActivityRefs.add(WeakReference(activity))
        // Only the step from zero to one started activity notifies; for example, starting a second
        // activity takes the size from 1 to 2 and notifies no one.
        if (startedActivityRefs.size == 1) {
            notifyIsAppInForegroundListeners(true)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityRefs.removeAll { it.get() == activity }
        // A configuration change restarts the activity, so the app stays in the foreground
        if (startedActivityRefs.size == 0 && activity.isChangingConfigurations.not()) {
            notifyIsAppInForegroundListeners(false)
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        livingActivityRefs.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        livingActivityRefs.removeAll { it.get() == activity }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

}
