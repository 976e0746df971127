/*
 * Maps store package names to the URI prefix of an app's page; appending a package name gives the
 * full URI, and unknown stores fall back to the generic market prefix.
 */
package unnamed

/** Known app stores: store package -> URI prefix of an app's details page. Unknown stores get the generic market URI. */
object MarketIds {
    @JvmField
    val PACKAGES: Map<String, String> = mapOf(
        "com.android.vending" to "market://details?id=",
        "com.google.android.feedback" to "market://details?id=",
        "org.fdroid.fdroid" to "market://details?id=",
        "com.aurora.store" to "market://details?id=",
        "com.amazon.venezia" to "amzn://apps/android?p=",
        "com.sec.android.app.samsungapps" to "samsungapps://ProductDetail/",
        "com.huawei.appmarket" to "appmarket://details?id=",
        "com.xiaomi.market" to "mimarket://details?id=",
    ).withDefault { "market://details?id=" }
}
