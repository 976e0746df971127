/*
 * Writes one field of the list screen's settings state each time a value is collected. The kind
 * fixed at construction picks which argument of ApkListStates.copyDefault carries the new value,
 * and which 18-bit mask keeps every other field as it is. Plain values go through
 * MutableStateFlow.update, whose retry loop redoes the copy on the latest state if another writer
 * changed it first. Kind 0 instead awaits a provider inside its own compareAndSet loop in
 * emitUpdate.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// In every copyDefault call the last argument marks the fields that keep their current value.
class PreferenceUpdater(
    private val viewModel: ApkListViewModel,
    private val kind: Byte,
) : FlowCollector<Any?> {

    /** Stores the provider's value in the state, asking the provider again whenever the state changed meanwhile. */
    suspend fun emitUpdate(provider: SuspendValueProvider) {
        val flow = viewModel.settingsFlow
        while (true) {
            val value = flow.value
            // The provider is awaited only after the snapshot is read, so a failed compareAndSet
            // means the state moved during the wait. Any result other than ApkListContent makes
            // this cast throw ClassCastException.
            val content = provider.await() as ApkListContent
            // 262142 is 2^18 − 2: of the 18 mask bits only bit 0 is clear, so only the content
            // field takes the new value.
            if (flow.compareAndSet(value, ApkListStates.copyDefault(value, content, null, null, null, false, null, 0, false, null, null, false, 0.0f, false, false, false, false, false, null, 262142))) {
                // The loop exits only here, so under constant contention it keeps awaiting the
                // provider.
                return
            }
        }
    }

    override suspend fun emit(value: Any?) {
        val flow = viewModel.settingsFlow
        // Each kind updates one field; value must have that field's type, or the cast throws
        // ClassCastException.
        when (kind.toInt()) {
            0 -> {
                // update can't serve kind 0 because its lambda is not a suspending function and
                // the provider must be awaited.
                emitUpdate(value as SuspendValueProvider)
            }
            1 -> {
                val swipeEndAction = value as String
                // update may run this lambda several times under contention, each time on the
                // newest state. Here 261631 = 262143 − 512 clears bit 9, the swipeEndAction
                // argument.
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, 0, false, null, swipeEndAction, false, 0.0f, false, false, false, false, false, null, 261631) }
            }
            2 -> {
                val flag = value as Boolean
                // 261119 = 262143 − 1024 clears bit 10, the flag right after swipeEndAction.
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, 0, false, null, null, flag, 0.0f, false, false, false, false, false, null, 261119) }
            }
            3 -> {
                // Any boxed number is accepted, and a Double or Long is narrowed by toFloat.
                // 260095 = 262143 − 2048 clears bit 11, the float.
                val floatValue = (value as Number).toFloat()
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, 0, false, null, null, false, floatValue, false, false, false, false, false, null, 260095) }
            }
            4 -> {
                val flag = value as Boolean
                // Kinds don't follow field order: 229375 = 262143 − 32768 clears bit 15,
                // the fourth flag after the float.
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, 0, false, null, null, false, 0.0f, false, false, false, flag, false, null, 229375) }
            }
            5 -> {
                val flag = value as Boolean
                // 196607 = 262143 − 65536 clears bit 16, the last flag before sourceKind.
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, 0, false, null, null, false, 0.0f, false, false, false, false, flag, null, 196607) }
            }
            6 -> {
                val flag = value as Boolean
                // Kinds 6, 7 and 8 write the first three flags after the float; their masks
                // 258047, 253951 and 245759 clear bits 12, 13 and 14.
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, 0, false, null, null, false, 0.0f, flag, false, false, false, false, null, 258047) }
            }
            7 -> {
                val flag = value as Boolean
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, 0, false, null, null, false, 0.0f, false, flag, false, false, false, null, 253951) }
            }
            8 -> {
                val flag = value as Boolean
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, 0, false, null, null, false, 0.0f, false, false, flag, false, false, null, 245759) }
            }
            9 -> {
                val sourceKind = value as PackageSourceKind
                // 131071 = 2^17 − 1 clears only bit 17, the highest, so only sourceKind changes.
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, 0, false, null, null, false, 0.0f, false, false, false, false, false, sourceKind, 131071) }
            }
            10 -> {
                val uri = value as Uri
                // Kinds 10 to 14 follow the leading fields in order: masks 262141, 262139, 262135,
                // 262127 and 262111 clear bits 1 to 5 (uri, first set, space, flag, second set).
                flow.update { ApkListStates.copyDefault(it, null, uri, null, null, false, null, 0, false, null, null, false, 0.0f, false, false, false, false, false, null, 262141) }
            }
            11 -> {
                val set = value as Set<*>
                flow.update { ApkListStates.copyDefault(it, null, null, set, null, false, null, 0, false, null, null, false, 0.0f, false, false, false, false, false, null, 262139) }
            }
            12 -> {
                val space = value as SpacingMode
                flow.update { ApkListStates.copyDefault(it, null, null, null, space, false, null, 0, false, null, null, false, 0.0f, false, false, false, false, false, null, 262135) }
            }
            13 -> {
                val flag = value as Boolean
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, flag, null, 0, false, null, null, false, 0.0f, false, false, false, false, false, null, 262127) }
            }
            14 -> {
                val set = value as Set<*>
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, set, 0, false, null, null, false, 0.0f, false, false, false, false, false, null, 262111) }
            }
            15 -> {
                // toInt truncates a fraction toward zero, so 2.9 becomes 2. 262079 = 262143 − 64
                // clears bit 6.
                val intValue = (value as Number).toInt()
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, intValue, false, null, null, false, 0.0f, false, false, false, false, false, null, 262079) }
            }
            16 -> {
                val flag = value as Boolean
                // 262015 = 262143 − 128 clears bit 7, the flag just before swipeStartAction.
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, 0, flag, null, null, false, 0.0f, false, false, false, false, false, null, 262015) }
            }
            else -> {
                // Every kind outside 0..16 lands here and treats value as the String of field
                // 8, swipeStartAction (261887 = 262143 − 256).
                val swipeStartAction = value as String
                flow.update { ApkListStates.copyDefault(it, null, null, null, null, false, null, 0, false, swipeStartAction, null, false, 0.0f, false, false, false, false, false, null, 261887) }
            }
        }
    }
}
