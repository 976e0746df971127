package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Brings the settings kept in the old SharedPreferences into the settings DataStore, once: PreferenceChecker
 * decides whether there is anything to bring (all keys), the library's SharedPreferencesMigration copies the
 * values and then clears the old file. The code names no file: the default shared preferences ("<package>_preferences").
 */
class SettingsMigration(context: Context) : DataMigration<Preferences> {
    private val name = context.packageName + "_preferences"
    private val migration = SharedPreferencesMigration(context, name)
    private val checker = PreferenceChecker(context, name, MigrationKeys.ALL_KEYS, { _: Any?, _: Any? -> true }, { _: Any?, data: Any?, _: Any? -> data })

    override suspend fun shouldMigrate(currentData: Preferences): Boolean =
        suspendCoroutineUninterceptedOrReturn<Any?> { checker.check(currentData, it) } as Boolean

    override suspend fun migrate(currentData: Preferences): Preferences = migration.migrate(currentData)

    override suspend fun cleanUp() = migration.cleanUp()
}
