package unnamed

/** What saving the selected apps came to: an error that stopped it, or the apps saved. */
sealed interface ExtractResult

/** The selection was empty, or none of its apps is installed any more. */
object NothingToExtract : ExtractResult

/** No save folder has been chosen yet. */
object NoSaveDirectory : ExtractResult

/** One app was saved. */
data class SingleAppExtracted(@JvmField val app: PackageEntry) : ExtractResult

/** Several apps were saved; [app] is the first of them and [count] how many were selected. */
data class MultipleAppsExtracted(@JvmField val app: PackageEntry, @JvmField val count: Int) : ExtractResult
