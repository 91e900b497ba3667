package pl.draribex.foapp.view.mobile.gui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

/**
 * A value holder that automatically clears the reference if the Fragment's view is destroyed.
 *
 */
@Deprecated
public class AutoClearedValue<T> {
    private T value;

    /**
     * The value stays reachable until this fragment's own view is destroyed. After that, get()
     * throws and getOrNull() returns null.
     */
    public AutoClearedValue(Fragment fragment, T value) {
        this.value = value;

        FragmentManager fragmentManager = fragment.getFragmentManager();

        fragmentManager.registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                        if (f != fragment) {
                            return;
                        }
                        AutoClearedValue.this.value = null;
                        // Unregisters itself after this fragment's view is destroyed, so the value
                        // is cleared once and no callback outlives this holder.
                        fm.unregisterFragmentLifecycleCallbacks(this);
                    }
                }, false);
    }

    /**
     * Throws NullPointerException once the value has been cleared, and also if it was null from
     * the start.
     */
    public T get() {
        T v = value;
        Objects.requireNonNull(v, "value not exists any more! do you try call after onDestroyView()?");
        return v;
    }

    /**
     * Use this where the view may already be gone; it returns null instead of throwing.
     */
    public T getOrNull() {
        return value;
    }
}
