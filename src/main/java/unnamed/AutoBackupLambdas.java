/*
 * Holds the small function objects that the auto-backup screen and its multi-select preference
 * pass to Compose and to activity-result launchers. The selection classes share one MutableState
 * set. SelectionInit creates it from the stored values, SelectionSaver and SelectionRestorer carry
 * it across saved state as a list and back as an insertion-ordered set, SelectionReset puts the
 * stored values back, and SelectionConfirm hands the current set on. Toggle,
 * NotificationPermissionResult and the battery classes switch the service and update the view
 * model. The restart classes re-run the composables with the arguments they captured.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import branerex.apkextractor.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The lambdas of the auto-backup screen and of its multi-select preference (AutoBackupUtilsKt). */
public final class AutoBackupLambdas {
    /**
     * Private, so only the nested classes are used and the holder itself is never instantiated.
     */
    private AutoBackupLambdas() {
    }

    /** The package the battery-optimisation exemption is asked for (the application id). */
    static final String PACKAGE = "com.example.apkextractor";

    /** Saves the selection state as a list of the selected values. */
    public static final class SelectionSaver implements Function2<SaverScope, MutableState, Object> {
        /**
         * Copies the current set into a new ArrayList, so the saved value is a list detached from
         * the live state; a selection {a, b} is saved as [a, b] in the set's iteration order.
         */
        @Override
        public Object invoke(SaverScope scope, MutableState state) {
            return new ArrayList<>((Collection) state.getValue());
        }
    }

    /** Restores the selection state from the saved list. */
    public static final class SelectionRestorer implements Function1<Object, MutableState> {
        @Override
        public MutableState invoke(Object saved) {
            // Rebuilds a LinkedHashSet from the saved list, which keeps its order and drops
            // duplicates. The saved value must be a Collection, or the cast throws
            // ClassCastException. Structural equality means that assigning an equal set later
            // counts as no change.
            return SnapshotStateKt.mutableStateOf(new LinkedHashSet<>((Collection) saved),
                    SnapshotStateKt.structuralEqualityPolicy());
        }
    }

    /** First selection state: the stored selected values. */
    public static final class SelectionInit implements Function0<MutableState> {
        private final Set selectedValues;

        public SelectionInit(Set selectedValues) {
            this.selectedValues = selectedValues;
        }

        @Override
        public MutableState invoke() {
            // The state starts out holding the caller's set itself, not a copy, under structural
            // equality.
            return SnapshotStateKt.mutableStateOf(selectedValues, SnapshotStateKt.structuralEqualityPolicy());
        }
    }

    /** Dialog dismissed: the selection goes back to the stored values. */
    public static final class SelectionReset implements Function0<Unit> {
        private final MutableState state;
        private final Set selectedValues;

        public SelectionReset(MutableState state, Set selectedValues) {
            this.state = state;
            this.selectedValues = selectedValues;
        }

        @Override
        public Unit invoke() {
            // Puts the stored set back, dropping any checks made in the dialog; if the state
            // already holds an equal set, structural equality treats this as no change.
            state.setValue(selectedValues);
            return Unit.INSTANCE;
        }
    }

    /** Dialog confirmed: the selection is delivered. */
    public static final class SelectionConfirm implements Function0<Unit> {
        private final Function1 onValueChange;
        private final MutableState state;

        public SelectionConfirm(Function1 onValueChange, MutableState state) {
            this.onValueChange = onValueChange;
            this.state = state;
        }

        @Override
        public Unit invoke() {
            // Hands the whole current set to onValueChange in one call; this class stores nothing,
            // so keeping the choice is up to that callback.
            onValueChange.invoke(state.getValue());
            return Unit.INSTANCE;
        }
    }

