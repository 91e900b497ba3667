package pl.draribex.foapp.testutil;

import static org.koin.java.KoinJavaComponent.get;

import android.app.Application;
import backendstub.BackendStub;
import com.ixdador.tracking.BaseIxdaDorTracking;
import com.ixdador.tracking.redgalaxyplayer.IxdaDorTracking;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase;
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.DeleteVideoSessionUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.player.videosession.PingVideoSessionUseCase;
import pl.draribex.foapp.view.mobile.gui.playback.StartPlaybackDelegate_;
import pl.prilatro.redcdn.portal.managers.*;
import pl.prilatro.redcdn.portal.network.ixdador.IxdaDorClient_;
import pl.prilatro.redcdn.portal.utils.*;

/**
 * Base of the tests that run the app from its start: the backend stand-in is started and the app's
 * base URLs point at it before Robolectric creates App (from the manifest), so App.onCreate and the
 * managers Koin starts talk to the stand-in. Koin and the database instance are dropped after each test, as a
 * new process would.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {

    private static final Class<?>[] PORTAL_SINGLETONS = {
            IxdaDorClient_.class, AppStateController_.class, WatchedManager_.class, StatisticsController_.class,
            AllCategoriesProvider_.class, SeasonEpisodeManager_.class, ProfileManager_.class, VodSectionsProvider_.class,
            LoginManager_.class, ErrorManager_.class, MenuItemProvider_.class, LogoResourceProvider_.class,
            CurrentTimeProvider_.class, CurrentTimeProvider.class, Strings_.class, ImageLoaderBridge_.class, ToastUtils_.class, AndroidUtils_.class,
            BlindUriFollower_.class, BadgeHelper_.class, StartPlaybackDelegate_.class};

    protected BackendStub backend;

    @Before
    public void startBackendAndApp() throws Exception {
        IxdaDorDatabase.Companion.destroyInstance(); // before App's start can open it (see below)
        backend = BackendStub.start(0);
        System.setProperty("backend.api.url", backend.baseUrl() + "api/");
        System.setProperty("backend.analytics.url", backend.baseUrl());
        app();
        renewWhatANewProcessWouldStartAfresh();
    }

    /**
     * On Android every test is a new process; under Robolectric's shared class loader the app's Kotlin objects
     * and static singletons outlive a test while the app, Koin and the stand-in are new: the Room database
     * instance keeps an earlier test's database (its bookmarks, profiles); the tracking's own Koin, never closed,
     * keeps its modules marked loaded so App's init gets none; the video session keeper keeps the use cases of an
     * earlier test's Koin; the legacy portal's singleton beans keep an earlier app. They are renewed (or dropped)
     * as a new process would have them.
     */
    private void renewWhatANewProcessWouldStartAfresh() throws Exception {
        Field tracking = BaseIxdaDorTracking.class.getDeclaredField("koinApplication");
        tracking.setAccessible(true);
        ((KoinApplication) tracking.get(IxdaDorTracking.INSTANCE)).close();
        IxdaDorTracking.init(app());
        Class<?> keeper = Class.forName("pl.draribex.foapp.view.mobile.gui.screen.playback.ott.videosession.VideoSessionKeeper");
        renewLazy(keeper, "pingVideoSessionUseCase$delegate", get(PingVideoSessionUseCase.class));
        renewLazy(keeper, "deleteVideoSessionUseCase$delegate", get(DeleteVideoSessionUseCase.class));
        EventBus bus = EventBus_.getInstance_(app());
        for (Class<?> type : PORTAL_SINGLETONS) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    Object old = field.get(null);
                    if (old != null && bus.isRegistered(old)) {
                        bus.unregister(old);
                    }
                    field.set(null, null);
                }
            }
        }
    }

    private static void renewLazy(Class<?> owner, String delegateField, Object instance) throws Exception {
        Field delegate = owner.getDeclaredField(delegateField);
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, instance);
    }

    @After
    public void stopAppAndBackend() {
        ContextFunctionsKt.stopKoin();
        backend.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
