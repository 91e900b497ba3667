/*
 * Turns failures from any caller into reactions the user sees. onError sorts each throwable into
 * an API error, a lost connection or anything else. It then either posts a navigation event on the
 * bus or builds an ErrorHolder for the single registered ErrorDispatcher. API errors go through
 * handleApiException, which reuses getErrorText for the message and decides between login, the
 * no-internet screen, an app update or a plain report. Screens swap their dispatcher in with
 * register and out with unregister.
 */
package pl.prilatro.redcdn.portal.managers;

import pl.draribex.foapp.domain.exception.AppException;
import pl.draribex.foapp.view.mobile.gui.util.error.textprovider.ErrorTextProvider;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.models.ProductType;
import pl.prilatro.redcdn.portal.network.ixdador.ApiException;
import pl.prilatro.redcdn.portal.network.ixdador.ErrorCode;
import pl.prilatro.redcdn.portal.utils.CrashlyticsUtils;
import pl.prilatro.redcdn.portal.utils.EventBus;
import pl.prilatro.redcdn.portal.utils.Strings;

import timber.log.Timber;

public class ErrorManager {

    /**
     * Fallback dispatcher used while none is registered: it only logs the message and ignores any
     * retry.
     */
    static final ErrorDispatcher defaultErrorDispatcher = holder -> Timber.e("DEF error dispatcher: %s", holder.errorMessage);

    protected Strings strings;
    protected EventBus bus;
    protected LoginManager loginManager;
    protected AppStateController appStateController;

    /**
     * Only one dispatcher is held at a time; register replaces it rather than adding another.
     */
    private ErrorDispatcher errorDispatcher = defaultErrorDispatcher;

    /**
     * The shorter overloads pass null for whatever they omit, so every call ends in the
     * six-argument onError.
     */
    public void onError(Object source, Throwable throwable, String fallbackMessage) {
        onError(source, throwable, fallbackMessage, null, null, null);
    }

    public void onError(Object source, Throwable throwable, String fallbackMessage, ErrorRetry errorRetry) {
        onError(source, throwable, fallbackMessage, errorRetry, null, null);
    }

    /**
     * Example: an AppException of type INTERNET_DISCONNECTED posts ShowNoInternet and dispatches
     * nothing. A plain IOException takes the last branch: its text comes from ErrorTextProvider
     * with the fallback, it is reported to Crashlytics, and it reaches the dispatcher with
     * SpecialAction.None.
     */
    public void onError(Object source, Throwable throwable, String fallbackMessage, ErrorRetry errorRetry, Integer liveTVChannelId, ProductType liveTVChannelType) {

        if (throwable instanceof ApiException) {
            handleApiException(fallbackMessage, errorRetry, liveTVChannelId, liveTVChannelType, (ApiException) throwable);
        } else if (throwable instanceof AppException && ((AppException) throwable).getType() == AppException.Type.INTERNET_DISCONNECTED) {
            bus.post(new MainActivity.ShowNoInternet());
        } else {
            String message = ErrorTextProvider.INSTANCE.get(throwable, fallbackMessage).toString();

            CrashlyticsUtils.report(new IllegalStateException("Unhandled, unknown error. Message: " + message, throwable));

            ErrorHolder errorHolder = new ErrorHolder(message, errorRetry, SpecialAction.None);

            errorDispatcher.dispatchError(errorHolder);
        }
    }

