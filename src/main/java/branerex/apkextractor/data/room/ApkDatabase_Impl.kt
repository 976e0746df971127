package branerex.apkextractor.data.room

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import unnamed.CommonUtils
import unnamed.DatabaseOpenDelegate
import unnamed.EmptyListObject
import unnamed.KotlinClasses
import unnamed.LazyValue
import unnamed.SavedApkDao
import unnamed.SavedApksOpenDelegate
import unnamed.TableTracker

class ApkDatabase_Impl : ApkDatabase() {
    /**
     * The DAO is made through a lazy holder rather than in the constructor.
     */
    val apkDaoHolder: LazyValue = CommonUtils.lazyOf { SavedApkDao(this) }

    /**
     * No auto-migrations are declared, so the list is empty.
     */
    override fun createAutoMigrations(linkedHashMap: LinkedHashMap<*, *>): List<*> {
        return ArrayList<Any?>()
    }

    override fun createInvalidationTracker(): TableTracker {
        val shadowTables = LinkedHashMap<Any?, Any?>()
        val viewTables = LinkedHashMap<Any?, Any?>()

        // Only saved_apks is tracked, and the shadow and view maps stay empty.
        return TableTracker(
            this,
            shadowTables,
            viewTables,
            "saved_apks",
        )
    }

    override fun createOpenDelegate(): DatabaseOpenDelegate {
        return SavedApksOpenDelegate(this)
    }

    /**
     * No auto-migration spec classes are required, matching the empty migration list.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<*> {
        return LinkedHashSet<Any?>()
    }

    override fun getRequiredTypeConverterClasses(): LinkedHashMap<*, *> {
        val map = LinkedHashMap<Any?, Any?>()

        // SavedApkDao maps to an empty list, so it needs no type converters.
        map[KotlinClasses.of(SavedApkDao::class.java)] =
            EmptyListObject.INSTANCE

        return map
    }

    override fun apkDao(): SavedApkDao {
        return this.apkDaoHolder.getValue() as SavedApkDao
    }
}
