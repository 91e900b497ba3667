/*
 * Records whether a login happened automatically, as one mutable flag.
 */
package pl.draribex.foapp.domain.model.analytics

data class LoginData(var autoLogin: Boolean)
