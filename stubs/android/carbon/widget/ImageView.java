// Stand-in for the Carbon UI library (carbon.*): no registry reachable here serves it, so this
// small replacement gives the app's legacy screens plain platform widgets in its place.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/** A plain AppCompat image view, with a height that can be set directly. */
public class ImageView extends AppCompatImageView {
    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the view's layout height in pixels. */
    public void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        } else {
            params.height = height;
        }
        setLayoutParams(params);
    }
}
