/*
 * Lists the display kinds a menu item's displayType field can hold.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo

enum class MenuItemDisplayTypePojo {
  NOT_DEFINED,
  NOT_KNOWN,
  HEADER,
  STATIC,
  REDIRECT
}
