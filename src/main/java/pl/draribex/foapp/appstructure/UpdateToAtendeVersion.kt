/*
 * Runs a one-time migration that empties the default preferences and every preferences file in the
 * app's shared_prefs directory. It is guarded by a boolean flag in its own preferences file.
 */
package pl.draribex.foapp.appstructure

import android.content.Context
import android.preference.PreferenceManager
import timber.log.Timber
import java.io.File

object UpdateToAtendeVersion {

    private const val UPDATE_PREFS = "upadate_to_atende"
    private const val WAS_UPDATED_KEY = "_UpdateToAtendeVersionWasDone_"

    fun wipeLegacyData(context: Context) {
        Timber.d("wipeLegacyData")

        context.getSharedPreferences(UPDATE_PREFS, Context.MODE_PRIVATE).let { prefs ->

            if (prefs.getBoolean(WAS_UPDATED_KEY, false)) {
                Timber.d("legacy date was already wiped. Noting to do!")

            } else {
                Timber.d("preforming update")

                // The directory scan below also covers this file. Clearing it explicitly still
                // handles the case where it is not yet on disk.
                PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply()

                // If the directory is missing, list() returns null, nothing is cleared, and the
                // flag is still set.
                File(context.filesDir.parentFile, "shared_prefs")
                    .list()
                    ?.forEach {
                        Timber.d("wiping $it")
                        // Strips the extension to get the preferences name, for example
                        // "settings.xml" becomes "settings". Clearing empties each file without
                        // deleting it.
                        context.getSharedPreferences(it.replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().apply()
                    }

                Timber.d("after clearApplicationUserData")
                // The flag is written after all the clears, so clearing this file during the scan
                // cannot erase it.
                prefs.edit().putBoolean(WAS_UPDATED_KEY, true).apply()
            }
        }
    }
}
