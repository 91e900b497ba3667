/*
 * Lists two identity provider constants, Facebook and Google.
 */
package pl.draribex.foapp.domain.model

enum class SocialLoginIdentityProvider {

  Facebook,

  Google
}
