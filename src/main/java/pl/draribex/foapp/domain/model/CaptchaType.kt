/*
 * Enumerates the four contexts a captcha value can be tagged with.
 */
package pl.draribex.foapp.domain.model

enum class CaptchaType {
    REGISTER, CONTACT, PASSWORD, RESET_PASSWORD
}
