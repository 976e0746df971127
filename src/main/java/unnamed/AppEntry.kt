package unnamed

/**
 * An installed package as the app-list filter sees it: an updated system app, a system app or a user app.
 */
sealed class AppEntry(@JvmField val packageName: String)

/** A system app that has been updated. */
class UpdatedSystemApp(packageName: String) : AppEntry(packageName)

/** A system app that has not been updated. */
class SystemApp(packageName: String) : AppEntry(packageName)

/** An app the user installed. */
class UserApp(packageName: String) : AppEntry(packageName)
