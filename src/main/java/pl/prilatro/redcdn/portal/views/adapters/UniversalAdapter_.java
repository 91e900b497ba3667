/*
 * Creates UniversalAdapter instances through static factories and fills their fields from a
 * context and an optional root fragment. init_ gets the event bus, builds all five child adapters
 * and sets activity when the context is a MainActivity. It then calls setup, which connects the
 * children to the shared item source.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.content.Context;
import android.util.Log;

import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.utils.EventBus_;
import pl.prilatro.redcdn.portal.views.VodAdapter_;

public final class UniversalAdapter_ extends UniversalAdapter
{

    private Context context_;
    private Object rootFragment_;

    private UniversalAdapter_(Context context) {
        context_ = context;
        init_();
    }

    private UniversalAdapter_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static UniversalAdapter_ getInstance_(Context context_) {
        return new UniversalAdapter_(context_);
    }

    public static UniversalAdapter_ getInstance_(Context context_, Object rootFragment) {
        return new UniversalAdapter_(context_, rootFragment);
    }

    /**
     * The children are built before setup on purpose: setup attaches a listener to each of them,
     * so it needs all five to exist first. Each child is built from the same context and root
     * fragment.
     */
    private void init_() {
        bus = EventBus_.getInstance_(context_);
        sectionsAdapter = SectionsAdapter_.getInstance_(context_, rootFragment_);
        vodAdapter = VodAdapter_.getInstance_(context_, rootFragment_);
        seriesAdapter = SeriesAdapter_.getInstance_(context_, rootFragment_);
        episodeAdapter = EpisodeAdapter_.getInstance_(context_, rootFragment_);
        epgProgramAdapter = EpgProgramAdapter_.getInstance_(context_, rootFragment_);
        // Only a MainActivity context fills activity. A plain Activity or any other context just
        // logs a warning.
        if (context_ instanceof MainActivity) {
            activity = ((MainActivity) context_);
        } else {
            Log.w("UniversalAdapter_", "Due to Context class "+ context_.getClass().getSimpleName() +", the @RootContext MainActivity won't be populated");
        }
        setup();
    }

    /**
     * Rebinding builds five new child adapters and runs setup again, so any child adapter handed
     * out before is no longer the one this adapter uses.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
