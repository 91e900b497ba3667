/*
 * Builds the OnboardingProcessViewModel for Koin with one dependency resolved from the scope; it
 * needs no definition parameters, yet the registration step definition expects this instance as
 * its first parameter.
 */
package pl.draribex.foapp.view.mobile.di

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.screen.onboarding.OnboardingProcessViewModel

internal object OnboardingProcessViewModelDefinition :
    Function2<Scope, DefinitionParameters, OnboardingProcessViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = OnboardingProcessViewModel(
        reportShowSignUpFormEventUseCase = scope.get()
    )
}
