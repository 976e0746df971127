/*
 * Each locale pairs a tag with the string resource for its display name. ENTRIES exposes the
 * entries list to Java as a static field.
 */
package unnamed

import branerex.apkextractor.R

/** The app languages offered in settings: the language tag and the name shown for it. */
enum class SupportedLocale(@JvmField val tag: String, @JvmField val nameRes: Int) {
    DEFAULT("default", R.string.locale_default),
    ENGLISH("en", R.string.locale_english);

    companion object {
        @JvmField
        val ENTRIES: List<SupportedLocale> = entries
    }
}
