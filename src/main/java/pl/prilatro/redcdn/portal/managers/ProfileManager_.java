/*
 * Process-wide single ProfileManager bound to the application context. The first getInstance_ call
 * creates it, assigns the event bus and runs setup, which starts the profile-change subscription;
 * later calls return the same object.
 */
package pl.prilatro.redcdn.portal.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

import pl.prilatro.redcdn.portal.utils.EventBus_;

public final class ProfileManager_
    extends ProfileManager
{

    private static ProfileManager_ instance_;

    private Context context_;
    private Object rootFragment_;

    private ProfileManager_(Context context) {
        context_ = context;
    }

    private ProfileManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ProfileManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is detached while the singleton is built and
            // restored afterwards, so construction does not register with it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ProfileManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * bus must be assigned before setup, because setup's subscriber posts to it.
     */
    private void init_() {
        bus = EventBus_.getInstance_(context_);
        setup();
    }

}
