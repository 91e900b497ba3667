/*
 * Builds TrackRatingVisibilityUseCase for Koin out of three tracking use cases, covering rating
 * activity, sign-in status and subscriber details, all taken from the requesting scope.
 */
package pl.draribex.foapp.appstructure.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackRatingActiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.rating.TrackRatingVisibilityUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase

internal object TrackRatingVisibilityUseCaseProvider : (Scope, DefinitionParameters) -> TrackRatingVisibilityUseCase {
    /**
     * Parameters are ignored. If TrackRatingActiveUseCase comes from
     * TrackRatingActiveUseCaseProvider, IxdaDorRepo must also resolve in this scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackRatingVisibilityUseCase = TrackRatingVisibilityUseCase(
        scope.get<TrackRatingActiveUseCase>(),
        scope.get<TrackSignInStatusUseCase>(),
        scope.get<TrackSubscriberDetailUseCase>()
    )
}
