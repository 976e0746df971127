/*
 * A static copy for ApkListUiState. The caller passes a value for every field plus a mask. A set
 * bit keeps the state's current field, and a clear bit takes the matching argument.
 */
package unnamed

import android.net.Uri

/** ApkListUiState copies as a static function (the data class's copy with a default mask). */
object ApkListStates {
    /**
     * A copy of [state] where each field whose bit is set in [mask] (bit 0 = content … bit 17 =
     * packageSourceKind) keeps its current value and each other field takes the argument.
     */
    @JvmStatic
    fun copyDefault(
        state: ApkListUiState,
        content: ApkListContent?,
        saveDir: Uri?,
        nameFormat: Set<*>?,
        spaceKind: SpacingMode?,
        autoBackup: Boolean,
        autoBackupList: Set<*>?,
        themeMode: Int,
        materialYou: Boolean,
        swipeStartAction: String?,
        swipeEndAction: String?,
        swipeEnabled: Boolean,
        swipeThreshold: Float,
        analyticsEnabled: Boolean,
        crashlyticsEnabled: Boolean,
        performanceEnabled: Boolean,
        includeSplits: Boolean,
        checkForUpdates: Boolean,
        packageSourceKind: PackageSourceKind?,
        mask: Int,
    ): ApkListUiState {
        // For example, mask 0b101 (5) keeps content and nameFormat (bits 0 and 2), and every other
        // field takes its argument.
        fun keep(bit: Int) = (mask and (1 shl bit)) != 0
        // The non-null fields use !!, so a null argument whose bit is clear throws. When the bit
        // is set, the argument is never read.
        return ApkListUiState(
            if (keep(0)) state.content else content!!,
            if (keep(1)) state.saveDir else saveDir,
            if (keep(2)) state.nameFormat else nameFormat!!,
            if (keep(3)) state.spaceKind else spaceKind!!,
            if (keep(4)) state.autoBackup else autoBackup,
            if (keep(5)) state.autoBackupList else autoBackupList!!,
            if (keep(6)) state.themeMode else themeMode,
            if (keep(7)) state.materialYou else materialYou,
            if (keep(8)) state.swipeStartAction else swipeStartAction!!,
            if (keep(9)) state.swipeEndAction else swipeEndAction!!,
            if (keep(10)) state.swipeEnabled else swipeEnabled,
            if (keep(11)) state.swipeThreshold else swipeThreshold,
            if (keep(12)) state.analyticsEnabled else analyticsEnabled,
            if (keep(13)) state.crashlyticsEnabled else crashlyticsEnabled,
            if (keep(14)) state.performanceEnabled else performanceEnabled,
            if (keep(15)) state.includeSplits else includeSplits,
            if (keep(16)) state.checkForUpdates else checkForUpdates,
            if (keep(17)) state.packageSourceKind else packageSourceKind!!,
        )
    }
}
