/*
 * Holds one auth token in a BehaviorSubject seeded with a marker value, and loads it from
 * preferences on first use. An empty string means logged out. setAuthToken pushes the new value to
 * the subject and commits it, and clearAllTokens sets the empty value. trackHasAuthToken exposes
 * the logged-in state as booleans to observers.
 */
package pl.draribex.foapp.data.source.auth.dao

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class TokenDao(private val ctx: Context) {
    companion object {
        @Deprecated("")  private val SHARED_PREF_NAME = "TOKENS"
        @Deprecated("") private val AUTH_TOKEN = "auth_token"
        // Marks a token that has not been read from preferences yet
        @Deprecated("") private val NO_TOKEN = "NOT_INITIALIZED"
        @Deprecated("") private val NOT_LOGGED_IN_TOKEN = ""

        /** Hides a token value in logs, keeping only whether one is set. */
        private fun mask(token: String?): String? =
            if (token.isNullOrEmpty() || token == NO_TOKEN) token else "***"
    }

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so observers start from
     * the current token.
     */
    private val authTokenSubject: BehaviorSubject<String> = BehaviorSubject.createDefault(NO_TOKEN)

    private fun initIfNeeded() {
        // Any loaded value, even empty, replaces the marker, so preferences are read at most once.
        if (authTokenSubject.value == NO_TOKEN) {
            val prefs = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            val token = prefs.getString(AUTH_TOKEN, NOT_LOGGED_IN_TOKEN) ?: NOT_LOGGED_IN_TOKEN
            Timber.d("---- getToken: sharedPreferences: ${mask(token)}")
            authTokenSubject.onNext(token)
        }
    }

    fun trackHasAuthToken(): Observable<Boolean> {
        initIfNeeded()
        // Initialising first keeps the marker from being the replayed value; distinctUntilChanged
        // means switching from one token to another emits nothing new.
        return authTokenSubject.map { it != NOT_LOGGED_IN_TOKEN }.distinctUntilChanged()
    }

    fun setAuthToken(authToken: String) {
        Timber.d("---- setTokens: auth=${mask(authToken)}")
        // An unchanged token causes no emission and no preferences write.
        if (authTokenSubject.value == authToken) return
        authTokenSubject.onNext(authToken)
        Timber.d("---- setTokens: auth=${mask(authTokenSubject.value)}")
        val prefs = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit().putString(AUTH_TOKEN, authToken).commit()
    }

    fun getAuthToken(): Single<String> {
        Timber.d("---- getToken: cached: ${mask(authTokenSubject.value)} ")
        // Deferred, so initialisation and any preferences read happen when subscribed, on the
        // subscribing thread.
        return Single.fromCallable { getToken() }
    }

    private fun getToken(): String {
        initIfNeeded()
        return authTokenSubject.value ?: ""
    }

    fun clearAllTokens(): Completable {
        return Completable.fromCallable {
            Timber.d("---- clear token")
            // Observers of trackHasAuthToken then receive false.
            setAuthToken(NOT_LOGGED_IN_TOKEN)
        }
    }

    fun hasToken(): Boolean {
        // Synchronous, so it may read preferences on the calling thread.
        return getToken() != NOT_LOGGED_IN_TOKEN
    }
}
