package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * type selects how collect treats action and the upstream flow.
 */
class GuardedFlow private constructor(
    val type: Byte,
    val action: Function2<Any?, Any?, Any?>,
    val upstream: Flow<Any?>,
) : Flow<Any?> {

    /**
     * This constructor defaults to type 0.
     */
    constructor(action: Function2<Any?, Any?, Any?>, upstream: Flow<Any?>) : this(0, action, upstream)

    constructor(upstream: Flow<Any?>, action: Function2<Any?, Any?, Any?>, type: Byte) :
        this(type, action, upstream)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.type.toInt()) {
            0 -> {
                // Type 0 runs action against a scoped collector before upstream collection begins.
                val scoped = ScopedCollector(collector, coroutineContext)
                try {
                    // Runs the action as a suspending call against the scoped collector.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        this.action.invoke(scoped, continuation)
                    }
                } finally {
                    // Released even when action throws, before the upstream flow is collected.
                    scoped.releaseIntercepted()
                }
                this.upstream.collect(collector)
            }

            1 -> {
                // One flag per collect call, shared by every value from that collection.
                val matched = Ref.BooleanRef()
                this.upstream.collect(ConditionalCollector(matched, collector, this.action, 2))
            }

            2 -> {
                val limited = ForwardingCollector(this.action, collector)
                try {
                    this.upstream.collect(limited)
                } catch (e: FlowAbortedException) {
                    // Only aborts raised by this collector end the flow quietly.
                    if (e.owner !== limited) {
                        throw e
                    }
                    // A quiet abort still throws if the coroutine was cancelled meanwhile.
                    coroutineContext.ensureActive()
                }
            }

            else -> {
                this.upstream.collect(ForwardingCollector(collector, this.action))
            }
        }
    }
}
