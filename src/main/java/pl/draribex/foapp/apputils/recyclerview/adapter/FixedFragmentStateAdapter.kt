/*
 * Extends FragmentStateAdapter so that recycled page holders get their child views removed. It
 * installs a recycler listener on attach and removes it on detach. In between, each recycled
 * holder is routed to onVHRecycled, which subclasses may override.
 */
package pl.draribex.foapp.apputils.recyclerview.adapter

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class FixedFragmentStateAdapter : FragmentStateAdapter {
    constructor(fragment: Fragment) : super(fragment)

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : super(fragmentManager, lifecycle)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // setRecyclerListener holds a single listener, so this replaces any listener set on the
        // RecyclerView earlier.
        recyclerView.setRecyclerListener { onVHRecycled(it) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.setRecyclerListener(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    // Clears the recycled holder's container so the fragment views it held are released
    protected open fun onVHRecycled(holder: RecyclerView.ViewHolder) {
        (holder.itemView as? FrameLayout)?.run {
            removeAllViews()
            // measure(0, 0) passes two UNSPECIFIED specs with size 0, so the emptied frame
            // remeasures itself with no children.
            measure(0, 0)
        }
    }
}
