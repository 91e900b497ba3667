/*
 * Immutable set of three Gemius host and script identifier strings.
 */
package pl.draribex.foapp.domain.model.apiinfo

data class GemiusInfo(
    val emitterHost: String,
    val hitCollectorHost: String,
    val scriptIdentifier: String
)
