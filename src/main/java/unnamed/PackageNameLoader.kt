package unnamed

import kotlinx.coroutines.CoroutineScope

class PackageNameLoader(val host: ApkDetailsViewModel) : suspend (CoroutineScope) -> Any? {

    /**
     * Loads app info for the package named in the host's current route.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val navigator = host.appInfoLoader
        val packageName = host.route.packageName
        return navigator.loadAppInfo(packageName)
    }
}
