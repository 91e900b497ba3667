/*
 * Creates a context from the manager and attaches the given activity to it. It then registers an
 * observer so that the owner's lifecycle changes reach that context as activity states.
 */
package pl.draribex.ixdador.freewheel.adcontext

import android.app.Activity
import androidx.lifecycle.Lifecycle
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IAdManager

fun IAdManager.newLifecycleAwareContext(activity: Activity, lifecycle: Lifecycle): IAdContext = newContext().apply {
    val context = this
    activity.also {
        context.setActivity(it)
    }
    lifecycle.addObserver(AdContextLifecycleObserver(context))
}
