package unnamed

/** Which kinds of installed apps the app list shows. */
data class FilterConfig(
    val userApps: Boolean = true,
    val systemApps: Boolean = false,
    val updatedSystemApps: Boolean = true
)
