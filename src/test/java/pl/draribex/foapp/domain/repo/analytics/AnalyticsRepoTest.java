package pl.draribex.foapp.domain.repo.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;

import com.gemius.sdk.StandInLog;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Map;
import org.junit.Test;
import pl.draribex.foapp.domain.interactor.analytics.LoginEventUseCase;
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase;
import pl.draribex.foapp.domain.interactor.ixdador.subscriber.LoginUserUsingStandardMethodUseCase;
import pl.draribex.foapp.domain.model.analytics.LoginData;
import pl.draribex.foapp.testutil.AppJobs;
import pl.draribex.foapp.testutil.AppTest;

/** Analytics: events fan out to the delegates; the contact API gets contacts, activities only with consent. */
public class AnalyticsRepoTest extends AppTest {

    @Test
    public void viewEventReachesGemiusAndFirebaseButNoActivityWithoutConsent() throws Exception {
        // Both logs are cleared through static calls before the event, so only this test's entries
        // are searched.
        StandInLog.clear();
        FirebaseAnalytics.clearLoggedEvents();
        AppJobs.startUp();

        get(ReportShowAppViewUseCase.class).invoke("MAIN", "MAIN").blockingAwait();

        // Entries are matched by prefix, and the whole log is the failure message.
        assertTrue(StandInLog.entries().toString(), StandInLog.entries().stream().anyMatch(e -> e.startsWith("audience")));
        assertTrue(FirebaseAnalytics.loggedEvents().toString(), FirebaseAnalytics.loggedEvents().stream()
                .anyMatch(e -> e.startsWith("show_app_view")));
        assertFalse(backend.analyticsContacts().isEmpty());
        assertTrue(backend.analyticsActivities().isEmpty());
    }

    @Test
    public void loginMergesTheAnonymousContact() throws Exception {
        AppJobs.startUp();
        // The first contact recorded after start-up is taken as the anonymous one.
        Object anonymous = backend.analyticsContacts().get(0).get("idContact");

        get(LoginUserUsingStandardMethodUseCase.class)
                .invoke("demo@tvportal.example", "Demo-pass-1").blockingGet();
        get(LoginEventUseCase.class).invoke(new LoginData(false)).blockingAwait();

        // findFirst().get() throws if no recorded contact still carries the anonymous id.
        Map<String, Object> merged = backend.analyticsContacts().stream()
                .filter(c -> anonymous.equals(c.get("idContact"))).findFirst().get();
        assertNotNull(merged.get("mergedInto"));
        // No consent is given in this test, so the activities stay empty even after login.
        assertTrue(backend.analyticsActivities().isEmpty());
    }
}
