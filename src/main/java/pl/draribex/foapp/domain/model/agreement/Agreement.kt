/*
 * Agreement with an optional linked document; isAccepted may be null besides true or false.
 */
package pl.draribex.foapp.domain.model.agreement

data class Agreement(
    val id: Int,
    val name: String,
    val description: String,
    val content: String,
    val isObligatory: Boolean,
    val isAccepted: Boolean?,
    val agreementDocument: AgreementDocument?,
)
