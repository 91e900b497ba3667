/*
 * Builder collects class-to-layout and layout-to-renderer entries, and build copies them into
 * read-only maps. An adapter then maps each item's class to a view type and that type back to its
 * renderer.
 */
package pl.draribex.foapp.apputils.recyclerview

import androidx.databinding.ViewDataBinding

/**
 * Finds the renderer of an item by the item's class. The view type of a class is the layout id of
 * its renderer.
 */
class ClassRendererResolver private constructor(
    private val viewTypesByClass: Map<Class<*>, Int>,
    private val renderersByType: Map<Int, BaseRenderer<out ViewDataBinding, out RenderableListItem>>
) {

    /**
     * Exact class lookup: a subclass of a registered class yields null, not its parent's type.
     */
    fun getItemViewTypeByClass(clazz: Class<*>): Int? = viewTypesByClass[clazz]

    @Suppress("UNCHECKED_CAST")
    fun getRendererByType(viewType: Int): BaseRenderer<ViewDataBinding, RenderableListItem>? =
        renderersByType[viewType] as BaseRenderer<ViewDataBinding, RenderableListItem>?

    class Builder {
        private val viewTypesByClass = mutableMapOf<Class<*>, Int>()
        private val renderersByType = mutableMapOf<Int, BaseRenderer<out ViewDataBinding, out RenderableListItem>>()

        fun registerRenderer(clazz: Class<*>, renderer: BaseRenderer<out ViewDataBinding, out RenderableListItem>): Builder {
            // A second renderer with the same layout id replaces the first in renderersByType, so
            // both classes then render through the later one.
            viewTypesByClass[clazz] = renderer.layoutId
            renderersByType[renderer.layoutId] = renderer
            return this
        }

        // toMap copies the maps, so later registrations on this builder leave a built resolver
        // unchanged.
        fun build(): ClassRendererResolver = ClassRendererResolver(viewTypesByClass.toMap(), renderersByType.toMap())
    }
}
