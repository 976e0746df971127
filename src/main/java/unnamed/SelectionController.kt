/*
 * Holds the selected package name and that package's details as state flows, plus the pieces that
 * fill them. SelectionStore turns a package name into a flow of its details, ItemPredicate tests a
 * value for presence, and SelectionCollector writes each value it receives into the controller.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * The app details of the selected package: StateWorker kind 2 collects each selected package
 * name and publishes that package's details in [details] while it stays installed.
 */
class SelectionController(@JvmField val repository: SelectionRepository) {
    @JvmField
    val selectedPackage = MutableStateFlow<String?>(null)

    @JvmField
    val details = MutableStateFlow<PackageEntry?>(null)
}

/** Where the selected package's details come from. */
class SelectionRepository(@JvmField val store: SelectionStore)

/** Reads installed packages' details. */
class SelectionStore(@JvmField val loader: AppInfoLoader) {
    /** The details of [packageName], or null when it is not installed. */
    fun flowFor(packageName: String): Flow<Any?> = flow { emit(loader.loadAppInfo(packageName)) }
}

/** Kind 1: true while a package's details are there (the package is installed). */
class ItemPredicate(@JvmField val kind: Byte) : suspend (Any?) -> Any? {
    /**
     * Any non-null value counts as present, whatever it holds.
     */
    override suspend fun invoke(value: Any?): Any? = value != null
}

/** Kind 0: publishes the details of [packageName] while it is still the selected package. */
class SelectionCollector(
    @JvmField val controller: SelectionController,
    @JvmField val packageName: String,
    @JvmField val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each emission sets both flows, the name first; a null value clears the details while the
        // name stays set, and a non-null value of another type fails the cast.
        controller.selectedPackage.value = packageName
        controller.details.value = value as PackageEntry?
    }
}
