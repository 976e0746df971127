package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The settings screen's view model: the stored appearance and update settings, and their setters. */
class SettingsModel(private val settings: SettingsRepository) : ViewModel() {
    val uiState: StateFlow<SettingsUiState> =
        combine(settings.themeMode, settings.materialYou, settings.checkForUpdates) { themeMode, materialYou, checkUpdates ->
            SettingsUiState(themeMode, materialYou, checkUpdates)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SettingsUiState())

    /** Stores and applies the night mode. */
    fun setThemeMode(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
        viewModelScope.launch { settings.setPreference(PreferenceKeys.THEME_MODE, mode) }
    }

    fun setUseMaterialYou(enabled: Boolean) {
        viewModelScope.launch { settings.setPreference(SettingsStore.DYNAMIC_COLORS, enabled) }
    }

    fun setCheckUpdateOnStart(enabled: Boolean) {
        viewModelScope.launch { settings.setPreference(SettingsStore.CHECK_FOR_UPDATES, enabled) }
    }

    /** Stores one saving or swipe setting (file-name parts, separator, include splits, archive format, swipe actions). */
    fun <T> set(key: Preferences.Key<T>, value: T) {
        viewModelScope.launch { settings.setPreference(key, value) }
    }

    /** Deletes the Firebase installation id of this app. */
    fun onDeleteFirebaseInstallationsId() {
        FirebaseInstallations.getInstance().delete()
    }
}
