/*
 * Stores one subtitle entry per media source in default SharedPreferences, as two keys built from
 * a prefix plus the source URI. For source "a", the language lives under "lang_a" and the subtitle
 * URI under "uri_a".
 */
package com.ixdador.player.lib.offline

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager

class SubtitlesPrefsUtil(context: Context) {
    companion object {
        const val LANG_PREFIX = "lang_"
        const val LANG_DEFAULT = "default"
        const val URI_PREFIX = "uri_"
    }

    private var sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    fun getSubtitlesData(sourceUri: String): Pair<String, String>? {
        val lang = sharedPreferences.getString(LANG_PREFIX + sourceUri, LANG_DEFAULT)
        val uri = sharedPreferences.getString(URI_PREFIX + sourceUri, null)

        // A missing or empty subtitle URI means no entry, even if a language key exists. The
        // language falls back to "default", so the non-null assertion holds unless a null was
        // stored.
        return if (uri.isNullOrEmpty()) {
            null
        } else {
            lang!! to uri
        }
    }

    fun setSubtitlesData(sourceUri: String, subtitlesData: Pair<String, String>) {
        // The edit extension applies asynchronously, so both keys are written in one batch.
        sharedPreferences.edit {
            putString(LANG_PREFIX + sourceUri, subtitlesData.first)
            putString(URI_PREFIX + sourceUri, subtitlesData.second)
        }
    }

    fun removeSubtitlesData(sourceUri: String) {
        sharedPreferences.edit {
            remove(LANG_PREFIX + sourceUri)
            remove(URI_PREFIX + sourceUri)
        }
    }
}
