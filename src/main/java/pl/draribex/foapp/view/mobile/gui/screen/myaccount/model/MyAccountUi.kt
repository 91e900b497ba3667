/*
 * Holds the four display-ready strings that the account screen binds to.
 */
package pl.draribex.foapp.view.mobile.gui.screen.myaccount.model

data class MyAccountUi(
    val email: String,
    val phone: String,
    val gender: String,
    val dateOfBirth: String
)
