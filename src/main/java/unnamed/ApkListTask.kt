/*
 * Coroutine body that keeps one field of the list state current. index picks the flow to follow,
 * and the flow is collected into a PreferenceUpdater given the same index, so the two index
 * mappings must agree. Collection runs until the flow completes or the scope is cancelled.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * One job of ApkListViewModel: index selects the stored value it follows, and PreferenceUpdater
 * with the same index copies each value into the list state.
 */
class ApkListTask(
    private val viewModel: ApkListViewModel,
    continuation: Continuation<Any?>?,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.settings
        val source: Flow<Any?> = when (index) {
            // PreferenceUpdater (kind 0) awaits a SuspendValueProvider: a Deferred holding the content.
            0 -> viewModel.files.map { object : SuspendValueProvider, Deferred<Any> by CompletableDeferred<Any>(ApkListContent(it)) {} }
            1 -> settings.swipeEndAction
            2 -> settings.swipeEnabled
            3 -> settings.swipeThreshold
            4 -> settings.includeSplits
            5 -> settings.checkForUpdates
            6 -> settings.analyticsCollection
            7 -> settings.crashlyticsCollection
            8 -> settings.performanceCollection
            9 -> settings.packageSourceKind
            // Null folders are skipped, so the state keeps the last chosen folder.
            10 -> settings.saveDir.filterNotNull()
            11 -> settings.nameFormat
            12 -> settings.spaceKind
            13 -> settings.autoBackup
            14 -> settings.autoBackupList
            15 -> settings.themeMode
            16 -> settings.materialYou
            else -> settings.swipeStartAction
        }
        // The byte conversion keeps indexes 0 to 127 unchanged, and the indexes handled here are 0
        // to 16.
        source.collect(PreferenceUpdater(viewModel, index.toByte()))
    }
}
