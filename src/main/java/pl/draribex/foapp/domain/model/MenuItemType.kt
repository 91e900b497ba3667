/*
 * Lists the four display kinds a MenuItem takes through displayType.
 */
package pl.draribex.foapp.domain.model

enum class MenuItemType {
    HEADER,
    STATIC,
    REDIRECT,
    NOT_KNOWN
}
