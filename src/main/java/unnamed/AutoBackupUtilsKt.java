/*
 * Static helpers for an auto-backup settings feature and for Kotlin reflection metadata. It holds
 * two Compose screens and a navigation-rail state helper, a function that starts or stops the
 * backup service, and readers for system properties. For reflection it builds class ids,
 * type-parameter tables and annotation visits, and it also looks up the process name and merges or
 * inverts collections. The static fields openInNewIcon, processName and pid are shared caches
 * filled lazily by their getters. The composables must run inside a composition, and each one
 * reads its remembered slots in a fixed order.
 */
package unnamed;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.room.RoomDatabase;
import androidx.room.concurrent.CloseBarrier;

import com.google.android.gms.common.internal.Preconditions;

import branerex.apkextractor.autoBackup.AutoBackupService;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KVariance;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.km.Attributes;
import kotlin.reflect.jvm.internal.impl.km.KmType;
import kotlin.reflect.jvm.internal.impl.km.KmTypeParameter;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.utils.SmartList;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;

public abstract class AutoBackupUtilsKt {
    /**
     * Built by the first getOpenInNewIcon call that finds it null, then returned by later calls.
     */
    public static ImageVector openInNewIcon;
    /**
     * Cache for getProcessName. A failed lookup leaves it null, so the next call tries the lookup
     * again.
     */
    public static String processName;
    /**
     * Process id cached by getProcessName below API 28; zero means it has not been read yet.
     */
    public static int pid;
    public static Boolean cachedFlag;
    public static Object cachedInstance;

    // Bit layout: the upper 32 bits hold the unit type, the lower 32 bits the raw float value.
    public static final long packFloatBits(float f, long unitType) {
        // Operator precedence makes this unitType | (bits & 0xffffffffL). The mask keeps a
        // negative float's int bits from sign-extending into the upper half: -1.0F has raw bits
        // 0xBF800000, which widened without the mask would fill the top 32 bits with ones and wipe
        // out unitType. unitType must have its lower 32 bits clear, or they mix with the float
        // bits.
        return unitType | Float.floatToRawIntBits(f) & 0xffffffffL;
    }

    /**
     * The double is narrowed to float first, so precision beyond float is lost. 4294967296L is 1L
     * << 32, which puts the value 1 in the upper half. Example: 0.5 has raw bits 0x3F000000, so
     * the result is 0x13F000000.
     */
    public static final long packDoubleBits(double d) {
        return packFloatBits((float) d, 4294967296L);
    }

    /**
     * The int becomes a float, so magnitudes above 2^24 can round. Example: 2 has raw bits
     * 0x40000000 and packs to 0x140000000.
     */
    public static final long packIntBits(int i) {
        return packFloatBits(i, 4294967296L);
    }

