/*
 * Chooses a renderer for each item by its enumItem value through an EnumRendererResolver, with an
 * optional default renderer for values that have none. getItemViewType maps the enum value to a
 * view type and falls back to the default renderer's layoutId. onCreateViewHolder and
 * onBindViewHolder then resolve the renderer from that type and fall back to the default in the
 * same way. The Builder gathers the diff callback, the per-value renderers and the default before
 * build.
 */
package pl.draribex.foapp.apputils.recyclerview.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import pl.draribex.foapp.apputils.recyclerview.BaseRenderer
import pl.draribex.foapp.apputils.recyclerview.EnumRenderableListItem
import pl.draribex.foapp.apputils.recyclerview.EnumRendererResolver
import pl.draribex.foapp.apputils.recyclerview.RenderableListItem

/**
 * @param[rendererResolver] rules which lets adapter resolve renderer for specific enum
 * @param[defaultRenderer] renderer which will be used if resolver cant match item to any renderer
 * @param[diffCallback] which lets diffrentiate between objects and update views more efficiently
 */
class EnumRendererAdapter<E : Enum<E>, T : EnumRenderableListItem<E>>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val rendererResolver: EnumRendererResolver<E>,
    private var defaultRenderer: BaseRenderer<out ViewDataBinding, out RenderableListItem>? = null
) : BaseRendererAdapter<T>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Example: with only A registered and a default set, an item carrying B gets the default's
        // layoutId as its view type; with no default set, it throws.
        return rendererResolver.getItemViewTypeByEnumItem(item.enumItem) ?: defaultRenderer?.layoutId
        ?: throw IllegalArgumentException("Enum item not registered ${item.enumItem} and nor default renderer set")
    }

    /**
     * When the resolver returns null for viewType, defaultRenderer is used instead. The exception
     * is reached only when neither yields a renderer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRenderer.BaseViewHolder<ViewDataBinding> {
        // Type is ensured by builder
        val baseRenderer = rendererResolver.getRendererByType(viewType)
            ?: defaultRenderer
            ?: throw IllegalArgumentException("Class not registered by viewType $viewType")

        // The renderer returns a holder whose binding type is only known as some ViewDataBinding;
        // the unchecked cast widens it to the adapter's holder type.
        return baseRenderer.onCreateViewHolder(parent) as BaseRenderer.BaseViewHolder<ViewDataBinding>
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseRenderer.BaseViewHolder<ViewDataBinding>, position: Int) {
        // Runs first so the holder's lifecycle is resumed before the renderer binds.
        super.onBindViewHolder(holder, position)

        // Type is ensured by builder
        val baseRenderer = rendererResolver.getRendererByType(holder.viewType)
            ?: defaultRenderer
            ?: throw IllegalArgumentException("Class not registered for position")

        // The cast below drops the renderer's item and binding types without a check, so a
        // mismatch shows up only inside the renderer's own binding code.
        val item = getItem(position)

        (baseRenderer as BaseRenderer<ViewDataBinding, RenderableListItem>).onBindViewHolder(holder, item)
    }

    class Builder<E : Enum<E>, T : EnumRenderableListItem<E>> {
        private var diffCallback: DiffUtil.ItemCallback<T>? = null
        private val rendererResolverBuilder: EnumRendererResolver.Builder<E> = EnumRendererResolver.Builder()
        private var defaultRenderer: BaseRenderer<out ViewDataBinding, out RenderableListItem>? = null

        fun diffUtilResolver(diffCallback: DiffUtil.ItemCallback<T>): Builder<E, T> {
            this.diffCallback = diffCallback
            return this
        }

        fun addRenderer(
            enumItem: E,
            viewHolderResolver: BaseRenderer<out ViewDataBinding, out RenderableListItem>
        ): Builder<E, T> {
            rendererResolverBuilder.registerRenderer(enumItem, viewHolderResolver)
            return this
        }

        fun addDefaultRenderer(
            viewHolderResolver: BaseRenderer<out ViewDataBinding, out RenderableListItem>
        ): Builder<E, T> {
            // Calling this again replaces the previous default.
            defaultRenderer = viewHolderResolver
            return this
        }

        fun build(): EnumRendererAdapter<E, T> {
            val diffCallback = this.diffCallback ?: throw IllegalArgumentException("Has not initialized diffCallback")
            val rendererResolver = rendererResolverBuilder.build()
            // Only diffUtilResolver is required; defaultRenderer may stay null.
            return EnumRendererAdapter(diffCallback, rendererResolver, defaultRenderer)
        }
    }
}
