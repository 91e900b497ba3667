/*
 * Answers AndroidDeviceInfoRepo from Build fields, the secure settings and the package manager's
 * feature list. Where a Build field is null it falls back to an empty string or Build.UNKNOWN. The
 * TV and tablet checks run once, on first use, and feed getTerminalType and getPlatformName.
 * getDeviceInfo joins maker, model, OS name, OS version and terminal type into one line.
 */
package pl.draribex.foapp.device

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import pl.draribex.foapp.domain.repo.AndroidDeviceInfoRepo

/**
 * Device and OS facts read from [Build] and the system settings. [isStb] marks a set-top-box build.
 */
class AndroidDeviceInfoProvider(
    private val application: Application,
    private val isStb: Boolean
) : AndroidDeviceInfoRepo {

    private val isTv: Boolean by lazy {
        val pm = application.packageManager
        // A set-top-box build counts as TV even without leanback or television features, so it
        // also gets PLATFORM_NAME_TV.
        isStb || pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
    }

    private val isTablet: Boolean by lazy {
        // Reads the system-wide configuration rather than the application's resources; large and
        // xlarge screens both pass.
        Resources.getSystem().configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
    }

    /**
     * For maker M, model P and release R on a phone this gives "M P; Android R; PHONE".
     */
    override fun getDeviceInfo(): String =
        "${getMaker()} ${Build.MODEL ?: ""}; ${getOsName()} ${getOsVersion()}; ${getTerminalType()}"

    override fun getMaker(): String = Build.MANUFACTURER ?: ""

    /**
     * ANDROID_ID; an empty string when the system has none.
     */
    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String =
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override fun getOsName(): String = OS_NAME

    override fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @Suppress("DEPRECATION")
    @SuppressLint("HardwareIds")
    override fun getSerialNumber(): String = Build.SERIAL ?: Build.UNKNOWN

    /**
     * Branch order settles overlaps: an STB that also reports TV features is STB, and a
     * large-screen TV is TV, not TABLET.
     */
    override fun getTerminalType(): String =
        when {
            isStb -> TERMINAL_TYPE_STB
            isTv -> TERMINAL_TYPE_TV
            isTablet -> TERMINAL_TYPE_TABLET
            else -> TERMINAL_TYPE_PHONE
        }

    override fun getPlatformName(): String = if (isTv) PLATFORM_NAME_TV else PLATFORM_NAME_MOBILE

    /**
     * The build number falls back from DISPLAY to ID to empty; release R with display D gives "R
     * (D)".
     */
    override fun getOsVersionWithBuildNumber(): String = "${getOsVersion()} (${Build.DISPLAY ?: Build.ID ?: ""})"

    companion object {
        const val PLATFORM_NAME_MOBILE = "ANDROID"
        const val PLATFORM_NAME_TV = "ANDROID_TV"

        const val TERMINAL_TYPE_PHONE = "PHONE"
        const val TERMINAL_TYPE_TABLET = "TABLET"
        const val TERMINAL_TYPE_TV = "TV"
        const val TERMINAL_TYPE_STB = "STB"

        const val OS_NAME = "Android"

        /**
         * True on the SDK emulators, whose radio reports made-up operator values.
         */
        val isEmulator: Boolean by lazy {
            // One matching check is enough. The checks run once per process because this is a lazy
            // companion property.
            Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.startsWith("unknown") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                    Build.PRODUCT == "google_sdk"
        }
    }
}
