/*
 * Builds SettingsRepo as SettingsRepoImpl from the Android application plus two values resolved
 * from Koin.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.data.source.ixdador.settings.SettingsRepoImpl
import pl.draribex.foapp.domain.repo.SettingsRepo

internal object SettingsRepoFactory : (Scope, DefinitionParameters) -> SettingsRepo {

    override fun invoke(scope: Scope, params: DefinitionParameters): SettingsRepo {
        return SettingsRepoImpl(
            ctx = scope.androidApplication(),
            isSignIn = scope.get(),
            subscriberDetail = scope.get()
        )
    }
}
