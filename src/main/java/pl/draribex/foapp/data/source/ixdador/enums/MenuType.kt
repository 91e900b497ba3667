/*
 * Menu variants, each carrying the query path that getName returns instead of the constant's own
 * name.
 */
package pl.draribex.foapp.data.source.ixdador.enums

enum class MenuType(
    private val queryPath: String
) {
    NORMAL("menu"),
    KIDS("menu_KIDS"),
    BOTTOM("menu_bottom"),
    BOTTOM_KIDS("menu_bottom_KIDS"),
    EMPTY("")
    ;
    fun getName(): String = queryPath
}
