/*
 * Maps each sort choice to the field it orders by and to an asc or desc order string.
 */
package pl.draribex.foapp.domain.model

enum class AllProductsSort(
    val orderBy: String,
    isAscending: Boolean
) {

    AZ("title", true),
    ZA("title", false),
    NEWEST("year", false),
    OLDEST("year", true),
    NEWLY_ADDED("createdAt", false);

    val sortOrder: String = if (isAscending) "asc" else "desc"

}
