/*
 * Wraps a single string key, with a shared EMPTY instance built from an empty key.
 */
package pl.draribex.foapp.domain.model

data class ProductProduction(
  val key: String,
) {

  companion object {

    val EMPTY = ProductProduction("")
  }
}
