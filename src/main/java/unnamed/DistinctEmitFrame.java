/*
 * Carries DistinctCollector.emit's state across a downstream suspension and re-enters emit when
 * resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame of DistinctCollector.emit: keeps the resume label, the resumed result and the
 * collector across a suspension.
 */
public final class DistinctEmitFrame extends ContinuationImpl {
    public Object result;
    public int label;
    public DistinctCollector collector;

    public DistinctEmitFrame(DistinctCollector collector, Continuation<Object> completion) {
        super((Continuation) completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit makes emit reuse this frame instead of wrapping it; the null passed as the
        // value is not read on the resume path.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
