/*
 * Decides whether a named SharedPreferences file holds data, after an injected suspending
 * predicate agrees. check is written as a resumable state machine: label 0 calls the predicate and
 * label 1 picks up its answer. A false predicate answer returns false before the preferences are
 * ever opened.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PreferenceChecker(
    val context: Context,
    val prefsName: String,
    keys: Set<*>,
    val predicate: Function2<Any?, Any?, Any?>,
    val keysSource: Function3<Any?, Any?, Any?, Any?>,
) {
    val prefsHolder: Lazy<SharedPreferences> = lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }
    /**
     * The ALL_KEYS marker becomes null, meaning any stored entry counts; otherwise a copy of the
     * given keys is kept.
     */
    val requiredKeys: Set<*>? = if (keys === MigrationKeys.ALL_KEYS) null else keys.toSet()

    fun check(value: Any?, continuation: Continuation<Any?>): Any? {
        // A frame of this type with the sign bit set is being resumed, so it is reused with the
        // bit cleared; otherwise a new frame wraps the caller's continuation.
        val frame = if (continuation is PreferenceCheckFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            continuation
        } else {
            PreferenceCheckFrame(this, continuation)
        }
        var outcome = frame.result
        val label = frame.label
        var matched = true
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(outcome)
        } else {
            ResultChecks.throwOnFailure(outcome)
            frame.label = 1
            outcome = predicate.invoke(value, frame)
            val suspended = COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        if (!(outcome as Boolean)) {
            return false
        }

        val prefs = prefsHolder

        val keys = requiredKeys

        if (keys == null) {
            val all = prefs.value.all
            if (!all.isEmpty()) {
                return matched
            }
        } else {
            val preferences = prefs.value
            // An empty key set falls through to the end and yields false.
            if (!keys.isEmpty()) {
                for (key in keys) {
                    if (preferences.contains(key as String)) {
                        return matched
                    }
                }
                return false
            }
        }
        matched = false
        return matched
    }
}
