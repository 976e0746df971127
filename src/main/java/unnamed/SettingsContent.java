package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The settings screen's content, called in compiled form from MiscHelpersKt.settingsScreen. */
public final class SettingsContent {
    private SettingsContent() {
    }

    public static void content(Object dialogTarget, boolean showDialog, Function0 onDialogConfirm, Function0 onLaunch,
                               Function0 onAppearanceClick, Function0 onDisplayClick, int themeMode, Function1 onThemeModeChange,
                               boolean useMaterialYou, boolean dynamicColorAvailable, Function1 onUseMaterialYouChange,
                               String selectedLocale, String localeName, Function1 onLocaleChange, Function0 onLanguageClick,
                               boolean checkUpdateOnStart, Function1 onCheckUpdateOnStartChange, String cacheSizeText,
                               Function0 onClearCache, Function0 onStorageClick, Function0 onDeleteFirebaseInstallationsId,
                               Function0 onAppInfoClick, Function0 onRateClick, Function0 onAboutClick,
                               Function0 onLicensesClick, Composer composer, int changed, int changed1, int changed2) {
        // The caller's change bits follow its own parameter layout, so they are not passed on; the dialog's
        // target (the available update) is read by its confirm action, so only whether it shows is. The section
        // titles and the Display and About rows open nothing the app has, so their clicks are not passed on.
        SettingsScreenContentKt.SettingsScreenContent(showDialog, onDialogConfirm, onLaunch,
                themeMode, onThemeModeChange, useMaterialYou, dynamicColorAvailable,
                onUseMaterialYouChange, selectedLocale, localeName, onLocaleChange, checkUpdateOnStart,
                onCheckUpdateOnStartChange, cacheSizeText, onClearCache, onDeleteFirebaseInstallationsId,
                onAppInfoClick, onRateClick, onLicensesClick, composer, 0, 0);
    }
}
