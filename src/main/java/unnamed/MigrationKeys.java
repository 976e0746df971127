/*
 * DataStore's migrate-all-keys set as a static constant for identity comparison, read once when
 * the class initializes.
 */
package unnamed;

import androidx.datastore.migrations.SharedPreferencesMigration_androidKt;

import java.util.Set;

/** DataStore's "migrate all keys" marker set, compared by identity (Kotlin code cannot reach the internal value). */
public final class MigrationKeys {
    public static final Set<String> ALL_KEYS = SharedPreferencesMigration_androidKt.getMIGRATE_ALL_KEYS();

    private MigrationKeys() {
    }
}
