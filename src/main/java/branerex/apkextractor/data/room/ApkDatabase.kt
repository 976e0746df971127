package branerex.apkextractor.data.room

import unnamed.RoomDatabaseBase
import unnamed.SavedApkDao

/**
 * Callers reach the saved_apks table only through the DAO that apkDao returns.
 */
abstract class ApkDatabase : RoomDatabaseBase() {
    abstract fun apkDao(): SavedApkDao
}
