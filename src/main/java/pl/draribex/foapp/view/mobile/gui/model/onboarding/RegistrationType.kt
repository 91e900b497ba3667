/*
 * Names the two kinds of registration: by email or by phone.
 */
package pl.draribex.foapp.view.mobile.gui.model.onboarding

enum class RegistrationType {
    EMAIL,
    PHONE
}
