/*
 * Derives a live flag for whether rating is shown by combining three tracked streams: rating
 * activation, sign-in status and the subscriber's tester flag. Being signed in is always required.
 * Being signed in is enough only when rating is active or the user is a tester.
 */
package pl.draribex.foapp.domain.interactor.ixdador.rating

import io.reactivex.Observable
import io.reactivex.functions.Function3

import pl.draribex.foapp.domain.interactor.ixdador.apiinfo.TrackRatingActiveUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.TrackSubscriberDetailUseCase

class TrackRatingVisibilityUseCase constructor(
        private val trackIsRatingActiveUseCase: TrackRatingActiveUseCase,
        private val trackIsSignInStatusUseCase: TrackSignInStatusUseCase,
        private val trackSubscriberDetailUseCase: TrackSubscriberDetailUseCase
) {

    /**
     * combineLatest waits until all three sources have emitted, then re-evaluates on every new
     * value. For example, signed in, inactive and tester gives true, while signed out always gives
     * false. An error from any source becomes a single false, and then the stream completes.
     */
    operator fun invoke(): Observable<Boolean> = Observable
            .combineLatest(
                    trackIsRatingActiveUseCase(),
                    trackIsSignInStatusUseCase(),
                    trackSubscriberDetailUseCase().map { it.isTester },
                    Function3 { isActive: Boolean, isSignIn: Boolean, isTester: Boolean ->
                        isSignIn && (isActive || isTester)
                    })
                    .onErrorResumeNext(Observable.just(false))
}
