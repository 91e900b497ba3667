/*
 * Keeps an HTTP session alive only while the app is in the foreground, the user is signed in and
 * the network is online. At construction it turns foreground callbacks into a stream and combines
 * it with the sign-in and network streams. On each combined emission, handled on a single
 * scheduler thread, it starts or stops the session keeper. If the keeper fails, the failure is
 * reported and handed on as an external logout.
 */
package pl.draribex.foapp.domain.interactor.managers

import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import pl.draribex.foapp.apputils.exception.report
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.activitymanager.AppActivityManager
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.HttpSessionKeeperUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import timber.log.Timber

@Singleton
class HttpSessionManager @Inject constructor(
    appActivityManager: AppActivityManager,
    trackSignInStatusUseCase: TrackSignInStatusUseCase,
    trackNetworkStateUseCase: TrackNetworkStateUseCase,
    private val httpSessionKeeper: HttpSessionKeeperUseCase,
    private val externalLogoutExceptionHandler: ExternalLogoutExceptionHandler
) {
    init {
        Timber.d("HttpSessionManager init")
        // The BehaviorSubject turns listener callbacks into a stream. combineLatest emits nothing
        // until all three sources have emitted at least once, so the keeper is untouched until
        // foreground, sign-in and network state are all known.
        BehaviorSubject.create<Boolean>()
            .also { appInForegroundSubject ->
                appActivityManager.registerIsAppInForegroundListener { appInForegroundSubject.onNext(it) }
            }
            .let { appInForegroundSubject ->
                Observables.combineLatest(
                    appInForegroundSubject,
                    trackSignInStatusUseCase.invoke(),
                    trackNetworkStateUseCase.invoke()
                )
                    .observeOn(Schedulers.single())
                    .doOnNext { (foreground, signedIn, online) ->
                        val keepHttpSession = foreground && signedIn && online
                        Timber.d(
                            "keepHttpSession=$keepHttpSession (foreground=$foreground, " +
                                    "signedIn=$signedIn, " +
                                    "online=$online)"
                        )
                        // This runs for every combined emission, so the same resulting state can
                        // call start or stop several times in a row.
                        if (keepHttpSession) {
                            startSessionKeeper()
                        } else {
                            stopSessionKeeper()
                        }
                    }
            }
            .fireAndForget()
    }

    private fun startSessionKeeper() {
        // The callback gets any Throwable; only a NetworkException adds its short string to the
        // report, otherwise that argument is null.
        httpSessionKeeper.invoke().start { throwable ->
            val exception = throwable as? NetworkException
            throwable.report("External logout by HTTP session", "", exception?.toShortString())
            externalLogoutExceptionHandler.onExternalLogout(throwable)
        }
    }

    /**
     * Called whenever any one of the three conditions is false.
     */
    private fun stopSessionKeeper() {
        httpSessionKeeper.invoke().stop()
    }
}
