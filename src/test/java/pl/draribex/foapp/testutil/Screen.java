package pl.draribex.foapp.testutil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ixdador.testutil.MainLooperWait;
import java.util.ArrayList;
import java.util.List;

/** What an activity's window shows: the texts of its visible text views, in layout order; and tapping one. */
public final class Screen {

    private Screen() {
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** Runs the main looper until the screen shows the text (or the wait ends); returns what it shows. */
    public static List<String> waitForText(Activity activity, String text) throws InterruptedException {
        MainLooperWait.idleUntil(() -> texts(activity).contains(text));
        return texts(activity);
    }

    /** Taps the shown view with the text (or the nearest ancestor that takes clicks), as a user would. */
    public static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) throw new AssertionError("nothing to tap shows " + text + " in " + texts(activity));
        view.performClick();
    }

    /** The first visible text view under the view that shows the text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    public static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
