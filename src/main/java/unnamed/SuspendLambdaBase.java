/*
 * Lets suspend lambdas written in Java extend Kotlin's SuspendLambda while implementing create
 * with the continuation first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of the compiled suspend lambdas: Kotlin's SuspendLambda, whose create takes the
 * continuation first. Kotlin code cannot extend SuspendLambda itself; subclasses override
 * invokeSuspend(Result) as the compiler-generated lambdas do.
 */
public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation continuation, Object value);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Swaps the arguments so that SuspendLambda's create(value, completion) reaches the
        // subclass's create(completion, value).
        return create(completion, value);
    }
}
