/*
 * Koin definition that builds TrackProfileListUseCase from the calling scope's ProfileRepo, the
 * same repo type the kids-mode check depends on.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackProfileListUseCase
import pl.draribex.foapp.domain.repo.ProfileRepo

internal object TrackProfileListUseCaseDefinition : Function2<Scope, DefinitionParameters, TrackProfileListUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TrackProfileListUseCase(scope.get<ProfileRepo>())
}
