/*
 * Maps each domain CaptchaType onto the CaptchaTypePojo constant with the same name.
 */
package pl.draribex.foapp.data.source.ixdador.converter.ixdador.user

import pl.draribex.foapp.data.source.ixdador.service.pojo.CaptchaTypePojo
import pl.draribex.foapp.domain.model.CaptchaType

/**
 * The when has no else branch, so any new CaptchaType constant must be mapped here before the code
 * compiles.
 */
fun CaptchaType.toPojo(): CaptchaTypePojo = when (this) {
    CaptchaType.REGISTER -> CaptchaTypePojo.REGISTER
    CaptchaType.CONTACT -> CaptchaTypePojo.CONTACT
    CaptchaType.PASSWORD -> CaptchaTypePojo.PASSWORD
    CaptchaType.RESET_PASSWORD -> CaptchaTypePojo.RESET_PASSWORD
}
