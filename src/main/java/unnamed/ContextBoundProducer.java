/*
 * A function object that a DataStore setup calls with its file to get a coordinator for access
 * across processes, created with the stored context.
 */
package unnamed;

import androidx.datastore.core.InterProcessCoordinator;
import androidx.datastore.core.MultiProcessCoordinatorKt;

import java.io.File;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

/** Makes the multi-process coordinator of a DataStore file, working in context. */
public final class ContextBoundProducer implements Function1<File, InterProcessCoordinator> {
    public final CoroutineContext context;
    public final byte kind;

    public ContextBoundProducer(CoroutineContext context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public InterProcessCoordinator invoke(File file) {
        // Each call makes a new coordinator for the given file; nothing is cached between calls.
        return MultiProcessCoordinatorKt.createMultiProcessCoordinator(context, file);
    }
}
