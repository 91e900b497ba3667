package pl.draribex.foapp.domain.model.ad.freewheel;

import androidx.annotation.Nullable;

/**
 * Gives the ad SDK's manager and the factory of its ad requests, both built from the current
 * FreeWheel configuration. The manager is typed Object so the domain stays free of the SDK;
 * callers cast it. It is null when no FreeWheel configuration is provided.
 */
public interface FreewheelClient {

    @Nullable
    Object getAdManager();

    FreewheelRequestConfigFactory getRequestConfigFactory();
}
