/*
 * Coroutine context key identified by a ThreadLocal: two keys are equal exactly when their
 * ThreadLocals are equal, so one context holds at most one element per ThreadLocal.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
       super();
       this.threadLocal = threadLocal;
    }

    public boolean equals(Object other) {
       if(this == other) {
          return true;
       } else if(!(other instanceof ThreadLocalKey)) {
          return false;
       } else {
          ThreadLocalKey key = (ThreadLocalKey)other;
          return  Intrinsics.areEqual(this.threadLocal, key.threadLocal)
             ;
       }
    }

    public int hashCode() {
       // threadLocal must be non-null here, unlike in equals, which compares nulls without
       // throwing.
       return this.threadLocal.hashCode();
    }

    public String toString() {
       return "ThreadLocalKey(threadLocal=" + this.threadLocal + ')';
    }
}
