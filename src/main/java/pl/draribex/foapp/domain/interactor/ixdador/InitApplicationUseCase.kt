/*
 * Runs app start-up as one Completable: it needs connectivity, refreshes API info plus either
 * subscriber details or the main menu depending on sign-in, then starts analytics. Network and
 * sign-in state are each read once, from their first emission. A failed connectivity check or
 * sign-in branch fails the whole run, while analytics failures, timeout included, are only logged.
 */
package pl.draribex.foapp.domain.interactor.ixdador

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pl.draribex.foapp.domain.DevLogger
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.interactor.analytics.StartAnalyticsUseCase
import pl.draribex.foapp.domain.interactor.device.TrackNetworkStateUseCase
import pl.draribex.foapp.domain.interactor.ixdador.analytics.RefreshIpressoAnalyticsCredentialsUseCase
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.UpdateSubscriberDetailUseCase
import pl.draribex.foapp.domain.repo.MainMenuRepo
import pl.draribex.foapp.domain.repo.PaidProductRepo
import pl.draribex.foapp.domain.repo.IxdaDorRepo

class InitApplicationUseCase(
    private val devLogger: DevLogger,
    private val repo: IxdaDorRepo,
    private val menuRepo: MainMenuRepo,
    private val paidProductRepo: PaidProductRepo,
    private val trackNetworkState: TrackNetworkStateUseCase,
    private val trackSignInStatus: TrackSignInStatusUseCase,
    private val updateSubscriberDetail: UpdateSubscriberDetailUseCase,
    private val refreshAnalyticsCredentials: RefreshIpressoAnalyticsCredentialsUseCase,
    private val startAnalytics: StartAnalyticsUseCase
) {

    companion object {
        private val TAG = InitApplicationUseCase::class.java.simpleName
    }

    /**
     * Offline yields AppException INTERNET_DISCONNECTED before any repository call; otherwise
     * analytics starts only after the sign-in branch completes.
     */
    operator fun invoke(): Completable {
        return trackNetworkState()
            .firstOrError()
            .flatMapCompletable { isOnline ->
                if (!isOnline) return@flatMapCompletable Completable.error(
                    AppException(AppException.Type.INTERNET_DISCONNECTED)
                )
                trackSignInStatus()
                    .firstOrError()
                    .flatMapCompletable { isLoggedIn ->
                        devLogger.d(TAG, "Init application, isLoggedIn=$isLoggedIn")
                        if (isLoggedIn)
                            initApplicationForLoggedIn()
                        else
                            initApplicationForNotLoggedIn()
                    }
                    .andThen(
                        initAnalytics()
                            .doOnError { devLogger.e(TAG, it) }
                            .onErrorComplete()
                    )
            }
    }

    /**
     * Updates API info first and only then subscriber details; the detail result is discarded, and
     * only its success or error counts.
     */
    private fun initApplicationForLoggedIn(): Completable {
        return Completable.concatArray(
            repo.updateApiInfo(),
            updateSubscriberDetail().ignoreElement()
        )
    }

    /**
     * Completes once API info is updated and the menu refresh has been started, without waiting
     * for the menu to load.
     */
    private fun initApplicationForNotLoggedIn(): Completable {
        return Completable.concatArray(
            repo.updateApiInfo(),

            menuRepo.updateMainMenu().doAsync()
        )
    }

    /**
     * Waits for the first API info, passes its analytics config and default language to the
     * credential refresh, then starts analytics; the chain fails if it takes over ten seconds.
     */
    private fun initAnalytics(): Completable {
        return repo.trackApiInfo().firstOrError()
            .flatMapCompletable { apiInfo ->
                refreshAnalyticsCredentials(apiInfo.ipressoConfigInfo, apiInfo.defaultLanguage)
            }
            .andThen(startAnalytics())
            .timeout(10, TimeUnit.SECONDS)
    }

    // Starts the work on the io scheduler and completes without waiting for it; errors are only logged
    fun Completable.doAsync(): Completable {
        return Completable.fromCallable {
            // The subscription happens inside the callable, so each subscription starts a new run,
            // and disposing the outer Completable does not cancel it.
            this.subscribeOn(Schedulers.io())
                .subscribe(
                    {},
                    { error -> devLogger.e(TAG, error) }
                )
        }
    }

}
