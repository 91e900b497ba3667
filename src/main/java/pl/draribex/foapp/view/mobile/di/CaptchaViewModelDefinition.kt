/*
 * Builds a CaptchaViewModel for Koin, filling its single dependency from the resolving scope by
 * the constructor parameter's type; definition parameters are ignored.
 */
package pl.draribex.foapp.view.mobile.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.captcha.CaptchaViewModel

internal object CaptchaViewModelDefinition : Function2<Scope, DefinitionParameters, CaptchaViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CaptchaViewModel(
        getCaptchaUseCase = scope.get()
    )
}
