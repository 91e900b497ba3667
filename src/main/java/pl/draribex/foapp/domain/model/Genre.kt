/*
 * Immutable genre value made of a name and a key string.
 */
package pl.draribex.foapp.domain.model

data class Genre(
    val name: String,
    val key: String
) {

}
