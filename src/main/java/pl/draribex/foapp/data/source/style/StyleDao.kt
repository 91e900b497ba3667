/*
 * Stores the forced kid mode flag in private shared preferences and keeps an in-memory copy.
 */
package pl.draribex.foapp.data.source.style

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber

class StyleDao (private val ctx : Context) {

	@Deprecated("")
	private val SHARED_PREF_NAME = "STYLES"

	@Deprecated("")
	private val FORCED_KID_MODE = "forced kid mode"

	private val prefs by lazy { ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE) }

	private var isForcedKidMode: Boolean = false

	private var isCacheLoaded: Boolean = false

	fun setForcedKidMode(value: Boolean) {
		// Skips the write only after a load or set has happened and the value is unchanged; before
		// that, every call writes.
		if (isCacheLoaded && value == isForcedKidMode) return
		prefs.edit().putBoolean(FORCED_KID_MODE, value).apply()
		isForcedKidMode = value
		isCacheLoaded = true
		Timber.d( "forced kid mode dao set: $value" )
	}

	fun isForcedKidMode(): Boolean {
		// Always rereads preferences, so the cached copy saves only writes.
		isForcedKidMode = prefs.getBoolean(FORCED_KID_MODE, false)
		isCacheLoaded = true
		Timber.d( "forced kid mode dao get: $isForcedKidMode" )
		return isForcedKidMode
	}
}
