/*
 * Builder pairs enum values with renderers, and build freezes them into read-only maps. An adapter
 * turns an item's enumItem into a view type, then the view type into the renderer that creates and
 * binds it.
 */
package pl.draribex.foapp.apputils.recyclerview

import androidx.databinding.ViewDataBinding

/**
 * Finds the renderer of an item by its enum value. The view type of a value is the layout id of
 * its renderer.
 */
class EnumRendererResolver<E : Enum<E>> private constructor(
    private val viewTypesByEnumItem: Map<E, Int>,
    private val renderersByType: Map<Int, BaseRenderer<out ViewDataBinding, out RenderableListItem>>
) {

    /**
     * Null for a value with no registered renderer.
     */
    fun getItemViewTypeByEnumItem(enumItem: E): Int? = viewTypesByEnumItem[enumItem]

    /**
     * The cast is unchecked; the renderer must only get items of the kind it was registered for.
     */
    @Suppress("UNCHECKED_CAST")
    fun getRendererByType(viewType: Int): BaseRenderer<ViewDataBinding, RenderableListItem>? =
        renderersByType[viewType] as BaseRenderer<ViewDataBinding, RenderableListItem>?

    class Builder<E : Enum<E>> {
        private val viewTypesByEnumItem = mutableMapOf<E, Int>()
        private val renderersByType = mutableMapOf<Int, BaseRenderer<out ViewDataBinding, out RenderableListItem>>()

        fun registerRenderer(enumItem: E, renderer: BaseRenderer<out ViewDataBinding, out RenderableListItem>): Builder<E> {
            // Several values may share one renderer; two renderers with the same layout id leave
            // only the later one in renderersByType.
            viewTypesByEnumItem[enumItem] = renderer.layoutId
            renderersByType[renderer.layoutId] = renderer
            return this
        }

        // toMap copies, so the resolver no longer changes with the builder.
        fun build(): EnumRendererResolver<E> = EnumRendererResolver(viewTypesByEnumItem.toMap(), renderersByType.toMap())
    }
}
