package unnamed

import kotlinx.coroutines.CoroutineScope

class PackageNameLoader(val viewModel: ApkDetailsViewModel) : suspend (CoroutineScope) -> Any? {

    /**
     * Loads app info for the package named in the view model's current route.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val loader = viewModel.appInfoLoader
        val packageName = viewModel.route.packageName
        return loader.loadAppInfo(packageName)
    }
}
