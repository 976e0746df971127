/*
 * Both formats use the same zip MIME type and differ only in extension.
 */
package unnamed

/**
 * The archive format that bundles an app's base and split APKs: the file extension (path) and the
 * MIME type of the archive. The stored setting keeps the enum name.
 */
enum class PackageSourceKind(@JvmField val path: String, @JvmField val mimeType: String) {
    APKS("apks", "application/zip"),
    XAPK("xapk", "application/zip");

    companion object {
        /**
         * Matches the exact, case-sensitive enum name. For example, "XAPK" finds XAPK, but "xapk"
         * returns null.
         */
        @JvmStatic
        fun findByName(name: String): PackageSourceKind? = entries.firstOrNull { it.name == name }
    }
}
