package pl.draribex.foapp.domain.interactor.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;

import android.app.Activity;
import com.ixdador.testutil.MainLooperWait;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LogoutUserUseCase;
import pl.draribex.foapp.testutil.AppTest;

/** Sync: the managers Koin starts keep the HTTP session and refresh bookmarks and subscriber detail. */
public class SyncManagersTest extends AppTest {

    /**
     * Log entries are compared with equals, so method and path must match exactly.
     */
    private static final String SESSION = "PUT /api/subscribers/httpsession";
    private static final String BOOKMARKS = "GET /api/subscribers/bookmarks";
    private static final String DETAIL = "GET /api/subscribers/detail";

    /** The managers' intervals run on the computation scheduler; the test moves its clock. */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /**
     * One test: the HTTP session keeper is a process-wide singleton, bound to the first app start
     * of the JVM.
     */
    @Test
    public void signedInInForegroundKeepsSessionAndRefreshesAtIntervalsUntilLogout() throws Exception {
        signInInForeground();
        assertTrue(backend.requests().toString(), count(SESSION) > 0);

        int bookmarks = count(BOOKMARKS);
        int detail = count(DETAIL);
        // Advancing 300 s must bring a bookmarks fetch but no detail fetch.
        clock.advanceTimeBy(300, TimeUnit.SECONDS);
        MainLooperWait.idleUntil(() -> count(BOOKMARKS) > bookmarks);
        assertTrue(count(BOOKMARKS) > bookmarks);
        assertEquals(detail, count(DETAIL));

        clock.advanceTimeBy(600, TimeUnit.SECONDS);
        MainLooperWait.idleUntil(() -> count(DETAIL) > detail);
        assertTrue(count(DETAIL) > detail);

        get(LogoutUserUseCase.class).invoke().blockingAwait();
        Thread.sleep(500);
        int detailAtLogout = count(DETAIL);
        clock.advanceTimeBy(1800, TimeUnit.SECONDS);
        Thread.sleep(500);
        assertEquals(detailAtLogout, count(DETAIL));
    }

    private void signInInForeground() throws InterruptedException {
        // The handler has to be in place before the managers create their intervals, so the
        // activity and login come after it. resetClock removes it after the test.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Robolectric.buildActivity(Activity.class).setup();
        get(LoginUserUsingStandardMethodUseCase.class)
                .invoke("demo@tvportal.example", "Demo-pass-1").blockingGet();
        MainLooperWait.idleUntil(() -> {
            // Each poll runs the actions already due on the test clock without moving its time.
            clock.triggerActions();
            return count(SESSION) > 0 && count(BOOKMARKS) > 0;
        });
        Thread.sleep(500);
    }

    private int count(String request) {
        return (int) backend.requests().stream().filter(request::equals).count();
    }
}
