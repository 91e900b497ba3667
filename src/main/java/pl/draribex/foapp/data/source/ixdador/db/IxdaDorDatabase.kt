/*
 * Room database holding the bookmark, notification, profile and subscriber details tables, each
 * reached through its own DAO. getInstance lazily builds one process-wide instance over a single
 * file. destroyInstance closes that instance and clears it, so the next getInstance call opens the
 * file again. Column types Room cannot store natively go through the two listed converter classes.
 */
package pl.draribex.foapp.data.source.ixdador.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import pl.draribex.foapp.data.source.ixdador.db.dao.BookmarkDao
import pl.draribex.foapp.data.source.ixdador.db.dao.NotificationDao
import pl.draribex.foapp.data.source.ixdador.db.dao.ProfileDao
import pl.draribex.foapp.data.source.ixdador.db.dao.SubscriberDetailsDao
import pl.draribex.foapp.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.foapp.data.source.ixdador.db.model.EnumConverters
import pl.draribex.foapp.data.source.ixdador.db.model.NotificationEntity
import pl.draribex.foapp.data.source.ixdador.db.model.ProfileEntity
import pl.draribex.foapp.data.source.ixdador.db.model.SubscriberDetailsEntity

/**
 * Version 3 with no exported schema. Room fails to open an older file on upgrade unless a
 * migration is supplied, because the builder below only allows destructive fallback on downgrade.
 */
@Database(
        entities = [BookmarkEntity::class, NotificationEntity::class, ProfileEntity::class, SubscriberDetailsEntity::class],
        version = 3,
        exportSchema = false
)
@TypeConverters(TypesConverter::class, EnumConverters::class)
abstract class IxdaDorDatabase : RoomDatabase() {

    abstract fun bookmarkDao(): BookmarkDao
    abstract fun notificationDao(): NotificationDao
    abstract fun profileDao(): ProfileDao
    abstract fun subscriberDetailsDao(): SubscriberDetailsDao

    companion object {

        /**
         * Volatile makes a thread that sees a non-null value outside the lock also see the fully
         * built database.
         */
        @Volatile
        private var INSTANCE: IxdaDorDatabase? = null

        fun getInstance(context: Context): IxdaDorDatabase? {
            if (INSTANCE == null) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each building a database.
                synchronized(IxdaDorDatabase::class) {
                    if (INSTANCE == null) INSTANCE = Room
                            .databaseBuilder(
                                    context.applicationContext,
                                    IxdaDorDatabase::class.java,
                                    "red_galaxy.db"
                            )
                            .fallbackToDestructiveMigrationOnDowngrade()
                            .build()
                }
            }
            return INSTANCE
        }

        /**
         * This closes the database and drops the reference. The next getInstance call
         * builds a new one over the same file.
         */
        fun destroyInstance() {
            // Uses the same lock as getInstance, so closing never interleaves with a build in
            // progress.
            synchronized(IxdaDorDatabase::class) {
                INSTANCE?.close()
                INSTANCE = null
            }
        }
    }
}
