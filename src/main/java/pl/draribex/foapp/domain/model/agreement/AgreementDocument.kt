/*
 * Agreement document extending Document; name and content override the base properties and are
 * passed to its constructor.
 */
package pl.draribex.foapp.domain.model.agreement

import pl.draribex.foapp.domain.model.Document

data class AgreementDocument(
    val id: Int,
    override val name: String,
    val description: String,
    override val content: String,
    val isObligatory: Boolean,
    val rank: Int
) : Document(name, content)
