/*
 * Four agreement group kinds: signup, settings, provisioning and login.
 */
package pl.draribex.foapp.domain.model.agreement

enum class AgreementsGroupType {
    SIGNUP, SETTINGS, PROVISIONING, LOGIN
}
