/*
 * Concrete Room database that supplies the pieces Room asks for: an open delegate, an invalidation
 * tracker over the single saved_apks table, and empty auto-migration and converter sets. The DAO
 * is created lazily and cached, so every apkDao call returns the same instance bound to this
 * database.
 */
package branerex.apkextractor.data.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass
import unnamed.SavedApkDao
import unnamed.SavedApksOpenDelegate

class ApkDatabase_Impl : ApkDatabase() {
    /**
     * Lazy, so the DAO is built on first use once the database exists, and later reads reuse that
     * one instance.
     */
    val apkDaoHolder: Lazy<SavedApkDao> = lazy { SavedApkDao(this) }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList<Migration>()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTables = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()

        return InvalidationTracker(
            this,
            shadowTables,
            viewTables,
            "saved_apks",
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return SavedApksOpenDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet<KClass<out AutoMigrationSpec>>()
    }

    override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()

        map[SavedApkDao::class] =
            emptyList()

        return map
    }

    override fun clearAllTables() {
        // Names the same single table that the invalidation tracker watches.
        super.performClear(false, "saved_apks")
    }

    override fun apkDao(): SavedApkDao {
        return this.apkDaoHolder.value
    }
}
