package unnamed

/** Saving stopped at [app]: its files could not be written ([message] says why). */
data class SaveAppsError(@JvmField val message: String?, @JvmField val app: PackageEntry) : ExtractResult
