/*
 * Drives each view holder's lifecycle from RecyclerView adapter callbacks, so whatever observes a
 * holder follows its on-screen state: resumed when bound or attached, created when detached and
 * destroyed when recycled. Subclasses choose and call renderers, and must call super in
 * onBindViewHolder before binding.
 */
package pl.draribex.foapp.apputils.recyclerview.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

abstract class BaseRendererAdapter<T : RenderableListItem>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseRenderer.BaseViewHolder<ViewDataBinding>>(diffCallback) {

    override fun onBindViewHolder(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>, position: Int) {
        // A recycled holder was moved to DESTROYED, and a Lifecycle does not leave DESTROYED, so
        // it is recreated before being resumed for the new item.
        if (holder.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            holder.recreateLifecycle()
        }
        holder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewAttachedToWindow(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewDetachedFromWindow(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onViewRecycled(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>) {
        holder.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
