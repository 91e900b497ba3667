package pl.prilatro.redcdn.portal.managers;

import static org.junit.Assert.assertEquals;

import backendstub.BackendStub;
import com.google.gson.JsonObject;
import com.ixdador.testutil.MainLooperWait;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import pl.prilatro.redcdn.portal.activities.MainActivity_;
import pl.prilatro.redcdn.portal.testutil.PortalTest;

public class AppStateControllerTest extends PortalTest {

    @Test
    public void aNewerMajorApiVersionAsksForAnAppUpdate() throws Exception {
        Field catalogue = BackendStub.class.getDeclaredField("catalogue");
        catalogue.setAccessible(true);
        Object cat = catalogue.get(backend);
        Field root = cat.getClass().getDeclaredField("root");
        root.setAccessible(true);
        ((JsonObject) root.get(cat)).getAsJsonObject("apiInfo").getAsJsonObject("version").addProperty("major", 3);
        List<ErrorManager.ErrorHolder> errors = new ArrayList<>();
        ErrorManager_.getInstance_(app()).register(errors::add);

        launch(MainActivity_.intent(app()).get());
        MainLooperWait.idleUntil(() -> !errors.isEmpty());

        assertEquals(ErrorManager.SpecialAction.AppUpdate, errors.get(0).getSpecialAction());
    }
}
