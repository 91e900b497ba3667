/*
 * Groups search entries into two lists, one of adult items and one of kids items.
 */
package pl.draribex.foapp.domain.model.search

data class SearchDocument(
    val adultItems: List<SearchSectionItem>,
    val kidsItems: List<SearchSectionItem>
)
