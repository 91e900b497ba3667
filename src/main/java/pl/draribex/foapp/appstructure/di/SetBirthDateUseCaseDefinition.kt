package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.onboarding.SetBirthDateUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Wires SetBirthDateUseCase to the scope's IxdaDorRepo, and Koin raises an error if that type
 * has no definition.
 */
internal object SetBirthDateUseCaseDefinition : Function2<Scope, DefinitionParameters, SetBirthDateUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SetBirthDateUseCase {
        return SetBirthDateUseCase(
            scope.get<IxdaDorRepo>()
        )
    }
}
