/*
 * Describes one paged product query for a category, with a start offset, a page size and an
 * optional sort.
 */
package pl.draribex.foapp.domain.model

@Deprecated(message = "use Page and PageMetadata")
data class AllProductsRequest(
    val categoryName: String,
    val categoryLabel: String,
    val categoryId: String,
    val firstResult: Int,
    val maxResults: Int,
    val sort: AllProductsSort?
)
