package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * type selects how collect treats delta and the upstream flow.
 */
class GuardedFlow private constructor(
    val type: Byte,
    val delta: Function2<Any?, Any?, Any?>,
    val desiredInterval: Flow<Any?>,
) : Flow<Any?> {

    /**
     * This constructor defaults to type 0.
     */
    constructor(delta: Function2<Any?, Any?, Any?>, desiredInterval: Flow<Any?>) : this(0, delta, desiredInterval)

    constructor(desiredInterval: Flow<Any?>, delta: Function2<Any?, Any?, Any?>, type: Byte) :
        this(type, delta, desiredInterval)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.type.toInt()) {
            0 -> {
                // Type 0 runs delta against a scoped collector before upstream collection begins.
                val scoped = ScopedCollector(collector, coroutineContext)
                try {
                    // Runs the action as a suspending call against the scoped collector.
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        this.delta.invoke(scoped, continuation)
                    }
                } finally {
                    // Released even when delta throws, before the upstream flow is collected.
                    scoped.releaseIntercepted()
                }
                this.desiredInterval.collect(collector)
            }

            1 -> {
                // One flag per collect call, shared by every value from that collection.
                val matched = Ref.BooleanRef()
                this.desiredInterval.collect(ConditionalCollector(matched, collector, this.delta, 2))
            }

            2 -> {
                val limited = ForwardingCollector(this.delta, collector)
                try {
                    this.desiredInterval.collect(limited)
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
                this.desiredInterval.collect(ForwardingCollector(collector, this.delta))
            }
        }
    }
}
