package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Small forms of the unidentified library internals that ApkActionCoroutine kinds 4 and 5 use.

/** The owner of the two jobs ApkActionCoroutine kind 4 starts. */
interface b44 {
    suspend fun run(target: fi5, kind: Byte)
}

/** What those jobs act on. */
interface fi5

/** One of the two jobs of ApkActionCoroutine kind 4 (kind 1 or 2). */
class xs0(
    private val owner: b44,
    private val target: fi5,
    continuation: Continuation<Any?>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.run(target, kind)
    }
}

/** A key of the map-like target of ApkActionCoroutine kind 5. */
interface s54

/** The target of ApkActionCoroutine kind 5: stores value under key. */
interface gh3 {
    fun e(key: s54, value: Any?)
}
