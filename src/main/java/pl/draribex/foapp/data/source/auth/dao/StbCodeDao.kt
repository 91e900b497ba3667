/*
 * Keeps one code string and its expiry time in memory, backed by the private "TOKENS" preferences
 * file. setStbCode stores both only when neither is null; the expiry is saved as a zone-less local
 * date-time and lazily reloaded by the expireTime getter. getStbCode runs its check at
 * subscription time. Once the expiry is before ServerTime's current time, it blanks the code in
 * memory and in preferences. Otherwise it reads the code from preferences when the in-memory copy
 * is empty. The expiry is never cleared here, so after it passes every call returns an empty code
 * until setStbCode supplies a new time.
 */
package pl.draribex.foapp.data.source.auth.dao

import android.content.Context
import io.reactivex.Single
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import pl.draribex.foapp.domain.interactor.ixdador.server.ServerTime
import timber.log.Timber

class StbCodeDao(private val ctx: Context) {
    /**
     * Null means not yet read or nothing stored; the getter fills it from preferences on first
     * access and reattaches the system default zone to the stored local time.
     */
    private var expireTime: ZonedDateTime? = null
        get() {
            if (field != null) {
                return field
            } else {
                val prefs = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                val timeStr = prefs.getString(AUTH_TOKEN_EXPIRATION, null)
                return if (timeStr != null) {
                    // DateTimeFormatter parsing throws if the stored text is not ISO local
                    // date-time.
                    field = LocalDateTime.parse(timeStr, TIME_FORMATTER).atZone(ZoneId.systemDefault())
                    field
                } else{
                    null
                }
            }
        }
        set(value) {
            // Converting to the system zone before dropping the zone keeps the instant when the
            // getter reattaches that zone; storing null removes the key; apply writes
            // asynchronously.
            if (value == null) ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(AUTH_TOKEN_EXPIRATION, null).apply() else ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(AUTH_TOKEN_EXPIRATION, value.withZoneSameInstant(ZoneId.systemDefault()).format(TIME_FORMATTER)).apply()
            field = value
        }

    /**
     * Empty means either not loaded from preferences yet or blanked after expiry.
     */
    private var stbAuthCode:String = ""


    fun setStbCode(stbAuthToken: String?, expireDateTime: ZonedDateTime?) {
        Timber.d("---- setStbCode: auth=${mask(stbAuthToken)} time=$expireDateTime")
        // If either argument is null the call does nothing and the previous code and expiry stay.
        if (stbAuthToken != null && expireDateTime != null) {
            Timber.d("---- setStbCode: saved")
            expireTime = expireDateTime
            stbAuthCode = stbAuthToken
            Timber.d("---- setStbCode: auth=${mask(stbAuthCode)} time=$expireTime")
            updateStbCodeInPrefs(stbAuthToken)
        }
    }

    private fun updateStbCodeInPrefs(stbAuthToken: String) {
        val prefs = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // commit writes synchronously on the calling thread, unlike the expiry setter's apply.
        prefs.edit().putString(AUTH_TOKEN, stbAuthToken).commit()
    }

    private fun isAuthTokenExpired(): Boolean {
        // With no known expiry the code counts as not expired.
        return expireTime?.isBefore(ServerTime.asZonedDateTime()) ?: false
    }

    private fun timeInSecToExpire(): Long? {
        // Seconds from server time to expiry, negative once it has passed, null without an expiry.
        return expireTime?.let { expireTime -> ChronoUnit.SECONDS.between(ServerTime.asZonedDateTime(), expireTime) }
    }

    fun getStbCode(): Single<String> {
        // For example, 125 seconds logs as 2 min 5 sec.
        Timber.d("---- getStbCode: cached: ${mask(stbAuthCode)} time to expire: ${timeInSecToExpire()?.div(60)} min ${timeInSecToExpire()?.rem(60)} sec")
        return Single.fromCallable {
            if (isAuthTokenExpired()) {
                Timber.w("---- getStbCode: EXPIRE!! should not happen only once! return empty token")
                stbAuthCode = ""
                updateStbCodeInPrefs(stbAuthCode)
                stbAuthCode
            } else {
                // Lazy load; an empty stored value leaves it empty, so preferences are read again
                // on the next call.
                if (stbAuthCode.isEmpty()) {
                    val prefs = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
                    stbAuthCode = prefs.getString(AUTH_TOKEN, "") ?: ""
                    Timber.d("---- getStbCode: sharedPreferences: ${mask(stbAuthCode)}")
                }
                stbAuthCode
            }
        }
    }

    companion object {
        /**
         * AuthTokenExpiredException's sibling TokenDao uses the same file name with a different
         * token key.
         */
        @Deprecated("")
        private val SHARED_PREF_NAME = "TOKENS"
        @Deprecated("")
        private val AUTH_TOKEN_EXPIRATION = "stb_auth_expire"
        @Deprecated("")
        private val TIME_FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        @Deprecated("")
        private val AUTH_TOKEN = "stb_auth_code"

        /** Hides a code value in logs, keeping only whether one is set. */
        private fun mask(token: String?): String? = if (token.isNullOrEmpty()) token else "***"
    }
}
