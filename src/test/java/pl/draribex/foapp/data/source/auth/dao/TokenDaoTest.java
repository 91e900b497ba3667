/*
 * Checks that TokenDao keeps its auth token across new instances on the same Application, and that
 * clearAllTokens drops it for both new and existing instances.
 */
package pl.draribex.foapp.data.source.auth.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenDaoTest {

    @Test
    public void tokenSurvivesANewDaoAndIsClearedOnLogout() {
        Application app = RuntimeEnvironment.getApplication();
        new TokenDao(app).setAuthToken("token-1");

        // The reads use a new instance, so the token has to come from storage the instances share,
        // not from a field of the writer.
        TokenDao reopened = new TokenDao(app);
        assertTrue(reopened.hasToken());
        assertEquals("token-1", reopened.getAuthToken().blockingGet());
        assertEquals(Boolean.TRUE, reopened.trackHasAuthToken().blockingFirst());

        reopened.clearAllTokens().blockingAwait();
        // A fresh instance and the existing one's tracked flag must both report no token after
        // clearing.
        assertFalse(new TokenDao(app).hasToken());
        assertEquals(Boolean.FALSE, reopened.trackHasAuthToken().blockingFirst());
    }
}
