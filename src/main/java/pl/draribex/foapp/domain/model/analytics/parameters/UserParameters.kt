/*
 * Mutable holder of profile fields, all null until a caller assigns them.
 */
package pl.draribex.foapp.domain.model.analytics.parameters

class UserParameters {

    var tenant: String? = null

    var profileName: String? = null

    var profileId: Int? = null

    var profileType: String? = null
}
