/*
 * Picks the toolbar logo for an image view from the login state.
 */
package pl.prilatro.redcdn.portal.managers;

import android.text.TextUtils;
import android.widget.ImageView;

import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge;

public class LogoResourceProvider {

    protected ImageLoaderBridge imageLoaderBridge;
    protected LoginManager loginManager;

    /**
     * Uses the bundled transparent logo when the user is logged out or the checked text is empty,
     * and otherwise loads the image through the image loader bridge. isLoggedIn blocks until a
     * status arrives.
     */
    public void setMainLogoFor(ImageView imgMainLogo) {
        if (!loginManager.isLoggedIn() || TextUtils.isEmpty("")) {
            imgMainLogo.setImageResource(R.drawable.logo_toolbar_transparent);
        } else {
            imageLoaderBridge
                    .fromUrl("")
                    .loadInto(imgMainLogo);
        }
    }
}
