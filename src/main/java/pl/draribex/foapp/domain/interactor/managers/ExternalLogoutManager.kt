/*
 * Handles a forced logout from outside. The request is posted to the main thread. There, if the
 * user is signed in and no logout is already running, every living activity except MainActivity is
 * finished. An error carrying a localized message is then reported, and the login manager's logout
 * is started. isLogoutInProgress drops repeat requests until that logout completes.
 */
package pl.draribex.foapp.domain.interactor.managers

import android.os.Handler
import javax.inject.Singleton
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.draribex.foapp.app.ResProvider
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.data.R
import pl.draribex.foapp.domain.exception.ExternalLogoutExceptionHandler
import pl.draribex.foapp.domain.interactor.activitymanager.AppActivityManager
import pl.draribex.foapp.domain.interactor.ixdador.auth.TrackSignInStatusUseCase
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase
import pl.prilatro.redcdn.portal.activities.MainActivity
import pl.prilatro.redcdn.portal.utils.LegacySingletonsSupplier
import timber.log.Timber

@Singleton
class ExternalLogoutManager(
    private val appActivityManager: AppActivityManager
) : ExternalLogoutExceptionHandler(), KoinComponent {

    private val logoutUserUseCase: LogoutUserUseCase by inject()
    private val trackSignInStatusUseCase: TrackSignInStatusUseCase by inject()

    private var isLogoutInProgress = false

    override fun onExternalLogout(cause: Throwable) {
        Timber.w("onExternalLogout(), cause=$cause")
        // Posting to the main looper lets callers on any thread trigger this and keeps activity
        // finishing on the UI thread.
        Handler(ResProvider.appContext().mainLooper).post {
            doExternalLogout(cause)
        }
    }

    private fun doExternalLogout(cause: Throwable) {
        Timber.d("doExternalLogout() isLogoutInProgress=$isLogoutInProgress")
        // Causes arriving while a logout runs are dropped, not queued.
        if (isLogoutInProgress) return
        // blockingFirst waits on the main thread for the first sign-in status; when signed out,
        // nothing happens.
        if (trackSignInStatusUseCase().blockingFirst()) {
            val context = ResProvider.appContext()
            Timber.d("doExternalLogout() starting logout process")
            isLogoutInProgress = true

            finishActivities()
            val errorMessage = ResProvider.getString(R.string.external_logout)
            LegacySingletonsSupplier.getErrorManager(context).onError(this, cause, errorMessage)
            LegacySingletonsSupplier.getLoginManager(context).logoutCompletable()
                .doFinally {
                    // Reset in doFinally, so both success and error of the logout reopen the
                    // guard.
                    isLogoutInProgress = false
                    Timber.d("doExternalLogout() finished logout process")
                }
                .fireAndForget()
        }
    }

    private fun finishActivities() {
        appActivityManager.livingActivities
            .forEach { ref ->
                val activity = ref.get()
                // MainActivity is kept; a cleared reference gives null, which passes this check
                // and is then skipped by the safe call.
                if (activity !is MainActivity) {
                    Timber.d("finishing activity on external logout: ${activity?.javaClass?.simpleName}")
                    activity?.finish()
                }
            }
    }
}
