/*
 * Binds the ShowOfflineViewDelegate interface to LegacyShowOfflineViewDelegateImpl, so callers
 * that ask Koin for the interface get that implementation.
 */
package pl.draribex.foapp.appstructure.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.view.mobile.gui.navigation.ShowOfflineViewDelegate
import pl.prilatro.redcdn.portal.nagivation.LegacyShowOfflineViewDelegateImpl

internal object ShowOfflineViewDelegateDefinition : Function2<Scope, DefinitionParameters, ShowOfflineViewDelegate> {
  override fun invoke(scope: Scope, it: DefinitionParameters): ShowOfflineViewDelegate {
    // The implementation only needs a Context, which must itself be registered in or visible from
    // this scope.
    return LegacyShowOfflineViewDelegateImpl(scope.get<Context>())
  }
}
