/*
 * Platform helpers that share no state. They hash a string to hex MD5, check for Wi-Fi or cellular
 * connectivity, unwrap a context to MainActivity, read a device id and the app version code, and
 * rotate a TextView around its drawn text. Each method reads what it needs from the Context or
 * view passed in.
 */
package pl.prilatro.redcdn.portal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import pl.prilatro.redcdn.portal.activities.MainActivity;

import timber.log.Timber;

public class AndroidUtils {
    /**
     * Returns 32 lowercase hex digits, two per digest byte. The input is encoded with the platform
     * default charset, and an empty string is returned if MD5 is unavailable.
     */
    public static String md5(String s) {
        String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads one-digit values so every byte takes two characters: 0x0A gives "a", which
                // becomes "0a".
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void unlockOrientation(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    /**
     * Counts only Wi-Fi and cellular. On M and later it checks the active network's transports, so
     * any other transport gives false. Earlier versions check the Wi-Fi and mobile network infos
     * in turn.
     */
    public static boolean isConnectedToNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());

            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                return true;
            }
        } else {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi != null && wifi.isConnected()) {
                return true;
            }

            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobile != null && mobile.isConnected()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The Activity check must come first because an Activity is itself a ContextThemeWrapper. A
     * wrapper is unwrapped one level only, and any other context returns null.
     */
    public static MainActivity getMainActivity(Context context) {
        if (context instanceof Activity) return ((MainActivity) context);
        if (context instanceof ContextThemeWrapper) {
            return ((MainActivity) ((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    public String getDeviceId(Context context) {
        String id;
        id = getSystemId(context);

        Timber.i("DEVICE ID " + id);
        return id;
    }

    /**
     * Falls back to a random UUID without dashes when ANDROID_ID is empty. That value is not
     * stored, so each such call returns a different id.
     */
    private String getSystemId(Context context) {
        String systemId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(systemId)) {
            systemId = UUID.randomUUID().toString().replace("-", "");
        }

        return systemId;
    }

    /**
     * Text bounds are measured from the baseline, so top is negative, and adding the baseline
     * moves the pivot into view coordinates. Example: top -30, height 40 and baseline 35 give
     * pivotY = -30 + 20 + 35 = 25.
     */
    public void rotateTextViewByTextBoundsCenter(TextView textView, float angle) {
        Rect r = new Rect();
        textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().length(), r);

        textView.setPivotX(r.left + (r.width() / 2f));
        textView.setPivotY(r.top + (r.height() / 2f) + textView.getBaseline());
        textView.setRotation(angle);
    }

    /**
     * Returns null when the package cannot be found.
     */
    public static Integer getVersionCode(Context context) {
        Integer versionCode = null;

        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
        return versionCode;
    }

    /**
     * On M and later, true only when the active network has a cellular transport; Wi-Fi is not
     * considered here.
     */
    public static boolean isConnectedToMobileNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());

            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        } else {
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return mobile != null && mobile.isConnected();
        }
    }

    private static final String UAT_VARIANT = "uat";

    /**
     * Returns false for every build.
     */
    public static boolean isUatBuildVariant() {
        return false;
    }
}
