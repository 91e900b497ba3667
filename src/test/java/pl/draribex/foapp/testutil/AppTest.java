package pl.draribex.foapp.testutil;

import android.app.Application;
import backendstub.BackendStub;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import pl.draribex.foapp.data.source.ixdador.db.IxdaDorDatabase;

/**
 * Base of the tests that run the app from its start: the backend stand-in is started and the app's
 * base URLs point at it before Robolectric creates App (from the manifest), so App.onCreate and the
 * managers Koin starts talk to the stand-in. Koin and the database instance are dropped after each test, as a
 * new process would.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTest {

    protected BackendStub backend;

    @Before
    public void startBackendAndApp() throws Exception {
        backend = BackendStub.start(0);
        System.setProperty("backend.api.url", backend.baseUrl() + "api/");
        System.setProperty("backend.analytics.url", backend.baseUrl());
        app();
    }

    @After
    public void stopAppAndBackend() {
        ContextFunctionsKt.stopKoin();
        IxdaDorDatabase.Companion.destroyInstance();
        backend.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
