package branerex.apkextractor.ui.navigation

import androidx.navigation3.runtime.NavKey

/**
 * The app's navigation destinations (serializable, so the back stack outlives the activity's recreation on a theme
 * or language change).
 */
sealed interface Route : NavKey, java.io.Serializable {
    /** Top-level: the installed apps. */
    data object Apps : Route

    /** Top-level: the APKs saved in the save folder. */
    data object SavedApks : Route

    /** Top-level: the settings. */
    data object Settings : Route

    /** The auto-backup settings, opened from the saved APKs. */
    data object AutoBackup : Route

    /** The open-source licences, opened from the settings. */
    data object Licenses : Route

    /** The details screen of one installed app. */
    data class AppDetails(@JvmField val packageName: String) : Route

    /** The details screen of one saved APK (its file's Uri), opened from the saved APKs. */
    data class SavedApk(@JvmField val fileUri: String) : Route
}
