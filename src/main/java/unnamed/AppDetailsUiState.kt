package unnamed

/** The app details screen's state: the loaded app (null until loaded or when not found) and whether it is loading. */
data class AppDetailsUiState(@JvmField val details: PackageEntry?, @JvmField val isLoading: Boolean)
