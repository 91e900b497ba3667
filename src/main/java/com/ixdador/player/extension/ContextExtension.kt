/*
 * Reads the locale the app's resources are set to, picking the API by the running Android version.
 */
package com.ixdador.player.extension

import android.content.Context
import android.os.Build
import java.util.Locale

val Context.currentLocale: Locale
    get() {
        // From Android N onward the configuration holds a list of locales, and the first one is
        // taken.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            resources.configuration.locale
        }
    }
