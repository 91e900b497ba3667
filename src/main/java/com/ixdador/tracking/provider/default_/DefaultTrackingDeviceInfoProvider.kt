/*
 * Reports device facts for tracking from Android system services: the secure Android ID, the build
 * manufacturer and release, and a platform and terminal type derived from package-manager features
 * and screen size. TV detection is checked before tablet detection, so a large-screen TV reports
 * TV rather than TABLET and the ANDROID_TV platform.
 */
package com.ixdador.tracking.provider.default_

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.Settings

import com.ixdador.tracking.provider.TrackingDeviceInfoProvider

open class DefaultTrackingDeviceInfoProvider(private val context: Context) : TrackingDeviceInfoProvider {

    companion object {
        const val PLATFORM_NAME_MOBILE = "ANDROID"
        const val PLATFORM_NAME_TV = "ANDROID_TV"

        const val TERMINAL_TYPE_PHONE = "PHONE"
        const val TERMINAL_TYPE_TABLET = "TABLET"
        const val TERMINAL_TYPE_TV = "TV"

        const val OS_NAME = "Android"
    }

    /**
     * Computed once per instance on first access; true if the package manager declares any one of
     * four TV-related features.
     */
    private val isTv: Boolean by lazy {
        val pm = context.packageManager
        pm.hasSystemFeature(PackageManager.FEATURE_LIVE_TV) ||
                pm.hasSystemFeature("com.google.android.tv") ||
                pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION) ||
                pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }
    /**
     * LARGE and XLARGE screen layouts both count as tablet, because isLayoutSizeAtLeast accepts
     * any size at or above LARGE.
     */
    private val isTablet: Boolean by lazy {
        val system = Resources.getSystem()
        system.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
    }

    /**
     * A null ID becomes an empty string, so callers always get a non-null value.
     */
    override fun getDeviceId(): String = androidId ?: ""

    override fun getPlatformType(): String = if (isTv) {
        PLATFORM_NAME_TV
    } else {
        PLATFORM_NAME_MOBILE
    }

    override fun getTerminalType(): String = when {
        isTv -> TERMINAL_TYPE_TV
        isTablet -> TERMINAL_TYPE_TABLET
        else -> TERMINAL_TYPE_PHONE
    }

    override fun getOsVersion(): String = Build.VERSION.RELEASE

    override fun getDeviceMaker(): String = Build.MANUFACTURER

    /**
     * Read from secure settings on every access; the value is not cached.
     */
    private val androidId: String?
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    override fun getOsName(): String = OS_NAME
}
