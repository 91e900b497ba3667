package pl.prilatro.redcdn.portal.nagivation;

import android.content.Context;

import pl.draribex.foapp.view.mobile.gui.navigation.ShowOfflineViewDelegate;
import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.utils.EventBus;

/**
 * Shows the offline view the legacy way: MainActivity shows its no_internet view on ShowNoInternet.
 */
public class LegacyShowOfflineViewDelegateImpl implements ShowOfflineViewDelegate {

    private final Context context;

    public LegacyShowOfflineViewDelegateImpl(Context context) {
        this.context = context;
    }

    @Override
    public void show() {
        EventBus.getInstance(context).post(new MainActivity.ShowNoInternet());
    }
}
