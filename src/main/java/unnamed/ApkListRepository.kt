/*
 * The APK files in the folder, as a cold flow. Each collector runs the body anew: it hands the
 * collector to BackupNotificationContinuation (kind 4) and suspends until that body resumes.
 */
package unnamed

import android.content.ContentResolver
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The APK files in the save folder. Each collection lists the folder once (an empty list when no
 * folder is chosen).
 */
class ApkListRepository(
    @JvmField val settings: SettingsRepository,
    @JvmField val contentResolver: ContentResolver,
) {
    @JvmField
    val items: Flow<List<*>> = flow {
        val collector = this
        // cont is passed both to the constructor and to invoke, and the flow's collection stays
        // suspended until cont is resumed.
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            BackupNotificationContinuation(this@ApkListRepository, cont, 4.toByte()).invoke(collector, cont)
        }
    }
}
