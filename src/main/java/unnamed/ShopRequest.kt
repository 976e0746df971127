package unnamed

/** Open an app's page in a store: [storeId] is the store's package (the app's installer), [detailsPath] the part after the store's URI prefix (the app's package name). */
data class ShopRequest(val storeId: String?, val detailsPath: String)
