/*
 * Creates the single process-wide AppStateController from the application context. It fills the
 * controller's managers, client, strings and bus from their own singletons, then calls setup so
 * the controller registers on the event bus. The Koin-resolved use cases are set by the base
 * class's field initializers during construction.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.redcdn.portal.utils.EventBus_;
import pl.prilatro.redcdn.portal.utils.Strings_;

public final class AppStateController_
    extends AppStateController
{

    private Context context_;
    private Object rootFragment_;

    private AppStateController_(Context context) {
        context_ = context;
    }

    private AppStateController_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AppStateController_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AppStateController_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static AppStateController_ instance_;

    private void init_() {
        errorManager = ErrorManager_.getInstance_(context_);
        loginManager = LoginManager_.getInstance_(context_);
        profileManager = ProfileManager_.getInstance_(context_);
        allCategoriesProvider = AllCategoriesProvider_.getInstance_(context_);
        menuItemProvider = MenuItemProvider_.getInstance_(context_);
        strings = Strings_.getInstance_(context_);
        client = IxdaDorClient_.getInstance_(context_);
        bus = EventBus_.getInstance_(context_);
        context = context_;
        // Runs last, so the controller registers for events only after every collaborator its
        // handlers use has been assigned.
        setup();
    }

}
