/*
 * Data binding adapter that pushes a bound list of renderable items into whichever of the two
 * renderer adapters the RecyclerView already has; any other adapter, or none at all, only gets
 * logged.
 */
package pl.draribex.foapp.view.mobile.gui.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem
import pl.draribex.foapp.apputils.recyclerview.adapter.ClassRendererAdapter
import pl.draribex.foapp.apputils.recyclerview.adapter.EnumRendererAdapter
import timber.log.Timber

object RecyclerViewBinding {

    @JvmStatic
    @BindingAdapter("bind:listItems")
    @Suppress("UNCHECKED_CAST")
    fun bindList(view: RecyclerView, renderableList: List<RenderableListItem>?) {
        // A null list leaves the current contents untouched.
        if (renderableList == null) return

        // The adapter must be attached before binding. The casts are unchecked, so for the enum
        // adapter every item must be an EnumRenderableListItem or it fails only when it is read;
        // toList hands over a copy rather than the bound list.
        when (val adapter = view.adapter) {
            is EnumRendererAdapter<*, *> -> {
                (adapter as EnumRendererAdapter<*, EnumRenderableListItem<*>>)
                    .submitList(renderableList.toList() as List<EnumRenderableListItem<*>>)
            }
            is ClassRendererAdapter<*> -> {
                (adapter as ClassRendererAdapter<RenderableListItem>).submitList(renderableList.toList())
            }
            else -> Timber.d("no adapter found")
        }
    }
}
