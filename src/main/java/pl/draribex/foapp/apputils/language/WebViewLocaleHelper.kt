package pl.draribex.foapp.apputils.language

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.webkit.WebView
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The first WebView created in a process resets the resources' locale to the system one. Creating
 * it here, before the layout is inflated, and then putting the app's locale back keeps the app in
 * its own language.
 */
class WebViewLocaleHelper(private val activity: Activity) {

    fun implementWorkaround() {
        val appLocale = ConfigurationCompat.getLocales(activity.resources.configuration)[0] ?: Locale.getDefault()
        runCatching { WebView(activity).destroy() }
        Locale.setDefault(appLocale)
        restoreLocale(activity.resources, appLocale)
        restoreLocale(activity.applicationContext.resources, appLocale)
    }

    @Suppress("DEPRECATION")
    private fun restoreLocale(resources: Resources, locale: Locale) {
        if (ConfigurationCompat.getLocales(resources.configuration)[0] == locale) return
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