    private void handleApiException(String fallbackMessage, ErrorRetry errorRetry, Integer liveTVChannelId, ProductType liveTVChannelType, ApiException apiException) {

        // The fallback message becomes the prefix for getErrorText, which picks the localised text
        // by error type.
        String message = getErrorText(apiException, fallbackMessage);
        SpecialAction specialAction = SpecialAction.None;
        switch (apiException.getType()) {
            case Unauthorized:

                ErrorCode errorCode = ErrorCode.fromString(apiException.getErrorCode());

                Timber.w(new Exception(apiException), "Message: %s, Errorcode: %s", message, errorCode);

                // A suspended subscriber gets no login screen and no dispatched error; only the
                // warning above is logged.
                if (ErrorCode.SUBSCRIBER_IS_SUSPENDED.equals(errorCode)) {
                    return;
                }

                // A logged-in user with an Unauthorized error sees nothing. A logged-out user is
                // sent to login with the live TV channel id and type, which are null when a
                // shorter overload was used.
                if (!loginManager.isLoggedIn()) {
                    bus.post(new MainActivity.ShowLoginScreen(liveTVChannelId, liveTVChannelType));
                }

                return;
            case NoNetwork:
                Timber.w(new Exception(apiException), "Message: %s", message);
                bus.post(new MainActivity.ShowNoInternet());
                return;
            case AppUpdateRequired:
                specialAction = SpecialAction.AppUpdate;
                break;
            // Network, Server and every other type not handled above are reported as unhandled,
            // yet are still dispatched with SpecialAction.None.
            default:
                CrashlyticsUtils.report(new IllegalStateException("Unhandled, unknown error. Message: " + message, apiException));
        }

        ErrorHolder errorHolder = new ErrorHolder(message, errorRetry, specialAction);

        errorDispatcher.dispatchError(errorHolder);
    }

    public void onError(Object source, Throwable throwable) {
        onError(source, throwable, null, null, null, null);
    }

    /**
     * The four API error types with their own texts map to localised strings passed through
     * Strings.formatErrorMessage. Every other throwable uses ErrorTextProvider with the prefix, as
     * does any Server error whose code fails the BACKOFFICE_UNAVAILABLE check.
     */
    public String getErrorText(Throwable throwable, String prefix) {
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            switch (apiException.getType()) {
                case NoNetwork:
                    return Strings.formatErrorMessage(apiException, strings.get(R.string.error_no_network));
                case Network:
                    return Strings.formatErrorMessage(apiException, strings.get(R.string.error_server_unavailable));
                case Unauthorized:
                    return Strings.formatErrorMessage(apiException, strings.get(R.string.error_unauthorized));
                case Server:
                    if (ErrorCode.BACKOFFICE_UNAVAILABLE.equals(apiException.getErrorCode())) {
                        return Strings.formatErrorMessage(apiException, strings.get(R.string.error_server_unavailable));
                    }
                    break;
            }
        }

        return ErrorTextProvider.INSTANCE.get(throwable, prefix).toString();
    }

    public void register(ErrorDispatcher errorDispatcher) {
        this.errorDispatcher = errorDispatcher;
    }

    public void unregister(ErrorDispatcher errorDispatcher) {
        this.errorDispatcher = defaultErrorDispatcher;
    }

    public interface ErrorDispatcher {
        void dispatchError(ErrorHolder errorHolder);
    }

    public interface ErrorRetry {
        void retry();
    }

    /**
     * Carries one error to the dispatcher: the text to show, an optional retry callback and the
     * follow-up action.
     */
    public static class ErrorHolder {

        final String errorMessage;
        final ErrorRetry errorRetry;
        final SpecialAction specialAction;

        public ErrorHolder(String errorMessage, ErrorRetry errorRetry, SpecialAction specialAction) {
            this.errorMessage = errorMessage;
            this.errorRetry = errorRetry;
            this.specialAction = specialAction;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public SpecialAction getSpecialAction() {
            return specialAction;
        }

        /**
         * Call only when canRetry is true, since errorRetry is null when the caller passed no
         * retry.
         */
        public void retry() {
            errorRetry.retry();
        }

        @Override
        public String toString() {
            return "api error: \"" + errorMessage + "\"";
        }

        public boolean canRetry() {
            return errorRetry != null;
        }
    }

    /**
     * AppUpdate is set only for AppUpdateRequired API errors; every other dispatched error carries
     * None.
     */
    public enum SpecialAction {
        AppUpdate,
        None
    }
}
