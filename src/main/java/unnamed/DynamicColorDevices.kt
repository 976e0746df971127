/*
 * Lists the makers for which the dynamic colour check answers true, as maps from a lower-case name
 * to a DeviceSupport.
 */
package unnamed

/** Whether a device maker's Android 12 (API 31/32) builds support dynamic colors. */
fun interface DeviceSupport {
    fun isSupported(): Boolean
}

/**
 * The makers (by manufacturer, then by brand, lower case) whose API 31/32 devices offer dynamic
 * colors, as Material Components lists them.
 */
object DynamicColorDevices {
    /**
     * A single instance that answers true is shared by every listed maker.
     */
    private val SUPPORTED = DeviceSupport { true }

    @JvmField
    val MANUFACTURERS: Map<String, DeviceSupport> = listOf(
        "fcnt", "google", "hmd global", "infinix", "infinix mobility limited", "itel", "kyocera", "lenovo",
        "lge", "meizu", "motorola", "nothing", "oneplus", "oppo", "realme", "robolectric", "samsung",
        "sharp", "shift", "sony", "tcl", "tecno", "tecno mobile limited", "vivo", "wingtech", "xiaomi",
    ).associateWith { SUPPORTED }

    @JvmField
    val BRANDS: Map<String, DeviceSupport> = listOf("asus", "jio").associateWith { SUPPORTED }
}
