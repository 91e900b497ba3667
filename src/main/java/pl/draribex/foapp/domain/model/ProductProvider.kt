/*
 * Wraps a single string key, with a shared EMPTY instance built from an empty key.
 */
package pl.draribex.foapp.domain.model

data class ProductProvider(
  val key: String,
) {

  companion object {

    val EMPTY = ProductProvider("")
  }
}
