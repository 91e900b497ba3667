/*
 * Supplies Koin with SwitchForcingKidModeUseCase, combining StyleRepo with the bookmark
 * invalidation, bookmark update and main menu update use cases from the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.InvalidateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.bookmark.UpdateBookmarksUseCase
import pl.draribex.foapp.domain.interactor.ixdador.kid.SwitchForcingKidModeUseCase
import pl.draribex.foapp.domain.interactor.ixdador.menu.UpdateMainMenuUseCase
import pl.draribex.foapp.domain.repo.StyleRepo

internal object SwitchForcingKidModeUseCaseProvider : (Scope, DefinitionParameters) -> SwitchForcingKidModeUseCase {
    /**
     * Parameters are unused. Dependencies resolve left to right, starting with StyleRepo. If any
     * one lacks a definition, scope.get throws and nothing is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SwitchForcingKidModeUseCase = SwitchForcingKidModeUseCase(
        scope.get<StyleRepo>(),
        scope.get<InvalidateBookmarksUseCase>(),
        scope.get<UpdateBookmarksUseCase>(),
        scope.get<UpdateMainMenuUseCase>()
    )
}
