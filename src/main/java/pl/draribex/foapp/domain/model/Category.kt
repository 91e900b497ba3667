/*
 * Immutable category record whose companion offers a shared EMPTY instance, recognisable by the
 * NO_ID sentinel in its id.
 */
package pl.draribex.foapp.domain.model

data class Category(
    val id: Int,
    val name: String,
    val label: String,
    val type: String,
    val key: String,
    val slug: String,
) {
    companion object {
        const val NO_ID = -45

        val EMPTY = Category(
            id = NO_ID,
            name = "",
            label = "",
            type = "",
            key = "",
            slug = ""
        )
    }
}
