/*
 * Writes one app-list filter switch (user apps, system apps, updated system apps) to its
 * preference through the view model's settings. run suspends in the caller's coroutine until the
 * write is done.
 */
package unnamed

class AppListPreferenceUpdater(
    private val key: String,
    private val viewModel: ApkInstallerViewModel,
    private val enabled: Boolean
) {

    /**
     * Only these three keys are accepted. Any other key throws before any preference is written.
     */
    suspend fun run() {
        // Keys must match exactly, so "User_apps" or "user_apps " would fall into the else branch.
        when (key) {
            "user_apps" -> {
                viewModel.settings.setPreference(PreferenceKeys.USER_APPS, enabled)
            }

            "system_apps" -> {
                viewModel.settings.setPreference(PreferenceKeys.SYSTEM_APPS, enabled)
            }

            "updated_system_apps" -> {
                viewModel.settings.setPreference(PreferenceKeys.UPDATED_SYSTEM_APPS, enabled)
            }

            else -> {
                throw Exception("No available key provided!")
            }
        }
    }
}
