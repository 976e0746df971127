/*
 * Interfaces for a loader whose current request and reset flag callers set, together with the
 * small request, source and category types passed to it.
 */
package unnamed

/** A loader fed with load requests by StateWorker kind 11. */
interface ContentLoader {
    var current: LoadRequest?
    var needsReset: Boolean

    fun reset()

    fun load(key: Any?, category: LoadCategory)
}

/** One load request: what to load. */
class LoadRequest(@JvmField val source: LoadSource)

/** What a load request loads, under its key. */
class LoadSource(@JvmField val key: Any?)

enum class LoadCategory { GENERAL }
