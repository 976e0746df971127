/*
 * Holds one CachedConfig in an AtomicReference. Construction launches StateObserverJob in the
 * background, and getSettings blocks to load a value only while none is stored. isCacheExpired
 * checks the value's age against its duration, and updateSettings writes through the DataStore,
 * logging and swallowing only IOException.
 */
package unnamed

import android.util.Log
import androidx.datastore.core.DataStore
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class SettingsCache(backgroundContext: CoroutineContext, val clock: SessionClock, val dataStore: DataStore<CachedConfig>) {
    val cachedSettings = AtomicReference<Any?>()

    init {
        ComposeUtils.launchSharedDefault(CoroutineScope(backgroundContext), null, null, StateObserverJob(this, null, 0.toByte()) as suspend CoroutineScope.() -> Unit, 3)
    }

    fun getSettings(): CachedConfig {
        // Settings are loaded only while no value is stored yet.
        if (cachedSettings.get() == null) {
            // runBlocking parks the calling thread until the job returns. A null result leaves the
            // reference null, so the !! at the return throws unless another caller stored a value
            // first.
            val loaded =
                runBlocking(
                    EmptyCoroutineContext,
                    StateObserverJob(this, null, 1) as suspend CoroutineScope.() -> Any?)

            // Store the loaded value unless another caller has stored one in the meantime
            while (!cachedSettings.compareAndSet(null, loaded) && cachedSettings.get() == null) {
            }
        }

        return cachedSettings.get()!! as CachedConfig
    }

    fun isCacheExpired(): Boolean {
        val updatedAt = getSettings().updatedAt
        val duration = getSettings().duration
        if (updatedAt != null && duration != null) {
            // Not expired only when both fields are set and the elapsed time is below duration:
            // updatedAt 1000, duration 60 and now 1050 give 50 < 60.
            if (SessionClock.now().value - updatedAt < duration) {
                return false
            }
        }
        return true
    }

    suspend fun updateSettings(config: CachedConfig) {
        try {
            dataStore.updateData(SuspendBlock(config, 6))
        } catch (ex: IOException) {
            Log.w("FirebaseSessions", "Failed to update config values: $ex")
        }
    }
}
