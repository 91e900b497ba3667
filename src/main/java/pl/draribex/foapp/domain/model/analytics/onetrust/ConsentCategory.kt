/*
 * Maps each consent category to its string categoryId, numbered C0001 through C0005 in declaration
 * order.
 */
package pl.draribex.foapp.domain.model.analytics.onetrust

enum class ConsentCategory(val categoryId: String) {
    ESSENTIALS_CATEGORY("C0001"),
    PERFORMANCE_CATEGORY("C0002"),
    FUNCTIONAL_CATEGORY("C0003"),
    TARGETING_CATEGORY("C0004"),
    SOCIAL_MEDIA_CATEGORY("C0005"),
}
