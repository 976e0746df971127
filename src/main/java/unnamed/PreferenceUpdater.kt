package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PreferenceUpdater(
    private val owner: ApkListViewModel,
    private val caseIndex: Byte,
) : FlowCollector<Any?> {

    /** Stores the provider's value in the state, asking the provider again whenever the state changed meanwhile. */
    suspend fun emitUpdate(provider: SuspendValueProvider) {
        val flow = owner.settingsFlow
        while (true) {
            val value = flow.value
            // The state is read before suspending, so a change made while waiting makes
            // compareAndSet fail and the provider is asked again.
            val key = provider.await() as ApkListContent
            // Only the content field takes the new value.
            if (flow.compareAndSet(value, value.copy(content = key))) {
                return
            }
        }
    }

    override suspend fun emit(value: Any?) {
        val flow = owner.settingsFlow
        // Each index updates one field; value must have that field's type, or the cast throws
        // ClassCastException.
        when (caseIndex.toInt()) {
            0 -> {
                emitUpdate(value as SuspendValueProvider)
            }
            1 -> {
                val holder = value as String
                // update may rerun this lambda on contention, so it only builds a copy.
                flow.update { it.copy(swipeEndAction = holder) }
            }
            2 -> {
                val flag = value as Boolean
                flow.update { it.copy(swipeEnabled = flag) }
            }
            3 -> {
                // Any Number is accepted and narrowed with toFloat, so a Double can lose
                // precision.
                val floatValue = (value as Number).toFloat()
                flow.update { it.copy(swipeThreshold = floatValue) }
            }
            4 -> {
                val flag = value as Boolean
                // Case numbers don't follow field order: this is the fourth flag after the float.
                flow.update { it.copy(includeSplits = flag) }
            }
            5 -> {
                val flag = value as Boolean
                flow.update { it.copy(checkForUpdates = flag) }
            }
            6 -> {
                val flag = value as Boolean
                flow.update { it.copy(analyticsEnabled = flag) }
            }
            7 -> {
                val flag = value as Boolean
                flow.update { it.copy(crashlyticsEnabled = flag) }
            }
            8 -> {
                val flag = value as Boolean
                flow.update { it.copy(performanceEnabled = flag) }
            }
            9 -> {
                val kind = value as PackageSourceKind
                // The last field.
                flow.update { it.copy(packageSourceKind = kind) }
            }
            10 -> {
                val uri = value as Uri
                flow.update { it.copy(saveDir = uri) }
            }
            11 -> {
                val set = value as Set<*>
                flow.update { it.copy(nameFormat = set) }
            }
            12 -> {
                val space = value as SpacingMode
                flow.update { it.copy(spaceKind = space) }
            }
            13 -> {
                val flag = value as Boolean
                flow.update { it.copy(autoBackup = flag) }
            }
            14 -> {
                val set = value as Set<*>
                flow.update { it.copy(autoBackupList = set) }
            }
            15 -> {
                // toInt drops any fractional part.
                val intValue = (value as Number).toInt()
                flow.update { it.copy(themeMode = intValue) }
            }
            16 -> {
                val flag = value as Boolean
                flow.update { it.copy(materialYou = flag) }
            }
            else -> {
                // Every index outside 0..16 lands here and treats value as the String of field
                // 8 (swipeStartAction).
                val holder = value as String
                flow.update { it.copy(swipeStartAction = holder) }
            }
        }
    }
}
