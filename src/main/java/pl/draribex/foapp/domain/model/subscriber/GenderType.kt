/*
 * Lists three gender values, and GenderMapper turns their names into strings.
 */
package pl.draribex.foapp.domain.model.subscriber

enum class GenderType {
    MALE, FEMALE, OTHER
}
