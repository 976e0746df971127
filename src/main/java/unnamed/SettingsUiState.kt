package unnamed

/** What the settings screen shows: night mode (AppCompatDelegate.MODE_NIGHT_*), Material You, check for updates at start. */
data class SettingsUiState(
    @JvmField val themeMode: Int = -1,
    @JvmField val useMaterialYou: Boolean = true,
    @JvmField val checkUpdateOnStart: Boolean = true,
)
