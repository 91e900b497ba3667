package com.ixdador.testutil;

import android.app.Application;
import backendstub.BackendStub;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Base of the player-library tests: a plain Application (not the app's) and the backend stand-in, per test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class BackendTest {

    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
