// Stand-in for the Carbon UI library (carbon.*): no registry reachable here serves it, so this
// small replacement gives the app's legacy screens plain platform widgets in its place.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A plain platform progress bar whose progress can also be set as a fraction (0 to 1). */
public class ProgressBar extends android.widget.ProgressBar {
    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the progress as a fraction of the bar: 0.25 fills a quarter of it. */
    public void setProgress(float progress) {
        setProgress(Math.round(progress * getMax()));
    }
}
