/*
 * Java-callable forwarder to Kotlin's throwOnFailure. It throws the held exception when result is
 * a failure and otherwise returns normally.
 */
package unnamed;

/** Rethrows the failure held in a coroutine's resume value (Kotlin's ResultKt.throwOnFailure), for hand-lowered state machines. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
