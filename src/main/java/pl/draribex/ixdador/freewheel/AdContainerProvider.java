package pl.draribex.ixdador.freewheel;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Supplies the view group that video ads, the ad counter and the skip button are drawn in.
 */
public interface AdContainerProvider {

    /**
     * Returns null while no container is available (e.g. the view is not created yet).
     */
    @Nullable
    FrameLayout getAdContainer();
}
