/*
 * A function object that turns a DataStore file into a single-process coordinator, making a new
 * one on each call. Unlike ContextBoundProducer, it takes no coroutine context.
 */
package unnamed;

import androidx.datastore.core.InterProcessCoordinator;
import androidx.datastore.core.InterProcessCoordinator_jvmKt;

import java.io.File;

import kotlin.jvm.functions.Function1;

/** Makes the single-process coordinator of a DataStore file. */
public final class CoordinatorFactory implements Function1<File, InterProcessCoordinator> {
    public final byte kind;

    public CoordinatorFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public InterProcessCoordinator invoke(File file) {
        return InterProcessCoordinator_jvmKt.createSingleProcessCoordinator(file);
    }
}
