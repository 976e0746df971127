package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;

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
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AutoBackupUtilsKt {
    public static a62 openInNewIcon;
    public static String processName;
    public static int pid;
    public static Boolean cachedFlag;
    public static ir0 cachedInstance;

    // Bit layout: the upper 32 bits hold the unit type, the lower 32 bits the raw float value.
    public static final long packFloatBits(float f, long TextUnit) {
        // The mask applies only to the float bits, since & binds tighter than |. Without it, a
        // negative float such as -1.0f (raw bits 0xBF800000) would sign-extend to all ones in the
        // upper 32 bits and overwrite the unit type.
        return TextUnit | Float.floatToRawIntBits(f) & 0xffffffffL;
    }

    public static final long packDoubleBits(double d) {
        // 4294967296L is 1L << 32, which puts 1 in the type word. The double is narrowed to float
        // first, so digits beyond float precision are lost.
        return packFloatBits((float) d, 4294967296L);
    }

    public static final long packIntBits(int i) {
        // The int passes through float, so values above 2^24 round: 16777217 is stored as
        // 16777216.
        return packFloatBits(i, 4294967296L);
    }

    public static int getIntProperty(int defaultValue, int defaults, String name) {
        // Bit 8 of defaults raises the upper bound from 2097150 to Integer.MAX_VALUE. The lower
        // bound is 1, so a parsed value always fits the int cast.
        return (int) getLongProperty(name, defaultValue, 1L, (defaults & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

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
        Long parsed = xb5.C(value);
        if (parsed != null) {
            long longValue = parsed;
            // Both bounds are inclusive. A value outside them throws instead of being clamped.
            if (minValue > longValue || longValue > maxValue) {
                throw new IllegalStateException("System property '" + name + "' should be in range " + minValue
                        + ".." + maxValue + ", but is '" + longValue + "'");
            }
            return longValue;
        }
        // An unparseable value goes to rd1.r. If that returns, the result is 0, not defaultValue.
        rd1.r("System property '", name, "' has unrecognized value '", value);
        return 0L;
    }

    public static final mh0 classIdInPackageB(String str) {
        mh0 classId = new mh0(u95.b, yk3.e(str));
        return classId;
    }

    public static final mh0 classIdInPackageC(String str) {
        mh0 classId = new mh0(u95.c, yk3.e(str));
        return classId;
    }

    public static final mh0 classIdInPackageI(String str) {
        mh0 classId = new mh0(u95.i, yk3.e(str));
        return classId;
    }

    public static final mh0 simpleClassId(String str) {
        mh0 classId = new mh0(u95.a, yk3.e(str));
        return classId;
    }

    public static final void AutoBackupSection(nd3 modifier, a62 icon, String title, String summary, boolean enabled,
            String[] entries, String[] entryValues, Set selectedValues, dx1 onValueChange, yy1 composer,
            int changedFlags) {
        composer.a0(1376123294);
        int flags = changedFlags | 6 | (composer.f(icon) ? 32 : 16) | 0x180 | (composer.f(title) ? 2048 : 1024)
                | (composer.f(summary) ? 16384 : 8192) | (composer.g(enabled) ? 131072 : 65536)
                | (composer.h(entries) ? 1048576 : 524288) | (composer.h(entryValues) ? 8388608 : 4194304)
                | (composer.f(selectedValues) ? 67108864 : 33554432)
                | (composer.h(onValueChange) ? 536870912 : 268435456);
        nd3 resultModifier;
        // 0x12492493 keeps bit 0 plus the low bit of every 3-bit parameter group. The second
        // argument is false only when all of them match 0x12492492 (306783378).
        if (composer.Q(flags & 1, (0x12492493 & flags) != 306783378)) {
            boolean entriesChanged = composer.f(entries) | composer.f(entryValues);
            Object rememberedEntries = composer.L();
            vx6 empty = hn0.a;
            // Each L/i0 pair reads or fills one remembered slot in call order. Adding, removing or
            // conditionally skipping a pair changes which stored value every later read gets.
            if (entriesChanged || rememberedEntries == empty) {
                rememberedEntries = uw.m0(entries, entryValues);
                composer.i0(rememberedEntries);
            }
            List entryPairs = (List) rememberedEntries;
            Object[] inputs = new Object[0];
            Object rememberedSave = composer.L();
            if (rememberedSave == empty) {
                rememberedSave = new vc3((byte) 1);
                composer.i0(rememberedSave);
            }
            ox1 save = (ox1) rememberedSave;
            Object rememberedRestore = composer.L();
            if (rememberedRestore == empty) {
                rememberedRestore = new ra3((byte) 5);
                composer.i0(rememberedRestore);
            }
            wo3 saver = fz6.E(save, (dx1) rememberedRestore);
            int selectedFlags = 0xe000000 & flags;
            // 0xe000000 isolates the selectedValues group. 67108864 (0x4000000) is the code set
            // above when composer.f(selectedValues) was true.
            boolean selectedChanged = selectedFlags == 67108864;
            Object rememberedInit = composer.L();
            if (selectedChanged || rememberedInit == empty) {
                rememberedInit = new h0(selectedValues, (byte) 1);
                composer.i0(rememberedInit);
            }
            y75 selectionState = (y75) nc3.q(inputs, saver, (ax1) rememberedInit, composer, 0);
            boolean stateChanged = composer.f(selectionState) | selectedFlags == 67108864;
            Object rememberedDismiss = composer.L();
            if (stateChanged || rememberedDismiss == empty) {
                rememberedDismiss = new fj2(selectionState, selectedValues, (byte) 4);
                composer.i0(rememberedDismiss);
            }
            ax1 onDismiss = (ax1) rememberedDismiss;
            dm0 content = xx0.k0(613042679, new e63(entryPairs, selectionState, (byte) 1), composer);
            // This is the same test for the onValueChange group: 0x70000000 is masked, and
            // 536870912 (0x20000000) is the code set when composer.h(onValueChange) was true.
            boolean confirmChanged = (flags & 0x70000000) == 536870912 | composer.f(selectionState);
            Object rememberedConfirm = composer.L();
            if (confirmChanged || rememberedConfirm == empty) {
                rememberedConfirm = new fj2(onValueChange, selectionState, (byte) 5);
                composer.i0(rememberedConfirm);
            }
            ax1 onConfirm = (ax1) rememberedConfirm;
            int shiftedFlags = flags << 3;
            kd3 defaultModifier = kd3.a;
            // The flags are remapped into the callee's parameter order. Icon stays at 0x70,
            // enabled moves from bits 16-18 down to 7-9 via >> 9, and title and summary move up
            // one 3-bit group via << 3, so title's 2048 becomes 16384. Reordering the callee's
            // parameters means changing these shifts.
            ot6.b(defaultModifier, icon, enabled, null, title, summary, onDismiss, null, false, content, onConfirm,
                    false, composer,
                    0x36000006 | flags & 0x70 | flags >> 9 & 0x380 | 0xc00 | 0xe000 & shiftedFlags
                            | shiftedFlags & 0x70000,
                    0, 6272);
            resultModifier = defaultModifier;
        } else {
            composer.T();
            resultModifier = modifier;
        }
        le4 scope = composer.s();
        if (scope != null) {
            // The restart receives the original changedFlags, not the computed flags, and
            // resultModifier, which is kd3.a whenever the body ran.
            scope.d = new pf3(resultModifier, icon, title, summary, enabled, entries, entryValues, selectedValues,
                    onValueChange, changedFlags);
        }
    }

    public static final void AutoBackupScreen(ApkListViewModel viewModel, dx1 callback, Context context,
            Resources resources, ax1 onLaunched, yy1 composer, int changedFlags) {
        composer.a0(624393162);
        int flags = changedFlags | (composer.h(viewModel) ? 4 : 2) | (composer.h(callback) ? 32 : 16) | 0x480
                | (composer.h(onLaunched) ? 16384 : 8192);
        Resources currentResources;
        Context currentContext;
        // 0x2493 and 9362 (0x2492) apply the same skip test as the section above to this
        // function's five groups.
        if (composer.Q(flags & 1, (flags & 0x2493) != 9362)) {
            composer.V();
            int dirty;
            // When bit 0 of changedFlags is set and composer.y() is false, the context and
            // resources passed in are kept; otherwise both are read through composer.j. Either
            // way, bits 7-12 (0x1f80, the context and resources groups) are cleared from dirty.
            if ((changedFlags & 1) != 0 && !composer.y()) {
                composer.T();
                dirty = flags & ~0x1f80;
                currentContext = context;
                currentResources = resources;
            } else {
                currentContext = (Context) composer.j(oc.b);
                currentResources = (Resources) composer.j(oc.c);
                dirty = flags & ~0x1f80;
            }
            composer.r();
            ph3 uiState = m01.E(viewModel.uiState, composer, 0, 7);
            Object rememberedDerived = composer.L();
            vx6 empty = hn0.a;
            if (rememberedDerived == empty) {
                rememberedDerived = v75.b(new r(uiState, (byte) 25));
                composer.i0(rememberedDerived);
            }
            ja5 derivedState = (ja5) rememberedDerived;
            Object rememberedPowerManager = composer.L();
            if (rememberedPowerManager == empty) {
                // "power" is Context.POWER_SERVICE. The PowerManager is remembered once, so a
                // later context change does not replace it.
                rememberedPowerManager = (PowerManager) currentContext.getSystemService("power");
                composer.i0(rememberedPowerManager);
            }
            PowerManager powerManager = (PowerManager) rememberedPowerManager;
            Object rememberedIgnoring = composer.L();
            if (rememberedIgnoring == empty) {
                // The battery-optimization state is computed once for a fixed package name and
                // then remembered. Within this function, only the launcher callback receives the
                // state holder.
                rememberedIgnoring = co3.p(powerManager.isIgnoringBatteryOptimizations("com.example.apkextractor"));
                composer.i0(rememberedIgnoring);
            }
            ja5 ignoringBatteryOptimizations = (ph3) rememberedIgnoring;
            b14 permissionState;
            // The notification permission only exists from API 33 on.
            if (Build.VERSION.SDK_INT >= 33) {
                composer.Z(-205863894);
                boolean permissionChanged = composer.h(currentContext)
                        | ((dirty & 0xe) == 4 || composer.h(viewModel)) | (dirty & 0x70) == 32
                        | composer.h(currentResources);
                Object rememberedResult = composer.L();
                if (permissionChanged || rememberedResult == empty) {
                    rememberedResult = new ah(currentContext, viewModel, callback, currentResources, (byte) 7);
                    composer.i0(rememberedResult);
                }
                permissionState = fe3.p("android.permission.POST_NOTIFICATIONS", (dx1) rememberedResult, composer);
                composer.q(false);
            } else {
                composer.Z(-205290829);
                composer.q(false);
                // Below API 33, permissionState is null, and both the toggle callback and its
                // change check receive that null.
                permissionState = null;
            }
            g7 contract = new g7((byte) 3);
            boolean contextChanged = composer.h(currentContext);
            Object rememberedLauncherResult = composer.L();
            if (contextChanged || rememberedLauncherResult == empty) {
                rememberedLauncherResult = new sf3(currentContext, ignoringBatteryOptimizations, (byte) 18);
                composer.i0(rememberedLauncherResult);
            }
            c73 launcher = vt6.G(contract, (dx1) rememberedLauncherResult, composer, 0);
            // 0xe000 is the onLaunched group. 16384 is the code set when composer.h(onLaunched)
            // was true, which recreates the effect.
            boolean launchedChanged = (0xe000 & dirty) == 16384;
            Object rememberedEffect = composer.L();
            if (launchedChanged || rememberedEffect == empty) {
                rememberedEffect = new ex4(onLaunched, null);
                composer.i0(rememberedEffect);
            }
            m93.m((ox1) rememberedEffect, composer, fv5.a);
            boolean autoBackupEnabled = ((ly4) uiState.getValue()).e;
            boolean toggleChanged = composer.f(permissionState) | composer.h(currentContext);
            int viewModelFlags = dirty & 0xe;
            boolean toggleOrViewModelChanged = toggleChanged | (viewModelFlags == 4 || composer.h(viewModel));
            Object rememberedToggle = composer.L();
            if (toggleOrViewModelChanged || rememberedToggle == empty) {
                rememberedToggle = new a0(permissionState, currentContext, viewModel, (byte) 27);
                composer.i0(rememberedToggle);
            }
            dx1 onToggle = (dx1) rememberedToggle;
            boolean derivedValue = (Boolean) derivedState.getValue();
            ky4 selection = ((ly4) uiState.getValue()).a;
            Set autoBackupList = ((ly4) uiState.getValue()).f;
            boolean viewModelChanged = viewModelFlags == 4 || composer.h(viewModel);
            Object rememberedSetter = composer.L();
            if (viewModelChanged || rememberedSetter == empty) {
                // The name and JVM descriptor strings describe
                // ApkListViewModel.setAutoBackupList(Set). As plain strings, they are not checked
                // against that method if it is renamed or its signature changes.
                c1 setter = new c1(1, viewModel, ApkListViewModel.class, "setAutoBackupList",
                        "setAutoBackupList(Ljava/util/Set;)V", 0, (byte) 22);
                composer.i0(setter);
                rememberedSetter = setter;
            }
            dx1 setAutoBackupList = (dx1) rememberedSetter;
            boolean ignoring = (Boolean) ignoringBatteryOptimizations.getValue();
            boolean batteryChanged = composer.h(powerManager) | composer.h(launcher);
            Object rememberedBattery = composer.L();
            if (batteryChanged || rememberedBattery == empty) {
                rememberedBattery = new sf3(powerManager, launcher, (byte) 19);
                composer.i0(rememberedBattery);
            }
            hf3.c(autoBackupEnabled, onToggle, derivedValue, selection, autoBackupList, setAutoBackupList, ignoring,
                    (dx1) rememberedBattery, composer, 0);
        } else {
            composer.T();
            currentContext = context;
            currentResources = resources;
        }
        le4 scope = composer.s();
        if (scope != null) {
            // The restart receives currentContext and currentResources, so values read through
            // composer.j are passed on in place of the original arguments.
            scope.d = new mo3(viewModel, callback, currentContext, currentResources, onLaunched, changedFlags,
                    (byte) 2);
        }
    }

    public static final a62 getOpenInNewIcon() {
        a62 icon = openInNewIcon;
        // The icon is built once and cached in a static field. Concurrent first calls may each
        // build one, and the last assignment wins.
        if (icon != null) {
            return icon;
        }
        z52 builder = new z52("AutoMirrored.Filled.OpenInNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
        g85 fill = new g85(nj0.b);
        aq2 path = new aq2();
        path.h(19.0F, 19.0F);
        path.d(5.0F);
        path.k(5.0F);
        path.e(7.0F);
        path.k(3.0F);
        path.d(5.0F);
        path.c(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.l(14.0F);
        path.c(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
        path.e(14.0F);
        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.l(-7.0F);
        path.e(-2.0F);
        path.l(7.0F);
        path.a();
        path.h(14.0F, 3.0F);
        path.l(2.0F);
        path.e(3.59F);
        path.g(-9.83F, 9.83F);
        path.g(1.41F, 1.41F);
        path.f(19.0F, 6.41F);
        path.k(10.0F);
        path.e(2.0F);
        path.k(3.0F);
        path.e(-7.0F);
        path.a();
        z52.a(builder, path.s, fill);
        return openInNewIcon = builder.b();
    }

    public static final void toggleAutoBackupService(Context context, boolean z) {
        boolean running = AutoBackupService.isRunning;
        // The service is started only when it is not running and enabled, and stopped only when it
        // is running and disabled; any other combination does nothing. isRunning is read once
        // before both checks.
        if (!running & z) {
            Intent intent = new Intent(context, AutoBackupService.class);
            intent.setAction("START");
            // A service started with startForegroundService must call startForeground shortly
            // after starting, or the system raises an error for the app.
            context.startForegroundService(intent);
            return;
        }
        if (!z & running) {
            Intent intent = new Intent(context, AutoBackupService.class);
            intent.setAction("STOP");
            // Stopping goes through startService with the "STOP" action, so the service receives
            // the request as a command.
            context.startService(intent);
        }
    }

    public static final yn2 findSerializer(Object obj, yn2... serializers) {
        try {
            try {
                Class[] parameterTypes;
                if (serializers.length == 0) {
                    parameterTypes = new Class[0];
                } else {
                    parameterTypes = new Class[serializers.length];
                    for (int i = 0; i < serializers.length; i++) {
                        parameterTypes[i] = yn2.class;
                    }
                }
                // getDeclaredMethod sees only methods declared on obj's own class, not inherited
                // ones. The method must take exactly one yn2 parameter per serializer passed.
                Object result = obj.getClass()
                        .getDeclaredMethod("serializer", Arrays.copyOf(parameterTypes, parameterTypes.length))
                        .invoke(obj, Arrays.copyOf(serializers, serializers.length));
                if (result instanceof yn2) {
                    return (yn2) result;
                }
            } catch (NoSuchMethodException e) {
                // No generated serializer method: fall through to null.
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    String message = cause.getMessage();
                    // The rewrapped exception keeps the cause but prefers the cause's message,
                    // falling back to the wrapper's message when the cause has none.
                    throw new InvocationTargetException(cause, message == null ? e.getMessage() : message);
                }
                throw e;
            }
            return null;
        } catch (Throwable thrown) {
            // Every other failure, including the rewrapped InvocationTargetException and
            // IllegalAccessException, leaves as unchecked. Only a missing method or a non-yn2
            // result gives null.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Empty additions return target as it is, even when null. A null target returns the additions
     * collection itself. A LinkedHashSet target is changed in place. Anything else is copied into
     * a new LinkedHashSet, which drops duplicates and keeps first-seen order.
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

    public static ps5 createModuleData(ArrayList list, ps5 parent, co2 container, ClassLoader classLoader) {
        ArrayList descriptors = new ArrayList<>(ij0.g0(list, 10));
        for (lq2 proto : (ArrayList<lq2>) list) {
            lg4 owner;
            if (container instanceof lg4) {
                owner = (lg4) container;
            } else {
                owner = null;
            }
            co2 declaringContainer;
            if (owner == null || (declaringContainer = ng4.Z(owner)) == null) {
                declaringContainer = container;
            }
            String name = proto.b;
            ho2 variance = nc.K(proto.d);
            dy.B.N(dy.a[54], proto);
            descriptors.add(new bo2(null, declaringContainer, name, variance));
        }
        ww indexed = hj0.c1(list);
        int expectedSize = l83.W(ij0.g0(indexed, 10));
        int capacity = expectedSize < 16 ? 16 : expectedSize;
        Map descriptorsById = new LinkedHashMap<>(capacity);
        Iterator iterator = indexed.iterator();
        while (true) {
            kd1 indexingIterator = (kd1) iterator;
            if (!indexingIterator.t.hasNext()) {
                break;
            }
            q72 entry = (q72) indexingIterator.next();
            // entry.a can index descriptors because both follow list order. A repeated c value
            // keeps the descriptor of its last occurrence.
            descriptorsById.put(((lq2) entry.b).c, descriptors.get(entry.a));
        }
        // result is built before any bounds are set, so bound resolution can look up parameters of
        // this same list through it. Each descriptor's y is filled afterwards.
        ps5 result = new ps5(descriptors, descriptorsById, parent);
        Iterator descriptorIterator = descriptors.iterator();
        int position = 0;
        while (descriptorIterator.hasNext()) {
            int nextPosition = position + 1;
            bo2 descriptor = (bo2) descriptorIterator.next();
            ArrayList upperBounds = ((lq2) list.get(position)).e;
            ArrayList bounds = new ArrayList<>(ij0.g0(upperBounds, 10));
            List resolvedBounds = bounds;
            for (jq2 bound : (ArrayList<jq2>) upperBounds) {
                bounds.add(nc.J(bound, classLoader, result, null, 8));
            }
            // An empty upper-bound list is replaced by a one-element list built from v95.b.
            if (bounds.isEmpty()) {
                resolvedBounds = ri6.J(v95.b);
            }
            descriptor.y = resolvedBounds;
            position = nextPosition;
        }
        return result;
    }

    public static String getProcessName() {
        String name = processName;
        if (name != null) {
            return name;
        }
        // Application.getProcessName exists from API 28 on.
        if (Build.VERSION.SDK_INT >= 28) {
            return processName = Application.getProcessName();
        }
        int currentPid = pid;
        // A pid of 0 means it has not been read yet.
        if (currentPid == 0) {
            currentPid = android.os.Process.myPid();
            pid = currentPid;
        }
        String result = null;
        if (currentPid > 0) {
            BufferedReader bufferedReader = null;
            try {
                // 14 is the length of "/proc/" (6) plus "/cmdline" (8), so pid 1234 gives an
                // 18-character path.
                String path = new StringBuilder(String.valueOf(currentPid).length() + 14).append("/proc/")
                        .append(currentPid).append("/cmdline").toString();
                // Disk reads are allowed only while opening the file. The previous policy is
                // restored even if opening fails.
                StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                try {
                    bufferedReader = new BufferedReader(new FileReader(path));
                } finally {
                    StrictMode.setThreadPolicy(policy);
                }
                String line = bufferedReader.readLine();
                qm3.j(line);
                // cmdline separates arguments with NUL, not newline, so readLine returns them all.
                // trim removes the trailing NULs because it strips every char up to U+0020.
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
        // A failed read caches null, which the check at the top does not treat as cached, so the
        // next call reads again.
        processName = result;
        return result;
    }

    public static final void invertMap(LinkedHashMap linkedHashMap) {
        Iterable<Map.Entry> entrySet = linkedHashMap.entrySet();
        int desiredCapacity = l83.W(ij0.g0(entrySet, 10));
        if (desiredCapacity < 16) {
            desiredCapacity = 16;
        }
        Map<Object, Object> inverted = new LinkedHashMap<>(desiredCapacity);
        for (Map.Entry entry : entrySet) {
            Object key = entry.getKey();
            inverted.put(entry.getValue(), key);
        }
    }

    public static final mh0 toUnsignedClassId(mh0 classId) {
        // "U" is prefixed to the short name in package u95.a, so a class named Int becomes UInt.
        return new mh0(u95.a, yk3.e("U".concat(classId.f().c())));
    }

    public static final mh0 toUnsignedArrayClassId(yk3 name) {
        mh0 arrayClassId = u95.m;
        return new mh0(arrayClassId.a, yk3.e(name.c().concat(arrayClassId.f().c())));
    }

    public static final j65 filterNonEmpty(ArrayList arrayList) {
        j65 result = new j65();
        for (Object item : arrayList) {
            la3 value = (la3) item;
            if (value != null && value != ka3.b) {
                result.add(item);
            }
        }
        return result;
    }

    public static void visitAnnotation(gr2 visitor, Annotation annotation) {
        Class annotationClass = av0.v(av0.u(annotation));
        er2 argumentVisitor = visitor.p(jf4.a(annotationClass), new hf4(annotation));
        if (argumentVisitor != null) {
            visitAnnotationArguments(argumentVisitor, annotation, annotationClass);
        }
    }

    public static void visitAnnotationArguments(er2 er2Var, Annotation annotation, Class cls) {
        try {
            for (Method method : cls.getDeclaredMethods()) {
                Object returnType;
                try {
                    // Annotation elements take no arguments, hence the null argument array.
                    // Members that cannot be accessed are skipped.
                    returnType = method.invoke(annotation, (Object[]) null);
                } catch (IllegalAccessException e) {
                    continue;
                }
                yk3 name = yk3.e(method.getName());
                Class valueClass = returnType.getClass();
                if (valueClass.equals(Class.class)) {
                    er2Var.f(name, toArrayClassId((Class) returnType));
                } else if (sg4.a.contains(valueClass)) {
                    er2Var.i(name, returnType);
                } else if (Enum.class.isAssignableFrom(valueClass)) {
                    // Enum constants with bodies are subclasses of the enum type.
                    if (!valueClass.isEnum()) {
                        valueClass = valueClass.getEnclosingClass();
                    }
                    er2Var.h(name, jf4.a(valueClass), yk3.e(((Enum) returnType).name()));
                } else if (Annotation.class.isAssignableFrom(valueClass)) {
                    // Annotation values are runtime proxies, so the annotation type is taken from
                    // the interfaces they implement.
                    Class annotationType = (Class) uw.g0(valueClass.getInterfaces());
                    er2 nestedVisitor = er2Var.l(jf4.a(annotationType), name);
                    if (nestedVisitor != null) {
                        visitAnnotationArguments(nestedVisitor, (Annotation) returnType, annotationType);
                    }
                } else {
                    if (!valueClass.isArray()) {
                        throw new UnsupportedOperationException(
                                "Unsupported annotation argument value (" + valueClass + "): " + returnType);
                    }
                    fr2 arrayVisitor = er2Var.g(name);
                    if (arrayVisitor != null) {
                        Class componentType = valueClass.getComponentType();
                        if (componentType.isEnum()) {
                            mh0 classId = jf4.a(componentType);
                            for (Object element : (Object[]) returnType) {
                                arrayVisitor.d(classId, yk3.e(((Enum) element).name()));
                            }
                        } else if (componentType.equals(Class.class)) {
                            for (Object element : (Object[]) returnType) {
                                arrayVisitor.s(toArrayClassId((Class) element));
                            }
                        } else if (Annotation.class.isAssignableFrom(componentType)) {
                            for (Object element : (Object[]) returnType) {
                                er2 elementVisitor = arrayVisitor.e(jf4.a(componentType));
                                if (elementVisitor != null) {
                                    visitAnnotationArguments(elementVisitor, (Annotation) element, componentType);
                                }
                            }
                        } else {
                            for (Object element : (Object[]) returnType) {
                                arrayVisitor.m(element);
                            }
                        }
                        // Each array visitor is ended after its elements, and er2Var itself only
                        // after all members.
                        arrayVisitor.b();
                    }
                }
            }
            er2Var.b();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final v26 rememberCollapsibleState(yy1 composer, int changedFlags, int defaults) {
        w26 initialValue;
        // Bit 0 of defaults selects Collapsed; otherwise the state starts Expanded.
        if ((defaults & 1) != 0) {
            initialValue = w26.Collapsed;
        } else {
            initialValue = w26.Expanded;
        }
        cn1 animationSpec = qe3.s(0, composer);
        Object[] inputs = new Object[0];
        wt4 save = new wt4((byte) 20);
        by5 restore = new by5(animationSpec);
        wo3 saver = new wo3(save, restore, (byte) 10);
        boolean changed = ((changedFlags & 0xe ^ 6) > 4 && composer.d(initialValue.ordinal())
                || (changedFlags & 6) == 4) | composer.h(animationSpec);
        Object rememberedValue = composer.L();
        if (changed || rememberedValue == hn0.a) {
            rememberedValue = new ou4(initialValue, animationSpec);
            composer.i0(rememberedValue);
        }
        return (v26) nc3.q(inputs, saver, (ax1) rememberedValue, composer, 0);
    }

    public static ph0 toArrayClassId(Class cls) {
        int dimensions = 0;
        // Array dimensions are stripped first. int[][] gives int with dimensions 2, which becomes
        // the primitive array type with dimensions 1; String[][] gives String with 2.
        while (cls.isArray()) {
            dimensions++;
            cls = cls.getComponentType();
        }
        if (cls.isPrimitive()) {
            if (cls.equals(void.class)) {
                dv1 unitName = x95.d.i();
                mh0 classId = new mh0(unitName.b(), unitName.a.g());
                return new ph0(classId, dimensions);
            }
            b74 primitiveType = hl2.b(cls.getName()).c();
            if (dimensions > 0) {
                // A primitive array is represented by its array type with one dimension less.
                dv1 arrayTypeName = (dv1) primitiveType.v.getValue();
                mh0 classId = new mh0(arrayTypeName.b(), arrayTypeName.a.g());
                return new ph0(classId, dimensions - 1);
            }
            dv1 typeName = (dv1) primitiveType.u.getValue();
            mh0 classId = new mh0(typeName.b(), typeName.a.g());
            return new ph0(classId, dimensions);
        }
        mh0 classId = jf4.a(cls);
        mh0 mappedClassId = mh2.g(classId.a());
        return new ph0(mappedClassId != null ? mappedClassId : classId, dimensions);
    }

    public static final void checkDatabaseNotClosed(ol4 database) {
        // A true flag means closed. Open databases return here, and closed ones reach p4.a.
        if (!((AtomicBoolean) database.g.v).get()) {
            return;
        }
        p4.a("Database is closed");
    }

    public static final q61 lookupCachedValue(u6 key) {
        q61 cached = (q61) gg2.d.get(key);
        // A miss falls back to r61.g(key), and that result is not stored in gg2.d here.
        if (cached == null) {
            return r61.g(key);
        }
        return cached;
    }

    /**
     * The cast to T is erased, so checked exceptions pass through unwrapped. The RuntimeException
     * return type lets callers write "throw sneakyThrow(t)" so their path counts as ending in a
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
