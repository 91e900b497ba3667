/*
 * Routes errors by throwable type. An AppException of the internet-disconnected type opens the
 * offline view and counts as handled. A NetworkException for a suspended subscriber only sends an
 * analytics view report. The Boolean result tells callers whether the error was handled, and every
 * case other than the offline one returns false.
 */
package pl.draribex.foapp.view.mobile.gui.util.error

import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.NetworkException
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.view.mobile.gui.navigation.ShowOfflineViewDelegate

abstract class BaseErrorPresenter : ErrorPresenter, KoinComponent {

    /**
     * Resolved from Koin on first access, so a Koin context must be started before an offline
     * error arrives.
     */
    private val showOffline: ShowOfflineViewDelegate by inject()

    override fun showGeneralError(
        errorDesc: CharSequence?,
        throwable: Throwable?,
        retryAction: Runnable?
    ): Boolean {

        if (throwable is AppException) {
            return handleAppException(throwable)
        } else if (throwable is NetworkException) {
            return handleNetworkException(throwable)
        }
        return false
    }

    private fun handleAppException(appException: AppException): Boolean {
        return when (appException.type) {
            AppException.Type.INTERNET_DISCONNECTED -> {
                showOffline.show()
                true
            }
            else -> false
        }

    }

    private fun handleNetworkException(networkException: NetworkException): Boolean {
        when (networkException.errorType) {
            NetworkException.ErrorType.SUBSCRIBER_IS_SUSPENDED -> {
                reportBlockedAccount()
            }
            else -> {
            }
        }
        // Returns false even after reporting, leaving the error unhandled for the caller.
        return false
    }

    private fun reportBlockedAccount(): Disposable =
        getKoin().get<ReportShowAppViewUseCase>().invoke(
            "BLOCKED_ACCOUNT", "MY_ACCOUNT"
        ).fireAndForget()


}
