/*
 * Supplies Koin with a factory that builds GetSubtitlesSizeUseCase around the IxdaDorRepo resolved
 * from the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.subtitles.GetSubtitlesSizeUseCase
import pl.draribex.foapp.domain.repo.IxdaDorRepo

internal object GetSubtitlesSizeUseCaseDefinition : Function2<Scope, DefinitionParameters, GetSubtitlesSizeUseCase> {
  override fun invoke(scope: Scope, it: DefinitionParameters): GetSubtitlesSizeUseCase {
    // The repo is fetched from the scope that asks, not captured once, so scoped bindings apply.
    return GetSubtitlesSizeUseCase(scope.get<IxdaDorRepo>())
  }
}