    /** Recomposes AutoBackupSection with the same arguments. */
    public static final class SectionRestart implements Function2<Composer, Integer, Unit> {
        private final Modifier modifier;
        private final ImageVector icon;
        private final String title;
        private final String summary;
        private final boolean enabled;
        private final String[] entries;
        private final String[] entryValues;
        private final Set selectedValues;
        private final Function1 onValueChange;
        /**
         * Changed-flags mask of the original call, which is passed on with bit 0 set.
         */
        private final int changedFlags;

        public SectionRestart(Modifier modifier, ImageVector icon, String title, String summary, boolean enabled,
                String[] entries, String[] entryValues, Set selectedValues, Function1 onValueChange, int changedFlags) {
            this.modifier = modifier;
            this.icon = icon;
            this.title = title;
            this.summary = summary;
            this.enabled = enabled;
            this.entries = entries;
            this.entryValues = entryValues;
            this.selectedValues = selectedValues;
            this.onValueChange = onValueChange;
            this.changedFlags = changedFlags;
        }

        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            // Re-runs AutoBackupSection with every captured argument and the composer given for
            // the restart. changedFlags | 1 sets the lowest bit, so 4 becomes 5 and 5 stays 5,
            // before updateChangedFlags adjusts the mask.
            AutoBackupUtilsKt.AutoBackupSection(modifier, icon, title, summary, enabled, entries, entryValues,
                    selectedValues, onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            return Unit.INSTANCE;
        }
    }

    /** Recomposes AutoBackupScreen with the same arguments. */
    public static final class ScreenRestart implements Function2<Composer, Integer, Unit> {
        private final ApkListViewModel viewModel;
        private final Function1 callback;
        private final Context context;
        private final Resources resources;
        private final Function0 onLaunched;
        private final int changedFlags;

        public ScreenRestart(ApkListViewModel viewModel, Function1 callback, Context context, Resources resources,
                Function0 onLaunched, int changedFlags) {
            this.viewModel = viewModel;
            this.callback = callback;
            this.context = context;
            this.resources = resources;
            this.onLaunched = onLaunched;
            this.changedFlags = changedFlags;
        }

        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            // Same restart pattern as SectionRestart: the captured arguments, the new composer,
            // and the mask with bit 0 set.
            AutoBackupUtilsKt.AutoBackupScreen(viewModel, callback, context, resources, onLaunched, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            return Unit.INSTANCE;
        }
    }

    /** Whether auto backup can be turned on: a save folder has been chosen. */
    public static final class CanEnable implements Function0<Boolean> {
        /**
         * Read on each invoke, so the answer follows the latest UI state.
         */
        private final State uiState;

        public CanEnable(State uiState) {
            this.uiState = uiState;
        }

        @Override
        public Boolean invoke() {
            // False while saveDir is null; a state value that is not an ApkListUiState makes the
            // cast throw ClassCastException.
            return ((ApkListUiState) uiState.getValue()).saveDir != null;
        }
    }

    /** Answer to the notification permission request: granted turns auto backup on; denied is reported through callback. */
    public static final class NotificationPermissionResult implements Function1<Boolean, Unit> {
        private final Context context;
        private final ApkListViewModel viewModel;
        private final Function1 callback;
        private final Resources resources;

        public NotificationPermissionResult(Context context, ApkListViewModel viewModel, Function1 callback,
                Resources resources) {
            this.context = context;
            this.viewModel = viewModel;
            this.callback = callback;
            this.resources = resources;
        }

        @Override
        public Unit invoke(Boolean granted) {
            // Granted: the service is started before the setting is stored, the same order Toggle
            // uses.
            if (granted) {
                AutoBackupUtilsKt.toggleAutoBackupService(context, true);
                viewModel.setAutoBackup(true);
            } else {
                // Denied: the service and the stored setting are left as they were, and only the
                // localised denial text goes to callback.
                callback.invoke(resources.getString(R.string.auto_backup_notification_permission_denied));
            }
            return Unit.INSTANCE;
        }
    }

