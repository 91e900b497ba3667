package pl.prilatro.redcdn.portal.utils;

import android.content.Context;

import pl.draribex.foapp.domain.repo.LegacyWatchedRepo;
import pl.prilatro.redcdn.portal.managers.ErrorManager;
import pl.prilatro.redcdn.portal.managers.ErrorManager_;
import pl.prilatro.redcdn.portal.managers.LoginManager;
import pl.prilatro.redcdn.portal.managers.LoginManager_;
import pl.prilatro.redcdn.portal.managers.WatchedManager_;

/**
 * Hands the legacy AndroidAnnotations beans to code that is not itself an AndroidAnnotations
 * component (Koin definitions, Kotlin fragments).
 */
public final class LegacySingletonsSupplier {

    private LegacySingletonsSupplier() {
    }

    public static LegacyWatchedRepo getWatchedManager(Context context) {
        return WatchedManager_.getInstance_(context);
    }

    public static ErrorManager getErrorManager(Context context) {
        return ErrorManager_.getInstance_(context);
    }

    public static LoginManager getLoginManager(Context context) {
        return LoginManager_.getInstance_(context);
    }

    /**
     * A new helper per call; its activity is set when the context is the portal MainActivity.
     */
    public static ActionHelper getActionHelper(Context context) {
        return ActionHelper_.getInstance_(context);
    }
}
