/*
 * Supplies Koin with a TrackCurrentProfileUseCase whose only dependency, a ProfileRepo, is looked
 * up in the scope that asks for it.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase
import pl.draribex.foapp.domain.repo.ProfileRepo

internal object TrackCurrentProfileUseCaseDefinition : Function2<Scope, DefinitionParameters, TrackCurrentProfileUseCase> {
    /**
     * The definition parameters are ignored, and resolution fails if no ProfileRepo definition is
     * reachable here.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TrackCurrentProfileUseCase =
        TrackCurrentProfileUseCase(scope.get<ProfileRepo>())
}