    /** Back from the battery-optimisation settings: the exemption state is read again. */
    public static final class BatteryOptimizationResult implements Function1<Object, Unit> {
        private final Context context;
        /**
         * Exemption flag that the screen shows; invoke overwrites it with the system's current
         * answer.
         */
        private final MutableState ignoring;

        public BatteryOptimizationResult(Context context, MutableState ignoring) {
            this.context = context;
            this.ignoring = ignoring;
        }

        @Override
        public Unit invoke(Object result) {
            // Asks PowerManager again instead of reading the activity result, so the flag matches
            // what the system reports for PACKAGE once the settings screen closes.
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            ignoring.setValue(powerManager.isIgnoringBatteryOptimizations(PACKAGE));
            return Unit.INSTANCE;
        }
    }

    /** Battery row clicked: asks for the exemption, or opens the optimisation settings when it is already granted. */
    public static final class BatteryOptimizationClick implements Function1<Boolean, Unit> {
        private final PowerManager powerManager;
        private final ManagedActivityResultLauncher launcher;

        public BatteryOptimizationClick(PowerManager powerManager, ManagedActivityResultLauncher launcher) {
            this.powerManager = powerManager;
            this.launcher = launcher;
        }

        @Override
        public Unit invoke(Boolean checked) {
            Intent intent;
            // Already exempt: opens the general optimisation settings. Not exempt: asks for the
            // exemption for PACKAGE, using a URI built by prefixing package: to it.
            if (powerManager.isIgnoringBatteryOptimizations(PACKAGE)) {
                intent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            } else {
                intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + PACKAGE));
            }
            // What happens when the settings screen returns is up to the launcher's result
            // callback.
            launcher.launch(intent);
            return Unit.INSTANCE;
        }
    }

    /** viewModel::setAutoBackupList. */
    public static final class SetAutoBackupList implements Function1<Set, Unit> {
        private final ApkListViewModel viewModel;

        public SetAutoBackupList(ApkListViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public Unit invoke(Set packages) {
            // Forwards the set unchanged to the view model.
            viewModel.setAutoBackupList(packages);
            return Unit.INSTANCE;
        }
    }

    /** LaunchedEffect block: calls onLaunched once the screen is shown. */
    public static final class LaunchedCallback implements Function2<Object, Continuation<? super Unit>, Object> {
        private final Function0 onLaunched;

        public LaunchedCallback(Function0 onLaunched) {
            this.onLaunched = onLaunched;
        }

        @Override
        public Object invoke(Object scope, Continuation<? super Unit> continuation) {
            // Runs onLaunched synchronously and returns Unit straight away, so the block never
            // suspends.
            onLaunched.invoke();
            return Unit.INSTANCE;
        }
    }

    /**
     * Auto-backup switch: turning it on first asks for the notification permission (API 33+) when it
     * is missing; otherwise the service is started or stopped and the setting stored.
     */
    public static final class Toggle implements Function1<Boolean, Unit> {
        /**
         * May be null; invoke then skips the permission check.
         */
        private final PermissionRequest permission;
        private final Context context;
        private final ApkListViewModel viewModel;

        public Toggle(PermissionRequest permission, Context context, ApkListViewModel viewModel) {
            this.permission = permission;
            this.context = context;
            this.viewModel = viewModel;
        }

        @Override
        public Unit invoke(Boolean enabled) {
            // Only a request to turn on, on API 33 or later, with a known permission that is not
            // yet granted launches the permission request, and it then returns without touching
            // the service or the setting. Example: enabled true, SDK 34, not granted gives the
            // request only; enabled false, or SDK 32, switches the service and stores the setting
            // at once.
            if (enabled && Build.VERSION.SDK_INT >= 33 && permission != null && !permission.isGranted()) {
                permission.launchPermissionRequest();
                return Unit.INSTANCE;
            }
            // The service is switched before the view model stores the setting.
            AutoBackupUtilsKt.toggleAutoBackupService(context, enabled);
            viewModel.setAutoBackup(enabled);
            return Unit.INSTANCE;
        }
    }
}