    /**
     * The property must lie between 1 and an upper bound: Integer.MAX_VALUE when the 8 bit of
     * defaults is set, 2097150 otherwise. Both bounds fit in an int, so the cast returns the
     * parsed number unchanged. When the property is absent, defaultValue is returned without any
     * range check. Example: "5" returns 5, while "0" throws because it is below 1.
     */
    public static int getIntProperty(int defaultValue, int defaults, String name) {
        return (int) getLongProperty(name, defaultValue, 1L, (defaults & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    /**
     * Three outcomes: an absent or unreadable property gives defaultValue, an in-range number is
     * returned, and anything else throws IllegalStateException.
     */
    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        String value = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException securityException) {
            // Properties that may not be read fall back to the default value.
        }
        if (value == null) {
            return defaultValue;
        }
        // toLongOrNull accepts only an optional sign followed by digits. Spaces, a decimal point
        // or an overflowing number therefore fall through to the unrecognized-value error: "12 "
        // throws rather than returning 12.
        Long parsed = StringsKt.toLongOrNull(value);
        if (parsed != null) {
            long longValue = parsed;
            // Both bounds are inclusive. With range 1..10, 10 is returned and 11 throws.
            if (minValue > longValue || longValue > maxValue) {
                throw new IllegalStateException("System property '" + name + "' should be in range " + minValue
                        + ".." + maxValue + ", but is '" + longValue + "'");
            }
            return longValue;
        }
        // An unparseable value throws.
        throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
    }

    /**
     * Builds a top-level class id from a fixed package constant and one short name. The next three
     * builders do the same with other ClassPackages constants.
     */
    public static final ClassId reflectClassId(String name) {
        return new ClassId(ClassPackages.REFLECT, Name.identifier(name));
    }

    public static final ClassId collectionsClassId(String name) {
        return new ClassId(ClassPackages.COLLECTIONS, Name.identifier(name));
    }

    public static final ClassId annotationClassId(String name) {
        return new ClassId(ClassPackages.ANNOTATION, Name.identifier(name));
    }

    public static final ClassId simpleClassId(String name) {
        return new ClassId(ClassPackages.KOTLIN, Name.identifier(name));
    }

    /**
     * Multi-select preference dialog. The selection being edited lives in saveable state seeded
     * from selectedValues. The dialog content edits that state, the dismiss lambda gets the state
     * and selectedValues, and the confirm lambda gets the state and onValueChange.
     */
    public static final void AutoBackupSection(Modifier modifier, ImageVector icon, String title, String summary, boolean enabled,
            String[] entries, String[] entryValues, Set selectedValues, Function1 onValueChange, Composer composer,
            int changedFlags) {
        composer.startRestartGroup(1376123294);
        // Each argument adds one of two codes, depending on whether the composer saw it change
        // (for example 32 or 16 for icon). The constant parts 6 and 0x180 are added regardless.
        // The combined value decides skipping and which remembered lambdas are rebuilt below.
        int flags = changedFlags | 6 | (composer.changed(icon) ? 32 : 16) | 0x180 | (composer.changed(title) ? 2048 : 1024)
                | (composer.changed(summary) ? 16384 : 8192) | (composer.changed(enabled) ? 131072 : 65536)
                | (composer.changedInstance(entries) ? 1048576 : 524288) | (composer.changedInstance(entryValues) ? 8388608 : 4194304)
                | (composer.changed(selectedValues) ? 67108864 : 33554432)
                | (composer.changedInstance(onValueChange) ? 536870912 : 268435456);
        Modifier resultModifier;
        // composer.shouldExecute uses the masked comparison and bit 0 of flags to decide whether
        // to run the body. When it returns false, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((0x12492493 & flags) != 306783378, flags & 1)) {
            boolean entriesChanged = composer.changed(entries) | composer.changed(entryValues);
            Object rememberedEntries = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each rememberedValue/updateRememberedValue pair reads or fills one remembered slot in call order. Adding, removing or
            // conditionally skipping a pair changes which stored value every later read gets.
            if (entriesChanged || rememberedEntries == empty) {
                // zip pairs entries[i] with entryValues[i] and stops at the shorter array, so 3
                // labels and 2 values give 2 pairs and the third label is dropped. The pairs are
                // rebuilt only when either array changes.
                rememberedEntries = ArraysKt.zip(entries, entryValues);
                composer.updateRememberedValue(rememberedEntries);
            }
            List entryPairs = (List) rememberedEntries;
            Object[] inputs = new Object[0];
            Object rememberedSave = composer.rememberedValue();
            if (rememberedSave == empty) {
                // The saver and restorer lambdas capture no arguments, so they are created once
                // and never replaced.
                rememberedSave = new AutoBackupLambdas.SelectionSaver();
                composer.updateRememberedValue(rememberedSave);
            }
            Function2 save = (Function2) rememberedSave;
            Object rememberedRestore = composer.rememberedValue();
            if (rememberedRestore == empty) {
                rememberedRestore = new AutoBackupLambdas.SelectionRestorer();
                composer.updateRememberedValue(rememberedRestore);
            }
            // The saver lets the selection state survive recreation through the saved-instance
            // mechanism behind rememberSaveable.
            Saver saver = SaverKt.Saver(save, (Function1) rememberedRestore);
            int selectedFlags = 0xe000000 & flags;
            // 0xe000000 isolates the selectedValues group. 67108864 (0x4000000) is the code set
            // above when composer.changed(selectedValues) was true.
            boolean selectedChanged = selectedFlags == 67108864;
            Object rememberedInit = composer.rememberedValue();
            if (selectedChanged || rememberedInit == empty) {
                // The init lambda is rebuilt when selectedValues changes. However,
                // rememberSaveable with an empty inputs array keeps its existing state, so a new
                // selectedValues does not by itself replace the selection already held.
                rememberedInit = new AutoBackupLambdas.SelectionInit(selectedValues);
                composer.updateRememberedValue(rememberedInit);
            }
            MutableState selectionState = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Saver<Object, Object>) saver,
                    (Function0<Object>) rememberedInit, composer, 0);
            boolean stateChanged = composer.changed(selectionState) | selectedFlags == 67108864;
            Object rememberedDismiss = composer.rememberedValue();
            if (stateChanged || rememberedDismiss == empty) {
                // Rebuilt when either the state object or selectedValues changes, so the dismiss
                // action always captures the current pair.
                rememberedDismiss = new AutoBackupLambdas.SelectionReset(selectionState, selectedValues);
                composer.updateRememberedValue(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            // The content lambda is remembered under its own key and gets the zipped pairs plus
            // the same selectionState. The list, the dismiss action and the confirm action
            // therefore all work on one MutableState.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(613042679, true,
                    AutoBackupScreenPartsKt.selectionList(entryPairs, selectionState), composer, 54);
            // This is the same test for the onValueChange group: 0x70000000 is masked, and
            // 536870912 (0x20000000) is the code set when composer.changedInstance(onValueChange) was true.
            boolean confirmChanged = (flags & 0x70000000) == 536870912 | composer.changed(selectionState);
            Object rememberedConfirm = composer.rememberedValue();
            if (confirmChanged || rememberedConfirm == empty) {
                // Rebuilt when onValueChange is a new instance or the state object changes, so
                // confirming always reports to the current callback.
                rememberedConfirm = new AutoBackupLambdas.SelectionConfirm(onValueChange, selectionState);
                composer.updateRememberedValue(rememberedConfirm);
            }
            Function0 onConfirm = (Function0) rememberedConfirm;
            // The packed int moves each argument's code to its slot in DialogPreference. Icon
            // stays in 0x70, enabled's code (65536 or 131072) shifts down 9 bits into 0x380, and
            // title and summary shift up 3 bits into 0xe000 and 0x70000.
            int shiftedFlags = flags << 3;
            Modifier defaultModifier = Modifier.Companion;
            AutoBackupScreenPartsKt.DialogPreference(defaultModifier, icon, enabled, null, title, summary, onDismiss, null, false, (Function2) content, onConfirm,
                    false, composer,
                    0x36000006 | flags & 0x70 | flags >> 9 & 0x380 | 0xc00 | 0xe000 & shiftedFlags
                            | shiftedFlags & 0x70000,
                    0, 6272);
            resultModifier = defaultModifier;
        } else {
            // Skipping reuses the previous composition, so none of the remembered values above are
            // read or changed.
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart receives the original changedFlags, not the computed flags, and
            // resultModifier, which is Modifier.Companion whenever the body ran.
            scope.updateScope(new AutoBackupLambdas.SectionRestart(resultModifier, icon, title, summary, enabled, entries,
                    entryValues, selectedValues, onValueChange, changedFlags));
        }
    }

    /**
     * Auto-backup settings screen. It reads the UI state from viewModel and tracks the
     * notification permission (API 33 and up) and the battery-optimization exemption. It then
     * passes the current values and every user-action lambda to AutoBackupContent.
     */
    public static final void AutoBackupScreen(ApkListViewModel viewModel, Function1 callback, Context context,
            Resources resources, Function0 onLaunched, Composer composer, int changedFlags) {
        composer.startRestartGroup(624393162);
        // The viewModel's bits are 2 or 4 here, never 8 (unknown), so the checks below call no further
        // changedInstance(viewModel): a restart reads the same remembered slots as the first composition.
        int flags = changedFlags | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changedInstance(callback) ? 32 : 16) | 0x480
                | (composer.changedInstance(onLaunched) ? 16384 : 8192);
        Resources currentResources;
        Context currentContext;
        if (composer.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            composer.startDefaults();
            int dirty;
            // When bit 0 of changedFlags is set and composer.getDefaultsInvalid() is false, the context and
            // resources passed in are kept; otherwise both are read through composer.consume. Either
            // way, bits 7-12 (0x1f80, the context and resources groups) are cleared from dirty.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = flags & ~0x1f80;
                currentContext = context;
                currentResources = resources;
            } else {
                // Reading the composition locals makes this call use the hosting context and
                // resources when the caller did not supply usable ones.
                currentContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                currentResources = (Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources());
                dirty = flags & ~0x1f80;
            }
            composer.endDefaults();
            // Reading uiState.getValue below subscribes this scope, so each new state emitted by
            // viewModel recomposes the screen.
            State uiState = FlowExtKt.collectAsStateWithLifecycle(viewModel.getUiState(), (LifecycleOwner) null, null, null, composer,
                    0, 7);
            Object rememberedDerived = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedDerived == empty) {
                // derivedStateOf recomputes CanEnable when the states it reads change, but
                // notifies readers only when the result differs. A uiState update that leaves the
                // answer the same therefore does not recompose readers of canEnableState.
                rememberedDerived = SnapshotStateKt.derivedStateOf(new AutoBackupLambdas.CanEnable(uiState));
                composer.updateRememberedValue(rememberedDerived);
            }
            State canEnableState = (State) rememberedDerived;
            Object rememberedPowerManager = composer.rememberedValue();
            if (rememberedPowerManager == empty) {
                // The PowerManager is remembered once, so a later context change does not replace
                // it.
                rememberedPowerManager = currentContext.getSystemService(Context.POWER_SERVICE);
                composer.updateRememberedValue(rememberedPowerManager);
            }
            PowerManager powerManager = (PowerManager) rememberedPowerManager;
            Object rememberedIgnoring = composer.rememberedValue();
            if (rememberedIgnoring == empty) {
                // PowerManager is queried only when this slot is first filled. Recomposition does
                // not query it again, so any later change must be written into this MutableState.
                rememberedIgnoring = SnapshotStateKt.mutableStateOf(powerManager.isIgnoringBatteryOptimizations("com.example.apkextractor"),
                        SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedIgnoring);
            }
            MutableState ignoringBatteryOptimizations = (MutableState) rememberedIgnoring;
            PermissionRequest permissionState;
            // The notification permission only exists from API 33 on.
            if (Build.VERSION.SDK_INT >= 33) {
                // Distinct replace-group keys keep the slots of the two branches apart. The empty
                // group on older APIs keeps the slot structure before the launcher consistent.
                composer.startReplaceGroup(-205863894);
                // Rebuilt when the context, viewModel, callback or resources change. (dirty &
                // 0x70) == 32 is the code set above when composer.changedInstance(callback) was
                // true.
                boolean permissionChanged = composer.changedInstance(currentContext)
                        | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(viewModel)) | (dirty & 0x70) == 32
                        | composer.changedInstance(currentResources);
                Object rememberedResult = composer.rememberedValue();
                if (permissionChanged || rememberedResult == empty) {
                    rememberedResult = new AutoBackupLambdas.NotificationPermissionResult(currentContext, viewModel, callback,
                            currentResources);
                    composer.updateRememberedValue(rememberedResult);
                }
                // The result lambda receives the outcome of the POST_NOTIFICATIONS request. Below
                // API 33, permissionState stays null and no request object exists.
                permissionState = PermissionRequestKt.rememberPermissionRequest(Manifest.permission.POST_NOTIFICATIONS,
                        (Function1) rememberedResult, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-205290829);
                composer.endReplaceGroup();
                permissionState = null;
            }
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            // Only a context change rebuilds the result lambda. ignoringBatteryOptimizations is
            // the same remembered object across recompositions, so it needs no check.
            boolean contextChanged = composer.changedInstance(currentContext);
            Object rememberedLauncherResult = composer.rememberedValue();
            if (contextChanged || rememberedLauncherResult == empty) {
                rememberedLauncherResult = new AutoBackupLambdas.BatteryOptimizationResult(currentContext,
                        ignoringBatteryOptimizations);
                composer.updateRememberedValue(rememberedLauncherResult);
            }
            // rememberLauncherForActivityResult keeps one launcher across recompositions and
            // points it at the current result lambda.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract,
                    (Function1) rememberedLauncherResult, composer, 0);
            // 0xe000 is the onLaunched group. 16384 is the code set when composer.changedInstance(onLaunched)
            // was true, which recreates the effect.
            boolean launchedChanged = (0xe000 & dirty) == 16384;
            Object rememberedEffect = composer.rememberedValue();
            if (launchedChanged || rememberedEffect == empty) {
                rememberedEffect = new AutoBackupLambdas.LaunchedCallback(onLaunched);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The key Unit.INSTANCE never changes, so the effect starts once when this call enters
            // composition and is cancelled when it leaves.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) rememberedEffect, composer, 6);
            boolean autoBackupEnabled = ((ApkListUiState) uiState.getValue()).autoBackup;
            boolean toggleChanged = composer.changed(permissionState) | composer.changedInstance(currentContext);
            int viewModelFlags = dirty & 0xe;
            boolean toggleOrViewModelChanged = toggleChanged | (viewModelFlags == 4 || (viewModelFlags & 8) != 0 && composer.changedInstance(viewModel));
            Object rememberedToggle = composer.rememberedValue();
            if (toggleOrViewModelChanged || rememberedToggle == empty) {
                // permissionState is null below API 33, so Toggle can receive null here.
                rememberedToggle = new AutoBackupLambdas.Toggle(permissionState, currentContext, viewModel);
                composer.updateRememberedValue(rememberedToggle);
            }
            Function1 onToggle = (Function1) rememberedToggle;
            boolean canEnable = (Boolean) canEnableState.getValue();
            ApkListContent content = ((ApkListUiState) uiState.getValue()).content;
            Set autoBackupList = ((ApkListUiState) uiState.getValue()).autoBackupList;
            // Same viewModel test as above. Because dirty never carries the 8 code for viewModel,
            // this reduces to checking for 4.
            boolean viewModelChanged = viewModelFlags == 4 || (viewModelFlags & 8) != 0 && composer.changedInstance(viewModel);
            Object rememberedSetter = composer.rememberedValue();
            if (viewModelChanged || rememberedSetter == empty) {
                // viewModel::setAutoBackupList
                rememberedSetter = new AutoBackupLambdas.SetAutoBackupList(viewModel);
                composer.updateRememberedValue(rememberedSetter);
            }
            Function1 setAutoBackupList = (Function1) rememberedSetter;
            boolean ignoring = (Boolean) ignoringBatteryOptimizations.getValue();
            // Rebuilt when either the PowerManager or the launcher object changes, so the click
            // handler starts the current launcher.
            boolean batteryChanged = composer.changedInstance(powerManager) | composer.changedInstance(launcher);
            Object rememberedBattery = composer.rememberedValue();
            if (batteryChanged || rememberedBattery == empty) {
                rememberedBattery = new AutoBackupLambdas.BatteryOptimizationClick(powerManager, launcher);
                composer.updateRememberedValue(rememberedBattery);
            }
            // All values are read through getValue just before this call, so each new UI state or
            // battery flag recomposes AutoBackupContent with fresh arguments.
            AutoBackupScreenPartsKt.AutoBackupContent(autoBackupEnabled, onToggle, canEnable, content, autoBackupList,
                    setAutoBackupList, ignoring, (Function1) rememberedBattery, composer, 0);
        } else {
            composer.skipToGroupEnd();
            currentContext = context;
            currentResources = resources;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart receives currentContext and currentResources, so values read through
            // composer.consume are passed on in place of the original arguments.
            scope.updateScope(new AutoBackupLambdas.ScreenRestart(viewModel, callback, currentContext, currentResources,
                    onLaunched, changedFlags));
        }
    }

    /**
     * Builds the icon once on a 24 by 24 viewport from two closed subpaths and keeps it in
     * openInNewIcon for later calls.
     */
    public static final ImageVector getOpenInNewIcon() {
        ImageVector icon = openInNewIcon;
        if (icon != null) {
            return icon;
        }
        ImageVector.Builder builder = VectorIcons.builder("AutoMirrored.Filled.OpenInNew", 24.0F, 24.0F, 24.0F, 24.0F, true);
        Brush fill = VectorIcons.solidColor(0xFF000000);
        PathBuilder path = new PathBuilder();
        // First subpath: a rounded frame from (3,3) to (21,21), open along the top right between x
        // 12 and 21 and y 3 and 12.
        path.moveTo(19.0F, 19.0F);
        path.horizontalLineTo(5.0F);
        path.verticalLineTo(5.0F);
        path.horizontalLineToRelative(7.0F);
        path.verticalLineTo(3.0F);
        path.horizontalLineTo(5.0F);
        path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(14.0F);
        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(14.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.verticalLineToRelative(-7.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(7.0F);
        path.close();
        // Second subpath: an arrow from about (8,15) to the corner at (21,3), with its head
        // spanning (14,3) to (21,10).
        path.moveTo(14.0F, 3.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(3.59F);
        path.lineToRelative(-9.83F, 9.83F);
        path.lineToRelative(1.41F, 1.41F);
        path.lineTo(19.0F, 6.41F);
        path.verticalLineTo(10.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineTo(3.0F);
        path.horizontalLineToRelative(-7.0F);
        path.close();
        VectorIcons.addPath(builder, path.getNodes(), fill);
        return openInNewIcon = builder.build();
    }

    /**
     * Sends at most one intent per call. START goes through startForegroundService when the
     * service is not running and enabled is true. STOP goes through startService when it is
     * running and enabled is false. Any matching state does nothing: enabled true while running
     * sends no intent.
     */
    public static final void toggleAutoBackupService(Context context, boolean enabled) {
        // isRunning is read once, so both tests below see the same value.
        boolean running = AutoBackupService.isRunning;
        // The non-short-circuit & evaluates both plain booleans and gives the same result as &&
        // here.
        if (!running & enabled) {
            Intent intent = new Intent(context, AutoBackupService.class);
            intent.setAction("START");
            context.startForegroundService(intent);
            return;
        }
        if (!enabled & running) {
            Intent intent = new Intent(context, AutoBackupService.class);
            intent.setAction("STOP");
            context.startService(intent);
        }
    }

    /**
     * Calls a method named serializer declared on obj's class, passing serializers as its
     * arguments. The result is returned only if it is a KSerializer.
     */
    public static final KSerializer findSerializer(Object obj, KSerializer... serializers) {
        try {
            try {
                Class[] parameterTypes;
                // The lookup signature has one KSerializer parameter per argument: two serializers
                // look for serializer(KSerializer, KSerializer), and none looks for a no-argument
                // serializer().
                if (serializers.length == 0) {
                    parameterTypes = new Class[0];
                } else {
                    parameterTypes = new Class[serializers.length];
                    for (int i = 0; i < serializers.length; i++) {
                        parameterTypes[i] = KSerializer.class;
                    }
                }
                // getDeclaredMethod sees only methods declared on obj's own class, not inherited
                // ones. The method must take exactly one KSerializer parameter per serializer passed.
                Object result = obj.getClass()
                        .getDeclaredMethod("serializer", Arrays.copyOf(parameterTypes, parameterTypes.length))
                        .invoke(obj, Arrays.copyOf(serializers, serializers.length));
                if (result instanceof KSerializer) {
                    return (KSerializer) result;
                }
            } catch (NoSuchMethodException e) {
                // No generated serializer method: fall through to null.
            } catch (InvocationTargetException e) {
                // The cause's message is used first; when it is null, the wrapper's own message is
                // used. The new exception keeps the same cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    String message = cause.getMessage();
                    throw new InvocationTargetException(cause, message == null ? e.getMessage() : message);
                }
                throw e;
            }
            return null;
        } catch (Throwable thrown) {
            // Every other failure, including the rewrapped InvocationTargetException and
            // IllegalAccessException, leaves as unchecked. Only a missing method or a non-KSerializer
            // result gives null.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rules: empty additions return target unchanged, even when it is null. A null target returns
     * additions itself. A LinkedHashSet target is changed in place. Any other target is copied
     * into a new LinkedHashSet. Example: list [a, b] plus [b, c] gives a new set {a, b, c}, which
     * keeps first-seen order and drops the repeated b.
     */
    public static final Collection mergeCollections(Collection target, Collection additions) {
        if (additions.isEmpty()) {
            return target;
        }
        if (target == null) {
            return additions;
        }
        if (target instanceof LinkedHashSet) {
            ((LinkedHashSet) target).addAll(additions);
            return target;
        }
        AbstractCollection merged = new LinkedHashSet<>(target);
        merged.addAll(additions);
        return merged;
    }

    /**
     * Works in two passes. The first creates one descriptor per KmTypeParameter and indexes them
     * by id. After the table exists, the second pass converts each parameter's upper bounds and
     * stores them on its descriptor.
     */
    public static TypeParameterTable createTypeParameterTable(ArrayList list, TypeParameterTable parent, TypeParameterContainer container, ClassLoader classLoader) {
        ArrayList descriptors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KmTypeParameter proto : (ArrayList<KmTypeParameter>) list) {
            TypeParameterOwner owner;
            // The container choice never depends on proto, so every descriptor in this call gets
            // the same declaringContainer.
            if (container instanceof TypeParameterOwner) {
                owner = (TypeParameterOwner) container;
            } else {
                owner = null;
            }
            TypeParameterContainer declaringContainer;
            if (owner == null || (declaringContainer = TypeParameterTable.declaringContainerOf(owner)) == null) {
                declaringContainer = container;
            }
            String name = proto.getName();
            KVariance variance = TypeParameterTable.variance(proto.getVariance());
            boolean reified = Attributes.isReified(proto);
            descriptors.add(new TypeParameterDescriptor(null, declaringContainer, name, variance, reified));
        }
        Iterable indexed = CollectionsKt.withIndex(list);
        int expectedSize = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexed, 10));
        // mapCapacity sizes the map for the expected entry count, and anything under 16 is raised
        // to 16.
        int capacity = expectedSize < 16 ? 16 : expectedSize;
        Map descriptorsById = new LinkedHashMap<>(capacity);
        Iterator iterator = indexed.iterator();
        while (iterator.hasNext()) {
            IndexedValue entry = (IndexedValue) iterator.next();
            // entry.index can index descriptors because both follow list order. A repeated id value
            // keeps the descriptor of its last occurrence.
            descriptorsById.put(((KmTypeParameter) entry.getValue()).getId(), descriptors.get(entry.getIndex()));
        }
        // result is built before any bounds are set, so bound resolution can look up parameters of
        // this same list through it. Each descriptor's bounds field is filled afterwards.
        TypeParameterTable result = new TypeParameterTable(descriptors, descriptorsById, parent);
        Iterator descriptorIterator = descriptors.iterator();
        int position = 0;
        while (descriptorIterator.hasNext()) {
            int nextPosition = position + 1;
            TypeParameterDescriptor descriptor = (TypeParameterDescriptor) descriptorIterator.next();
            // position walks list in step with descriptorIterator, so each descriptor gets the
            // bounds of the KmTypeParameter it was built from.
            List upperBounds = ((KmTypeParameter) list.get(position)).getUpperBounds();
            ArrayList bounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(upperBounds, 10));
            List resolvedBounds = bounds;
            for (KmType bound : (List<KmType>) upperBounds) {
                bounds.add(TypeParameterTable.toKType(bound, classLoader, result));
            }
            // An empty upper-bound list is replaced by a one-element list built from TypeParameterTable.NULLABLE_ANY.
            if (bounds.isEmpty()) {
                resolvedBounds = CollectionsKt.listOf(TypeParameterTable.NULLABLE_ANY);
            }
            descriptor.bounds = resolvedBounds;
            position = nextPosition;
        }
        return result;
    }

    /**
     * Returns the cached name if there is one. Otherwise it asks Application on API 28 and up, and
     * below that reads /proc/<pid>/cmdline.
     */
    public static String getProcessName() {
        String name = processName;
        if (name != null) {
            return name;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and up, the platform value is cached and returned without touching pid or
            // the file.
            return processName = Application.getProcessName();
        }
        int currentPid = pid;
        // myPid is called only while pid is still 0, and the value is kept for later calls.
        if (currentPid == 0) {
            currentPid = android.os.Process.myPid();
            pid = currentPid;
        }
        String result = null;
        if (currentPid > 0) {
            BufferedReader bufferedReader = null;
            try {
                // The capacity is the digit count plus 14, the length of "/proc/" and "/cmdline"
                // together. Example: pid 1234 gives 18 characters, "/proc/1234/cmdline".
                String path = new StringBuilder(String.valueOf(currentPid).length() + 14).append("/proc/")
                        .append(currentPid).append("/cmdline").toString();
                // Disk reads are allowed only while the reader is being opened. The finally block
                // restores the previous policy even if opening fails.
                StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                try {
                    bufferedReader = new BufferedReader(new FileReader(path));
                } finally {
                    StrictMode.setThreadPolicy(policy);
                }
                // readLine runs after the old policy has been restored. cmdline separates
                // arguments with NUL characters, and trim removes leading and trailing characters
                // up to space, NUL included. So "app\0" becomes "app", while inner separators
                // stay.
                String line = bufferedReader.readLine();
                // An empty file makes readLine return null. checkNotNull then throws a
                // NullPointerException, which the IOException handler below does not catch.
                Preconditions.checkNotNull(line);
                result = line.trim();
            } catch (IOException e) {
                // An unreadable cmdline leaves the process name null.
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        // Ignored while closing.
                    }
                }
            }
        }
        // A null result is stored too. Because the check at the top treats null as unset, the next
        // call reads the file again, reusing the cached pid.
        processName = result;
        return result;
    }

    /**
     * Swaps keys and values in iteration order. When two keys share a value, the later key wins,
     * but the value keeps its first position: {a=1, b=1, c=2} becomes {1=b, 2=c}.
     */
    public static final Map invertMap(LinkedHashMap map) {
        Iterable<Map.Entry> entrySet = map.entrySet();
        int desiredCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entrySet, 10));
        if (desiredCapacity < 16) {
            desiredCapacity = 16;
        }
        Map<Object, Object> inverted = new LinkedHashMap<>(desiredCapacity);
        for (Map.Entry entry : entrySet) {
            inverted.put(entry.getValue(), entry.getKey());
        }
        return inverted;
    }

    public static final ClassId toUnsignedClassId(ClassId classId) {
        // "U" is prefixed to the short name in package ClassPackages.KOTLIN, so a class named Int becomes UInt.
        return new ClassId(ClassPackages.KOTLIN, Name.identifier("U".concat(classId.getShortClassName().getIdentifier())));
    }

    public static final ClassId toUnsignedArrayClassId(Name name) {
        // Appends the Array short name to name, inside the package of StandardClassIds' Array
        // class id. Example: UInt gives UIntArray.
        ClassId arrayClassId = StandardClassIds.INSTANCE.getArray();
        return new ClassId(arrayClassId.getPackageFqName(), Name.identifier(name.getIdentifier().concat(arrayClassId.getShortClassName().getIdentifier())));
    }

    /**
     * Keeps scopes in their original order, dropping null entries and the
     * MemberScope.Empty.INSTANCE singleton. The singleton test compares identity, not equality.
     */
    public static final SmartList filterNonEmpty(ArrayList scopes) {
        SmartList result = new SmartList();
        for (Object item : scopes) {
            MemberScope value = (MemberScope) item;
            if (value != null && value != MemberScope.Empty.INSTANCE) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Reports the annotation's class id to visitor. Its arguments are walked only if the visitor
     * returns an argument visitor, so a null return skips the whole annotation.
     */
    public static void visitAnnotation(KotlinJvmBinaryClass.AnnotationVisitor visitor, Annotation annotation) {
        Class annotationClass = JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(annotation));
        KotlinJvmBinaryClass.AnnotationArgumentVisitor argumentVisitor = visitor.visitAnnotation(ReflectClassUtilKt.getClassId(annotationClass), new ReflectAnnotationSource(annotation));
        if (argumentVisitor != null) {
            visitAnnotationArguments(argumentVisitor, annotation, annotationClass);
        }
    }

    public static void visitAnnotationArguments(KotlinJvmBinaryClass.AnnotationArgumentVisitor visitor, Annotation annotation, Class cls) {
        try {
            // getDeclaredMethods returns members in no particular order, so the visitor sees
            // argument names in an unspecified order.
            for (Method method : cls.getDeclaredMethods()) {
                Object value;
                try {
                    // Annotation members take no parameters, so they are invoked with a null
                    // argument array. A member that cannot be accessed is skipped, not reported.
                    value = method.invoke(annotation, (Object[]) null);
                } catch (IllegalAccessException e) {
                    continue;
                }
                Name name = Name.identifier(method.getName());
                Class valueClass = value.getClass();
                // The checks run in this order: Class literals first, then the SimpleVisitTypes
                // set, then enums, nested annotations and finally arrays. A value type matching an
                // earlier test never reaches a later one.
                if (valueClass.equals(Class.class)) {
                    visitor.visitClassLiteral(name, classLiteralValueOf((Class) value));
                } else if (SimpleVisitTypes.TYPES.contains(valueClass)) {
                    visitor.visit(name, value);
                } else if (Enum.class.isAssignableFrom(valueClass)) {
                    // Enum constants with bodies are subclasses of the enum type.
                    if (!valueClass.isEnum()) {
                        valueClass = valueClass.getEnclosingClass();
                    }
                    visitor.visitEnum(name, ReflectClassUtilKt.getClassId(valueClass), Name.identifier(((Enum) value).name()));
                } else if (Annotation.class.isAssignableFrom(valueClass)) {
                    // Annotation values obtained through reflection implement their annotation
                    // interface. single throws unless exactly one interface is present.
                    Class annotationType = (Class) ArraysKt.single(valueClass.getInterfaces());
                    KotlinJvmBinaryClass.AnnotationArgumentVisitor nestedVisitor = visitor.visitAnnotation(name, ReflectClassUtilKt.getClassId(annotationType));
                    if (nestedVisitor != null) {
                        visitAnnotationArguments(nestedVisitor, (Annotation) value, annotationType);
                    }
                } else {
                    if (!valueClass.isArray()) {
                        throw new UnsupportedOperationException(
                                "Unsupported annotation argument value (" + valueClass + "): " + value);
                    }
                    KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor arrayVisitor = visitor.visitArray(name);
                    if (arrayVisitor != null) {
                        Class componentType = valueClass.getComponentType();
                        // Enum elements use the class id of the array's component type, so
                        // constants with bodies still report their enum class.
                        if (componentType.isEnum()) {
                            ClassId classId = ReflectClassUtilKt.getClassId(componentType);
                            for (Object element : (Object[]) value) {
                                arrayVisitor.visitEnum(classId, Name.identifier(((Enum) element).name()));
                            }
                        } else if (componentType.equals(Class.class)) {
                            for (Object element : (Object[]) value) {
                                arrayVisitor.visitClassLiteral(classLiteralValueOf((Class) element));
                            }
                        } else if (Annotation.class.isAssignableFrom(componentType)) {
                            for (Object element : (Object[]) value) {
                                // Each nested annotation element gets its own visitor from
                                // arrayVisitor. A null return skips that element only.
                                KotlinJvmBinaryClass.AnnotationArgumentVisitor elementVisitor = arrayVisitor.visitAnnotation(ReflectClassUtilKt.getClassId(componentType));
                                if (elementVisitor != null) {
                                    visitAnnotationArguments(elementVisitor, (Annotation) element, componentType);
                                }
                            }
                        } else {
                            for (Object element : (Object[]) value) {
                                arrayVisitor.visit(element);
                            }
                        }
                        // Each array visitor is ended after its elements, and visitor itself only
                        // after all members.
                        arrayVisitor.visitEnd();
                    }
                }
            }
            // visitEnd is reached only after every member is handled. An exception from any member
            // leaves through the catch below without calling it.
            visitor.visitEnd();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a saveable rail state. The 1 bit of defaults chooses Collapsed, and otherwise it
     * starts Expanded. The animation spec comes from the motion scheme's DefaultSpatial token.
     */
    public static final WideNavigationRailState rememberCollapsibleState(Composer composer, int changedFlags, int defaults) {
        WideNavigationRailValue initialValue;
        if ((defaults & 1) != 0) {
            initialValue = WideNavigationRailValue.Collapsed;
        } else {
            initialValue = WideNavigationRailValue.Expanded;
        }
        FiniteAnimationSpec animationSpec = MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultSpatial, composer, 6);
        Object[] inputs = new Object[0];
        Saver saver = WideNavigationRailStateImpl.Companion.Saver(animationSpec);
        // The factory is rebuilt when initialValue is reported as changed, either by the caller's
        // flags or by composer.changed on its ordinal, or when animationSpec is a different
        // instance.
        boolean changed = ((changedFlags & 0xe ^ 6) > 4 && composer.changed(initialValue.ordinal())
                || (changedFlags & 6) == 4) | composer.changedInstance(animationSpec);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            WideNavigationRailValue value = initialValue;
            // The lambda captures the chosen value and spec. rememberSaveable calls it only when
            // no restored state exists.
            rememberedValue = (Function0) () -> new WideNavigationRailStateImpl(value, animationSpec);
            composer.updateRememberedValue(rememberedValue);
        }
        return (WideNavigationRailState) RememberSaveableKt.rememberSaveable(inputs, (Saver<Object, Object>) saver,
                (Function0<Object>) rememberedValue, composer, 0);
    }

    /**
     * Counts array dimensions first, then maps the element class. Example: int[][] has 2
     * dimensions, becomes IntArray with 1, and String[] becomes kotlin.String with 1.
     */
    public static ClassLiteralValue classLiteralValueOf(Class cls) {
        int dimensions = 0;
        while (cls.isArray()) {
            dimensions++;
            cls = cls.getComponentType();
        }
        if (cls.isPrimitive()) {
            // void maps to Unit's class id, split into parent package and short name.
            if (cls.equals(void.class)) {
                FqName unitName = StandardNames.FqNames.unit.toSafe();
                ClassId classId = new ClassId(unitName.parent(), unitName.shortName());
                return new ClassLiteralValue(classId, dimensions);
            }
            PrimitiveType primitiveType = JvmPrimitiveType.get(cls.getName()).getPrimitiveType();
            if (dimensions > 0) {
                // A primitive array is represented by its array type with one dimension less.
                FqName arrayTypeName = primitiveType.getArrayTypeFqName();
                ClassId classId = new ClassId(arrayTypeName.parent(), arrayTypeName.shortName());
                return new ClassLiteralValue(classId, dimensions - 1);
            }
            FqName typeName = primitiveType.getTypeFqName();
            ClassId classId = new ClassId(typeName.parent(), typeName.shortName());
            return new ClassLiteralValue(classId, dimensions);
        }
        ClassId classId = ReflectClassUtilKt.getClassId(cls);
        // Java classes with a Kotlin counterpart are mapped, so java.lang.String becomes
        // kotlin.String. Unmapped classes keep their own id.
        ClassId mappedClassId = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(classId.asSingleFqName());
        return new ClassLiteralValue(mappedClassId != null ? mappedClassId : classId, dimensions);
    }

    public static final void checkDatabaseNotClosed(RoomDatabase database) {
        // The close barrier refuses blockers once close has begun. Open databases return here,
        // and closed ones throw.
        CloseBarrier barrier = database.getCloseBarrier$room_runtime_release();
        // block and unblock are paired, so a passing check leaves the barrier as it found it.
        if (barrier.block$room_runtime_release()) {
            barrier.unblock$room_runtime_release();
            return;
        }
        Errors.illegalState("Database is closed");
    }

    public static final Object lookupCachedValue(Object key) {
        Object cached = LookupCache.VALUES.get(key);
        // A miss falls back to LookupCache.fallback(key), and that result is not stored in LookupCache.VALUES here.
        if (cached == null) {
            // A key mapped to null behaves the same as a missing key.
            return LookupCache.fallback(key);
        }
        return cached;
    }

    /**
     * T is inferred as an unchecked type at each call site, and the erased cast does nothing. So
     * any Throwable, checked ones included, leaves unchanged. The RuntimeException return type
     * lets callers write throw sneakyThrow(x); it never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
