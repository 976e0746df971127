package unnamed

/** The dialog the settings screen shows; null in its state means none. */
sealed interface DialogTarget

/** Ask whether to install the available update. */
data class UpdateDialog(@JvmField val update: UpdateAvailable) : DialogTarget
