package pl.draribex.foapp.appstructure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.ixdador.testutil.MainLooperWait;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import pl.draribex.foapp.testutil.AppTest;
import pl.draribex.foapp.testutil.Screen;
import pl.draribex.foapp.view.mobile.R;

/**
 * The start command (README, "Start the app"), not a test: AppTest starts the backend stand-in and App
 * from the manifest; this starts the launcher activity the manifest names, lets the main looper run,
 * prints what the screen shows and saves a screenshot; AppTest then stops both.
 * Run with {@code mvn -B test -Dtest=StartApp}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        MainLooperWait.idleUntil(() -> activity.findViewById(R.id.splashScreen) == null
                || ((android.view.ViewGroup) activity.findViewById(R.id.splashScreen)).getChildCount() == 0);
        MainLooperWait.idleUntil(() -> Screen.texts(activity).size() > 5);

        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        System.out.println("activity: " + launcher.getName());
        System.out.println("destination: " + nav.getCurrentDestination().getLabel()
                + " " + nav.getBackStackEntry(nav.getCurrentDestination().getId()).getArguments());
        System.out.println("screen texts: " + Screen.texts(activity));

        View root = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/app-start.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }
}
