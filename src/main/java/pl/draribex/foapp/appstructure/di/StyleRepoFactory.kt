/*
 * Supplies StyleRepo by resolving StyleDao from the Koin scope and passing it to StyleRepoImpl.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.StyleRepoImpl
import pl.draribex.foapp.data.source.style.StyleDao
import pl.draribex.foapp.domain.repo.StyleRepo

internal object StyleRepoFactory : (Scope, DefinitionParameters) -> StyleRepo {

    override fun invoke(scope: Scope, params: DefinitionParameters): StyleRepo {
        // The type argument is needed because the untyped local gives get() nothing to infer from.
        val styleDao = scope.get<StyleDao>()
        return StyleRepoImpl(styleDao)
    }
}
