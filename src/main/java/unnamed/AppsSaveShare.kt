/*
 * Runs the save and share jobs for a list of apps and reports how each one ended. Both report
 * progress through a UriSink over the given flow, and both reset that flow to null when they end,
 * whether they succeed, return early or throw. save turns the result into a UiText message, while
 * share returns the loader's result as it is.
 */
package unnamed

import branerex.apkextractor.R
import kotlinx.coroutines.flow.MutableStateFlow

/** Saving and sharing apps' APKs, as the installed-apps list (its selection) and an app's details run them. */
object AppsSaveShare {
    /** Saves [apps]' APKs to the save folder (ExtractAppsTask); the outcome as the message to show (UiText). */
    suspend fun save(apps: List<*>, holder: PackageHolder, progress: MutableStateFlow<ProgressState?>): Any? {
        // An EarlyResultException ends the task early, and its result is then handled like a
        // normal one.
        val result = try {
            ExtractAppsTask(apps, holder).run(UriSink(progress))
        } catch (e: EarlyResultException) {
            e.result
        } finally {
            progress.value = null
        }
        // Results with no message here are returned unchanged.
        return when (result) {
            NothingToExtract -> UiText(R.string.save_nothing_selected, arrayOf())
            NoSaveDirectory -> UiText(R.string.save_no_folder, arrayOf())
            is SaveAppsError -> UiText(R.string.save_error, arrayOf(result.app.label))
            is MultipleAppsExtracted -> UiText(R.string.save_done_multiple, arrayOf(result.count))
            is SingleAppExtracted -> UiText(R.string.save_done_single, arrayOf(result.app.label))
            else -> result
        }
    }

    /** Puts [apps]' APKs into the cache for sharing (UriListLoader); the ShareState for ShareApkAction. */
    suspend fun share(apps: List<*>, holder: PackageHolder, progress: MutableStateFlow<ProgressState?>): Any? {
        // The loader is called as a suspend function that takes the sink.
        @Suppress("UNCHECKED_CAST")
        val load = UriListLoader(apps, holder, null) as suspend (UriSink) -> Any?
        return try {
            load(UriSink(progress))
        } catch (e: EarlyResultException) {
            e.result
        } finally {
            progress.value = null
        }
    }
}
