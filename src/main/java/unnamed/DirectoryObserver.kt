/*
 * Lets many listeners watch single files while each directory path keeps one FileObserver.
 * DirectoryObserver hands the name from every MOVED_TO or CLOSE_WRITE event to all its listeners.
 * FileChangeLambda keeps only events for its own file and signals a ProducerScope.
 * ObserverRemovalLambda detaches a listener and stops the observer once none remain. OBSERVERS is
 * a plain HashMap, read and changed under LOCK.
 */
package unnamed

import android.os.FileObserver
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/** One FileObserver per directory shared by all listeners of files in it (DataStore's MulticastFileObserver). */
class DirectoryObserver(private val path: String) : FileObserver(File(path), MOVED_TO or CLOSE_WRITE) {
    @JvmField
    val listeners = CopyOnWriteArrayList<(String?) -> Unit>()

    override fun onEvent(event: Int, file: String?) {
        for (listener in listeners) listener(file)
    }

    companion object {
        @JvmField
        val LOCK = Any()

        @JvmField
        val OBSERVERS = HashMap<String, DirectoryObserver>()
    }
}

/** Sends Unit to [scope] when [file] (by name) changes in its directory. */
class FileChangeLambda(private val file: File, private val scope: ProducerScope<Unit>?) : (String?) -> Unit {
    override fun invoke(name: String?) {
        // Events for other files are ignored, and a null scope drops the signal.
        if (name == file.name) scope?.trySendBlocking(Unit)
    }
}

/** Detaches [listener] from the observer of [path], stopping and dropping it when no listener is left. */
class ObserverRemovalLambda(private val path: String, private val listener: (String?) -> Unit) : () -> Unit {
    override fun invoke() {
        synchronized(DirectoryObserver.LOCK) {
            val observer = DirectoryObserver.OBSERVERS[path] ?: return
            observer.listeners.remove(listener)
            if (observer.listeners.isEmpty()) {
                DirectoryObserver.OBSERVERS.remove(path)
                observer.stopWatching()
            }
        }
    }
}
