package pl.draribex.foapp.apputils.recyclerview

/**
 * An item whose renderer is picked by an enum value (see EnumRendererAdapter).
 */
interface EnumRenderableListItem<E : Enum<E>> : RenderableListItem {
    val enumItem: E
}
