/*
 * Koin definition that builds ParametersProvider from two scope-resolved info repositories plus a
 * build-time flag.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.model.analytics.parameters.ParametersProvider
import pl.prilatro.redcdn.portal.BuildConfig

internal object ParametersProviderDefinition : (Scope, DefinitionParameters) -> ParametersProvider {
    /**
     * isStb is read from BuildConfig rather than the scope, so it is fixed per build variant and
     * cannot be changed through Koin.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ParametersProvider =
        ParametersProvider(
            androidDeviceInfoRepo = scope.get(),
            networkInfoRepo = scope.get(),
            isStb = BuildConfig.IS_STB
        )
}
