/*
 * Two swipe actions, each tied to the string it is stored as in the settings.
 */
package unnamed

/** What swiping a saved APK does; [key] is the value stored in the settings. */
enum class SaveAction(@JvmField val key: String) {
    SAVE("save_apk"),
    SHARE("share_apk"),
}
