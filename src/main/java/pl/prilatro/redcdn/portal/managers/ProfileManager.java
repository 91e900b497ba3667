/*
 * Exposes the user's profiles through injected use cases and announces profile switches on the
 * event bus. setup subscribes to the current-profile stream on the main thread and posts a
 * ChangeProfileEvent whenever the emitted profile's id differs from the previous one. It needs bus
 * assigned first. The getters block until their stream emits once. setProfile starts the change
 * and does not wait, and its errors are logged and dropped.
 */
package pl.prilatro.redcdn.portal.managers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import pl.draribex.foapp.domain.interactor.ixdador.profile.ChangeSelectedProfileUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackCurrentProfileUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.profile.TrackProfileListUseCase;
import pl.draribex.foapp.domain.model.Profile;
import pl.prilatro.redcdn.portal.utils.EventBus;

import timber.log.Timber;

public class ProfileManager {

    private final Lazy<ChangeSelectedProfileUseCase> changeSelectedProfile = KoinJavaComponent.inject(ChangeSelectedProfileUseCase.class);

    protected EventBus bus;

    private final Lazy<TrackProfileListUseCase> trackProfileList = KoinJavaComponent.inject(TrackProfileListUseCase.class);

    private final Lazy<TrackCurrentProfileUseCase> trackCurrentProfile = KoinJavaComponent.inject(TrackCurrentProfileUseCase.class);

    /**
     * The first emission also posts an event, because distinctUntilChanged only suppresses repeats
     * after it.
     */
    protected void setup() {
        trackCurrentProfile.getValue()
                .invoke()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged((t1, t2) -> t1.getId() == t2.getId())
                .subscribe(profile -> bus.post(new ChangeProfileEvent()), Timber::e);
    }

    public List<Profile> getProfiles() {
        return trackProfileList.getValue().invoke().blockingFirst();
    }

    public Profile getProfile() {
        return trackCurrentProfile.getValue().invoke().blockingFirst();
    }

    /**
     * Errors are logged and then turned into completion, so a failed change never reaches the
     * caller.
     */
    public void setProfile(Profile profile) {
        changeSelectedProfile.getValue().invoke(profile.getUid())
                .doOnError(Timber::e)
                .onErrorComplete()
                .subscribe();
    }

    /**
     * Each getProfile call blocks on the current-profile stream, and this method may make two such
     * calls.
     */
    public String getProfileName() {
        if (getProfile() != null) {
            return getProfile().getName();
        } else {
            return null;
        }
    }

    /**
     * Selects the first profile, in list order, whose kid flag is the opposite of the current one.
     * If no such profile exists, nothing is changed.
     */
    public void switchBetweenAdultAndKidsProfile() {
        if (getProfile().isKid()) {
            for (Profile profile : getProfiles()) {
                if (!profile.isKid()) {
                    setProfile(profile);
                    break;
                }
            }
        } else {
            for (Profile profile : getProfiles()) {
                if (profile.isKid()) {
                    setProfile(profile);
                    break;
                }
            }
        }
    }

    public static class ChangeProfileEvent {
    }
}
