/*
 * Builds AddOrUpdateProfileUseCase for Koin from the two repositories found in the requesting
 * scope. The stateless object is itself the definition function.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.profile.AddOrUpdateProfileUseCase
import pl.draribex.foapp.domain.repo.ProfileRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

/**
 * Koin definition for AddOrUpdateProfileUseCase. Arguments are positional, so IxdaDorRepo stays
 * first and ProfileRepo second.
 */
internal object AddOrUpdateProfileUseCaseProvider : (Scope, DefinitionParameters) -> AddOrUpdateProfileUseCase {
    /**
     * Ignores the parameters and constructs a new use case on each call. scope.get throws if
     * either repo has no definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddOrUpdateProfileUseCase =
        AddOrUpdateProfileUseCase(
            scope.get<IxdaDorRepo>(),
            scope.get<ProfileRepo>()
        )
}
