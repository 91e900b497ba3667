/*
 * Maps each list item's runtime class to a renderer through a ClassRendererResolver that the
 * nested Builder assembles. RecyclerView first calls getItemViewType, which turns the item's class
 * into a view type. onCreateViewHolder turns that type back into a renderer to create the holder.
 * onBindViewHolder looks the renderer up again by the holder's viewType and passes it the item. An
 * item class or view type the resolver does not know ends in IllegalArgumentException.
 */
package pl.draribex.foapp.apputils.recyclerview.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.ClassRendererResolver
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

/**
 * @param[rendererResolver] rules which lets adapter resolve renderer for specific class
 */
class ClassRendererAdapter<T : RenderableListItem>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val rendererResolver: ClassRendererResolver
) : BaseRendererAdapter<T>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return rendererResolver.getItemViewTypeByClass(item::class.java)
            ?: throw IllegalArgumentException("Class not registered ${item::class.java}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRenderer.BaseViewHolder<ViewDataBinding> {
        val baseRenderer = rendererResolver.getRendererByType(viewType)
            ?: throw IllegalArgumentException("Class not registered by viewType $viewType")

        return baseRenderer.onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>, position: Int) {
        // super runs first so the holder's lifecycle is resumed, or recreated, before the renderer
        // binds.
        super.onBindViewHolder(holder, position)

        // The renderer comes from the type the holder was created with, not from the item, so it
        // matches the binding inside that holder.
        val baseRenderer = rendererResolver.getRendererByType(holder.viewType)
            ?: throw IllegalArgumentException("Class not registered for position")

        val item = getItem(position)

        baseRenderer.onBindViewHolder(holder, item)
    }

    class Builder<T : RenderableListItem> {
        private var diffCallback: DiffUtil.ItemCallback<T>? = null
        private val rendererResolverBuilder: ClassRendererResolver.Builder = ClassRendererResolver.Builder()

        fun diffUtilResolver(diffCallback: DiffUtil.ItemCallback<T>): Builder<T> {
            this.diffCallback = diffCallback
            return this
        }

        fun addRenderer(
            clazz: Class<*>,
            viewHolderResolver: BaseRenderer<out ViewDataBinding, out RenderableListItem>
        ): Builder<T> {
            rendererResolverBuilder.registerRenderer(clazz, viewHolderResolver)
            return this
        }

        fun build(): ClassRendererAdapter<T> {
            // build throws IllegalArgumentException unless diffUtilResolver was called before it.
            val diffCallback = this.diffCallback ?: throw IllegalArgumentException("Has not initialized diffCallback")
            val rendererResolver = rendererResolverBuilder.build()
            return ClassRendererAdapter(diffCallback, rendererResolver)
        }
    }
}
