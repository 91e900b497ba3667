/*
 * Closed set of three gender values declared alongside the login payload types.
 */
package pl.draribex.foapp.data.source.ixdador.service.pojo.login

enum class GenderTypePojo {
    MALE,
    FEMALE,
    OTHER,
}
