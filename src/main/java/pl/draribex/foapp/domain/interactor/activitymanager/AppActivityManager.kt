/*
 * Contract for tracking which of the application's activities exist and which are started, and for
 * telling registered callbacks whether the app is in the foreground.
 */
package pl.draribex.foapp.domain.interactor.activitymanager

import android.app.Activity
import android.app.Application

import java.lang.ref.WeakReference

interface AppActivityManager {

    val livingActivities: List<WeakReference<Activity>>

    val startedActivities: List<WeakReference<Activity>>

    fun isAppInForeground(): Boolean

    fun registerIsAppInForegroundListener(callback: (isAppInForeground: Boolean) -> Unit)

    fun unregisterIsAppInForegroundListener(callback: (isAppInForeground: Boolean) -> Unit)

    val application: Application

}
