/*
 * Caches two day-limit values kept in private shared preferences. Each getter reads from disk only
 * while its cached value is still -1. Each setter writes through to preferences and updates the
 * cache.
 */
package pl.draribex.foapp.data.source.ixdador.db.dao

import android.content.Context

class BadgeInfoDao(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    // -1 means the value has not been loaded from preferences yet
    var newDaysLimit: Long = -1L
        get() {
            // -1 is also the default when nothing is stored. Until a limit is saved, every get
            // reads preferences again, and saving -1 puts it back into that state.
            if (field == -1L) {
                field = sharedPreferences.getLong(NEW_DAYS_LIMIT, -1L)
            }

            return field
        }
        set(value) {
            // apply() writes to disk asynchronously, while the field is updated at once, so reads
            // in this process see the new value immediately.
            sharedPreferences.edit().putLong(NEW_DAYS_LIMIT, value).apply()
            field = value
        }

    var lastChanceDaysLimit: Long = -1L
        get() {
            if (field == -1L) {
                field = sharedPreferences.getLong(LAST_CHANCE_DAYS_LIMIT, -1L)
            }

            return field
        }
        set(value) {
            sharedPreferences.edit().putLong(LAST_CHANCE_DAYS_LIMIT, value).apply()
            field = value
        }


    /**
     * These names match data already on disk, so renaming them would orphan any previously saved
     * limits.
     */
    private companion object {

        @Deprecated("")
        private const val SHARED_PREF_NAME = "BADGE_INFO"

        @Deprecated("")
        private const val NEW_DAYS_LIMIT = "NEW_DAYS_LIMIT"

        @Deprecated("")
        private const val LAST_CHANCE_DAYS_LIMIT = "LAST_CHANCE_DAYS_LIMIT"
    }
}
