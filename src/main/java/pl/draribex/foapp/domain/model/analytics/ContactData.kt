/*
 * Pairs a mutable contact id with a numbered Type, and the companion NONE instance serves as a
 * shared default.
 */
package pl.draribex.foapp.domain.model.analytics

data class ContactData(
    var idContact: String, var type: Type
) {
    companion object {
        val NONE = ContactData("", Type.NONE)
    }

    enum class Type(val id: Int) {
        NONE(0),
        RECOGNIZED(1),
        ANONYMOUS(2)
    }
}
