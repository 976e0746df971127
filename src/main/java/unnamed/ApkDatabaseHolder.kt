/*
 * Hands out one Room database per process, built on first use with double-checked locking.
 * Volatile makes the built instance visible to other threads, and the application context keeps
 * the database from holding on to an activity.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import branerex.apkextractor.data.room.ApkDatabase

/** The one saved-APK database of the app, opened on first use. */
object ApkDatabaseHolder {
    @Volatile
    private var instance: ApkDatabase? = null

    @JvmStatic
    fun get(context: Context): ApkDatabase =
        instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, ApkDatabase::class.java, "apk_database")
                .build().also { instance = it }
        }
}
