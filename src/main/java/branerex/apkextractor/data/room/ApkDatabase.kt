/*
 * Room database contract whose only member hands out the SavedApkDao used to reach saved APK
 * records.
 */
package branerex.apkextractor.data.room

import androidx.room.RoomDatabase
import unnamed.SavedApkDao

abstract class ApkDatabase : RoomDatabase() {
    abstract fun apkDao(): SavedApkDao
}
