/*
 * Runs an extraction of the selected apps. run reads the settings, resolves the selection into
 * packages on IO and publishes a total count. It then runs InstalledAppsSyncLambda on IO with the
 * packages and settings, and returns a result naming the first package. An empty selection, a
 * missing save directory or an empty package list ends the run early with an EarlyResultException.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ExtractAppsTask(
    private val apps: List<*>,
    private val extractor: PackageHolder,
) {

    /**
     * Every setting is read once with first(), so changes made while this run is in progress do
     * not affect it.
     */
    suspend fun run(progress: UriSink): Any {
        val settings = extractor.settings
        // An empty selection fails before any setting is read or any package is resolved.
        if (apps.isEmpty()) {
            throw EarlyResultException(NothingToExtract)
        }
        // A null save directory ends the run before any package is resolved.
        val saveDir = settings.saveDir.first()
            ?: throw EarlyResultException(NoSaveDirectory)
        // Each first() suspends until its setting's flow emits a value.
        val includeSplits = settings.includeSplits.first()
        val nameFormat = settings.nameFormat.first()
        val spaceKind = settings.spaceKind.first()
        val packageSourceKind = settings.packageSourceKind.first()

        // Resolve the selected apps into their packages in the background
        val packages: List<PackageEntry> = withContext(Dispatchers.IO, PackageTask(apps, extractor, 6))

        // With splits included, every split file counts on top of its base apk
        val computedCount = if (includeSplits) {
            var sum = 0
            for (item in packages) {
                // A null splitSourceDirs counts as no splits. For example, one app with 3 splits and
                // one with none gives 4 + 1 = 5.
                sum += (item.splitSourceDirs?.size ?: 0) + 1
            }
            sum
        } else {
            // This uses the selection size, not the resolved package count.
            apps.size
        }
        // The count is set once, before the sync lambda runs.
        progress.state.value = ProgressState(computedCount, 1)

        // A failure inside the sync propagates out of run, so no result is returned.
        withContext(
            Dispatchers.IO,
            InstalledAppsSyncLambda(
                packages,
                includeSplits,
                extractor,
                progress,
                saveDir,
                packageSourceKind,
                nameFormat,
                spaceKind
            )
        )

        // This can still fail when the selection is non-empty but no packages were resolved.
        val first = packages.firstOrNull()
            ?: throw EarlyResultException(NothingToExtract)

        // Return a single or a multiple result depending on the number of apps
        return if (apps.size == 1) {
            SingleAppExtracted(first)
        } else {
            MultipleAppsExtracted(first, apps.size)
        }
    }
}
