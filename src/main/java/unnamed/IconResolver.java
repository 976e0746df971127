/*
 * Collects many small, unrelated behaviours behind one class whose instances differ only by a byte
 * variant, set once at construction. Instance methods cover word-boundary lookup, space-between
 * arrangement, window bounds read by reflection, empty declaration-part providers, no-op disposal
 * and cancellation, a zero velocity curve, and insertion of saved_apks rows. Static helpers filter
 * app lists by kind, build JVM descriptors, compose export file names and create a DataStore.
 * areEquivalent and areTypeParametersEquivalent call each other, and areEquivalent also uses
 * singleSource. TextFieldContent resolves a default shape, colors and padding, caching the colors
 * on the ColorScheme, before handing rendering to TextFieldLayout.render.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataMigrationInitializer;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.FileStorage;
import androidx.datastore.core.Serializer;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import branerex.apkextractor.autoBackup.AutoBackupService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DisposableHandle;

public final class IconResolver implements SpacedArrangement, WindowBoundsHelper, BoundaryFunction, ClassPartsProvider, DeclarationFilter, DisposableHandle, Cancellable, VelocityCurve {
    public static final IconResolver VARIANT_1 = new IconResolver((byte) 1);
    public static final IconResolver VARIANT_2 = new IconResolver((byte) 2);
    public static final IconResolver VARIANT_3 = new IconResolver((byte) 3);
    public static final IndexedSingleton INDEXED_0 = new IndexedSingleton(0);
    public static final IndexedSingleton INDEXED_1 = new IndexedSingleton(1);
    public static final IndexedSingleton INDEXED_2 = new IndexedSingleton(2);
    public static final IconResolver VARIANT_5 = new IconResolver((byte) 5);
    public static final IconResolver VARIANT_6 = new IconResolver((byte) 6);
    public static final IconResolver VARIANT_7 = new IconResolver((byte) 7);
    public static final IconResolver VARIANT_9 = new IconResolver((byte) 9);
    public static final IconResolver VARIANT_10 = new IconResolver((byte) 10);
    public static final IconResolver VARIANT_12 = new IconResolver((byte) 12);
    public static final IconResolver VARIANT_13 = new IconResolver((byte) 13);
    public static final IconResolver VARIANT_14 = new IconResolver((byte) 14);
    public static final IconResolver VARIANT_15 = new IconResolver((byte) 15);
    public static final NamedCapability PACKAGE_VIEW_DESCRIPTOR_FACTORY = new NamedCapability("PackageViewDescriptorFactory", (byte) 4);
    public static final IconResolver VARIANT_16 = new IconResolver((byte) 16);
    public static final IconResolver VARIANT_18 = new IconResolver((byte) 18);
    public static final IconResolver VARIANT_19 = new IconResolver((byte) 19);
    public static final IconResolver VARIANT_20 = new IconResolver((byte) 20);
    public static final IconResolver VARIANT_21 = new IconResolver((byte) 21);
    public static final IconResolver VARIANT_22 = new IconResolver((byte) 22);
    public static final DefaultHandler DEFAULT_HANDLER = new DefaultHandler();
    /**
     * Only toString reads this; it returns a label only for 27, and every other value falls back
     * to Object's default text.
     */
    public final byte variant;

    public IconResolver(byte variant) {
        this.variant = variant;
    }

    @Override
    public final float getSpacing() {
        // Always zero: space-between placement takes its gaps from leftover room, not from a fixed
        // spacing.
        return 0.0f;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Collection getSupertypes(ClassDecl classDecl) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final long getBoundary(SharedReader reader, int offset) {
        // The reader's delegate must be a TextLayoutResult, or this cast throws; the plain text
        // comes from the layout input, so spans play no part.
        String text = ((TextLayoutResult) reader.delegate).getLayoutInput().getText().getText();
        // wordStart and wordEnd are both computed at the same offset, and TextRange packs the two
        // into a single long.
        return TextRangeKt.TextRange(TextBreaks.wordStart(text, offset), TextBreaks.wordEnd(text, offset));
    }

    @Override
    public final Collection getFunctionNames(ClassDecl classDecl) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        // This overload has no layout direction, so it always passes reverse=false and places
        // items from the start edge.
        Arrangement.INSTANCE.placeSpaceBetween$foundation_layout(totalSize, sizes, outPositions, false);
    }

    @Override
    public final Rect computeWindowBounds(Activity activity) {
        try {
            Class<Configuration> configClass = Configuration.class;
            Configuration configuration = activity.getResources().getConfiguration();
            try {
                // windowConfiguration is a hidden Configuration field that the public API does not
                // expose, so it is reached by reflection and opened with setAccessible.
                Field declaredField = configClass.getDeclaredField("windowConfiguration");
                declaredField.setAccessible(true);
                Object windowConfiguration = declaredField.get(configuration);
                Class<?> windowConfigurationClass = windowConfiguration.getClass();
                Object bounds = windowConfigurationClass.getDeclaredMethod("getBounds", new Class[0]).invoke(windowConfiguration, new Object[0]);
                // Acts as a null check: a null result from getBounds throws here instead of being
                // passed to the Rect constructor.
                bounds.getClass();
                // Copies the bounds into a new Rect, so the caller never holds the framework's own
                // object.
                return new Rect((Rect) bounds);
            } catch (Exception e) {
                // Only the four reflection failures lead to the fallback; any other exception is
                // rethrown unchanged.
                if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                    throw e;
                }
                WindowBoundsHelper.COMPANION.getClass();
                Log.w(WindowMetricsLog.TAG, e);
                // When the hidden field or method cannot be used, the warning is logged and the
                // legacy calculator supplies the bounds.
                return BoundsCalculators.LEGACY.computeWindowBounds(activity);
            }
        } catch (Throwable thrown) {
            // The method declares no checked exceptions, so sneakyThrow passes any throwable on
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Only Ltr places items in order; any other direction passes reverse=true, which mirrors
        // the positions.
        if (layoutDirection == LayoutDirection.Ltr) {
            Arrangement.INSTANCE.placeSpaceBetween$foundation_layout(totalSize, sizes, outPositions, false);
        } else {
            Arrangement.INSTANCE.placeSpaceBetween$foundation_layout(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public final Collection getFunctions(Identifier name, ClassDecl classDecl) {
        // getClass serves only as a null check, so a null classDecl throws NullPointerException
        // before the empty list is returned.
        classDecl.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final float velocityAt(float first, float second, long time) {
        // Returns zero for any input, so this curve never produces motion; durationFor below
        // likewise reports zero time.
        return 0.0f;
    }

    @Override
    public final Collection getConstructors(ClassDecl classDecl) {
        classDecl.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isFunctionAvailable(ClassDecl classDecl, FunctionDecl function) {
        classDecl.getClass();
        // Every function counts as available; classDecl is only checked for null.
        return true;
    }

    @Override
    public final long durationFor(float value) {
        return 0L;
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            case 27:
                return "Arrangement#SpaceBetween";
            default:
                return super.toString();
        }
    }

    public IconResolver(SettingsStore settingsStore) {
        // The settingsStore argument is not read; this constructor only sets variant 26.
        this.variant = 26;
    }

    // Walks through members of kind 2 as long as each has exactly one overridden member.
    public static SourceElementInfo singleSource(CallableDecl callable) {
        // A callable that is not a CallableMemberDecl, or whose kind ordinal is not 2, ends the
        // walk, and its own source is returned.
        while (true) {
            if (!(callable instanceof CallableMemberDecl)) {
                break;
            }
            CallableMemberDecl member = (CallableMemberDecl) callable;
            if (member.getKindOrdinal() != 2) {
                break;
            }
            Collection overridden = member.getOverridden();
            overridden.getClass();
            // singleOrNull gives null when there are no overridden members or more than one. For
            // example, a kind-2 member overriding exactly one non-kind-2 member yields that
            // member's source, while two overridden members yield null.
            callable = (CallableMemberDecl) CollectionsKt.singleOrNull((Iterable) overridden);
            if (callable == null) {
                return null;
            }
        }
        return callable.getSource();
    }

    public static <T> ArrayList<T> filterByType(List<? extends T> list, boolean includeVideos, boolean includePhotos, boolean includeAudio) {
        // Throws NullPointerException on a null list; with all three flags false the result is
        // empty.
        list.getClass();
        ArrayList<T> result = new ArrayList<T>();
        // Results are grouped by flag: first the UpdatedSystemApp items, then SystemApp, then
        // UserApp, each group keeping input order. An item that is an instance of more than one
        // checked type is added once per matching enabled flag.
        if (includeVideos) {
            ArrayList videos = new ArrayList();
            for (Object item : list) {
                if (item instanceof UpdatedSystemApp) {
                    videos.add(item);
                }
            }
            result.addAll(videos);
        }
        if (includePhotos) {
            ArrayList photos = new ArrayList();
            for (Object item : list) {
                if (item instanceof SystemApp) {
                    photos.add(item);
                }
            }
            result.addAll(photos);
        }
        if (includeAudio) {
            ArrayList audio = new ArrayList();
            for (Object item : list) {
                if (item instanceof UserApp) {
                    audio.add(item);
                }
            }
            result.addAll(audio);
        }
        return result;
    }

    // Builds the JVM descriptor string of a type.
    public static String descriptorOf(JvmTypeInfo type) {
        type.getClass();
        // Arrays recurse on their element type with one "[" per level, so a two-dimensional array
        // begins with "[[" and ends with its element's descriptor.
        if (type instanceof ArrayJvmType) {
            StringBuilder sb = new StringBuilder("[");
            sb.append(descriptorOf(((ArrayJvmType) type).elementType));
            return sb.toString();
        } else if (type instanceof PrimitiveJvmType) {
            PrimitiveKind primitive = ((PrimitiveJvmType) type).primitive;
            // A primitive with no kind stands for void and gives "V".
            if (primitive == null) {
                return "V";
            }
            return primitive.descriptor;
        } else if (!(type instanceof ObjectJvmType)) {
            // Any other JvmTypeInfo subtype is rejected, because the three branches above are
            // meant to cover every case.
            throw new NoWhenBranchMatchedException();
        } else {
            StringBuilder sb = new StringBuilder("L");
            // Object types wrap their internal name in "L" and ";", so the internal name
            // java/lang/String gives "Ljava/lang/String;".
            return sb.append(((ObjectJvmType) type).internalName).append(';').toString();
        }
    }

    public static String buildFileName(PackageManager packageManager, PackageInfo packageInfo, Set fields, char separator) {
        CharSequence text;
        packageManager.getClass();
        packageInfo.getClass();
        fields.getClass();
        PackageItemInfo applicationInfo = packageInfo.applicationInfo;
        // Falls back to the package name when there is no applicationInfo or when loadLabel
        // returns null.
        if (applicationInfo == null || (text = applicationInfo.loadLabel(packageManager)) == null) {
            text = packageInfo.packageName;
        }
        // With no fields selected, the result is just the label, and the value map below is never
        // built.
        if (fields.isEmpty()) {
            return text.toString();
        }
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair("name", text);
        pairs[1] = new Pair("package", packageInfo.packageName);
        String versionName = packageInfo.versionName;
        pairs[2] = new Pair("version_name", versionName);
        // The version number gets a "v" prefix, and the date-time uses the default locale's format
        // at the moment of the call, so two calls can produce different names.
        pairs[3] = new Pair("version_number", "v" + PackageUtils.getVersionCode(packageInfo));
        pairs[4] = new Pair("datetime", DateFormat.getDateTimeInstance().format(new Date()));
        Map values = MapsKt.mapOf(pairs);
        Iterable orderedFields = fields;
        try {
            // Fields are put into the comparator's order; if sorting throws
            // IllegalArgumentException, the set's own iteration order is kept instead.
            orderedFields = CollectionsKt.sortedWith((Iterable) fields, new ElementComparator((byte) 25));
        } catch (IllegalArgumentException ignored) {
            // Keeps the original order when sorting fails.
        }
        StringBuilder builder = new StringBuilder();
        // Each field is mapped through the value map, with the separator placed only between
        // entries and an empty prefix and postfix, so two fields yield exactly one separator; a
        // limit of -1 means nothing is truncated.
        CollectionsKt.joinTo(orderedFields, builder, String.valueOf(separator), "", "", -1, "...", new TaggedFunction(values, (byte) 11));
        return builder.toString();
    }

    public static DataStoreImpl createDataStore(Serializer serializer, CorruptionHandler corruptionHandler, CoroutineContext context, Function0 produceFile) {
        EmptyList empty = EmptyList.INSTANCE;
        try {
            // Whether this native library loads decides which coordinator the file storage uses.
            System.loadLibrary("datastore_shared_counter");
        } catch (UnsatisfiedLinkError | SecurityException e) {
            // Uses another coordinator when the native library cannot be loaded.
            FileStorage storage = new FileStorage(serializer, new CoordinatorFactory((byte) 25), produceFile);
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
            scope.getClass();
            // Both operands are the same empty list, so the migration initializer receives no
            // migrations.
            List migrations = CollectionsKt.plus((Collection) empty, (Iterable) empty);
            List initTasks = CollectionsKt.listOf(DataMigrationInitializer.Companion.getInitializer(migrations));
            return new DataStoreImpl(storage, initTasks, corruptionHandler, scope);
        }
        // With the library loaded, storage is coordinated through a producer bound to the given
        // context; apart from that, this path builds the store exactly like the fallback above.
        FileStorage storage = new FileStorage(serializer, new ContextBoundProducer(context, (byte) 12), produceFile);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        scope.getClass();
        List migrations = CollectionsKt.plus((Collection) empty, (Iterable) empty);
        List initTasks = CollectionsKt.listOf(DataMigrationInitializer.Companion.getInitializer(migrations));
        return new DataStoreImpl(storage, initTasks, corruptionHandler, scope);
    }

    public final void TextFieldContent(String text, Function2 onValueChange, Modifier modifier, Function2 label, Function2 placeholder, Function2 leadingContent, Shape shape, TextFieldColors colors, PaddingValues contentPadding, Function2 trailingContent, Composer composer, int changed) {
        VisualTransformation noTransformation = VisualTransformation.Companion.getNone();
        // The group key and the restart scope ended at the bottom must pair up; each early-return
        // path also ends with skipToGroupEnd so the group stays balanced.
        composer.startRestartGroup(1806980801);
        int dirty;
        // Each parameter has a 3-bit slot in changed. When a slot is 0, the caller has given no
        // information, so the composer compares the value and sets the slot to changed (4 in the
        // first slot) or same (2).
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The two constant true values are still compared, so their slots carry a real changed
            // or same result.
            dirty |= composer.changed(true) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(true) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(noTransformation) ? 16384 : 8192;
        }
        int flags = ((0x30000 & changed) == 0 ? dirty | (composer.changed(modifier) ? 131072 : 65536) : dirty) | 0xd80000;
        if ((0x6000000 & changed) == 0) {
            flags |= composer.changedInstance(label) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            flags |= composer.changedInstance(placeholder) ? 536870912 : 268435456;
        }
        Shape resolvedShape;
        PaddingValues resolvedPadding;
        TextFieldColors resolvedColors;
        // The body runs only when some slot reports changed or recomposition is forced; otherwise
        // the else branch skips the group and reuses the passed values.
        if (composer.shouldExecute((0x12492493 & flags) != 306783378, flags & 1)) {
            composer.startDefaults();
            // When the caller marks the defaults as already applied and they are still valid,
            // default computation is skipped, and the given shape, colors and padding are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedColors = colors;
                resolvedPadding = contentPadding;
            } else {
                // Otherwise the shape, colors and padding all take defaults, replacing whatever
                // the caller passed for them.
                Shape defaultShape = ShapeTokens.shapeFor(5, composer);
                ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
                TextSelectionColors selectionColors = (TextSelectionColors) composer.consume(TextSelectionColorsKt.getLocalTextSelectionColors());
                shape = defaultShape;
                TextFieldColors cached = colorScheme.getDefaultTextFieldColorsCached$material3();
                if (cached != null) {
                    // The cached colors are reused only when their selection colors match the
                    // current local ones.
                    if (Intrinsics.areEqual(cached.getTextSelectionColors(), selectionColors)) {
                        resolvedColors = cached;
                    } else {
                        // A null local selection keeps the cached selection colors; the adjusted
                        // copy is stored back so the next call can reuse it.
                        TextSelectionColors mergedSelection = selectionColors == null ? cached.getTextSelectionColors() : selectionColors;
                        resolvedColors = TextFieldLayout.withSelectionColors(cached, mergedSelection);
                        colorScheme.setDefaultTextFieldColorsCached$material3(resolvedColors);
                    }
                } else {
                    // With no cache, the full color set is built from scheme tokens, with the
                    // disabled variants at 38% alpha, and then stored on the scheme.
                    resolvedColors = TextFieldLayout.colors(ColorTokens.fromToken(colorScheme, 17), ColorTokens.fromToken(colorScheme, 17), TextFieldLayout.withAlpha(0.38f, ColorTokens.fromToken(colorScheme, 17)), ColorTokens.fromToken(colorScheme, 17), ColorTokens.fromToken(colorScheme, 38),
                            ColorTokens.fromToken(colorScheme, 38), ColorTokens.fromToken(colorScheme, 38), ColorTokens.fromToken(colorScheme, 38), ColorTokens.fromToken(colorScheme, 25), ColorTokens.fromToken(colorScheme, 1), selectionColors, ColorTokens.fromToken(colorScheme, 25),
                            ColorTokens.fromToken(colorScheme, 18), TextFieldLayout.withAlpha(0.38f, ColorTokens.fromToken(colorScheme, 17)), ColorTokens.fromToken(colorScheme, 1), ColorTokens.fromToken(colorScheme, 18), ColorTokens.fromToken(colorScheme, 18),
                            TextFieldLayout.withAlpha(0.38f, ColorTokens.fromToken(colorScheme, 17)), ColorTokens.fromToken(colorScheme, 18), ColorTokens.fromToken(colorScheme, 18), ColorTokens.fromToken(colorScheme, 18),
                            TextFieldLayout.withAlpha(0.38f, ColorTokens.fromToken(colorScheme, 17)), ColorTokens.fromToken(colorScheme, 1), ColorTokens.fromToken(colorScheme, 25), ColorTokens.fromToken(colorScheme, 18),
                            TextFieldLayout.withAlpha(0.38f, ColorTokens.fromToken(colorScheme, 17)), ColorTokens.fromToken(colorScheme, 1), ColorTokens.fromToken(colorScheme, 18), ColorTokens.fromToken(colorScheme, 18),
                            TextFieldLayout.withAlpha(0.38f, ColorTokens.fromToken(colorScheme, 17)), ColorTokens.fromToken(colorScheme, 18), ColorTokens.fromToken(colorScheme, 18), ColorTokens.fromToken(colorScheme, 18),
                            TextFieldLayout.withAlpha(0.38f, ColorTokens.fromToken(colorScheme, 17)), ColorTokens.fromToken(colorScheme, 1), ColorTokens.fromToken(colorScheme, 18), ColorTokens.fromToken(colorScheme, 18),
                            TextFieldLayout.withAlpha(0.38f, ColorTokens.fromToken(colorScheme, 18)), ColorTokens.fromToken(colorScheme, 18), ColorTokens.fromToken(colorScheme, 18), ColorTokens.fromToken(colorScheme, 18),
                            TextFieldLayout.withAlpha(0.38f, ColorTokens.fromToken(colorScheme, 18)), ColorTokens.fromToken(colorScheme, 18));
                    colorScheme.setDefaultTextFieldColorsCached$material3(resolvedColors);
                }
                // The default padding is 16 on every side.
                resolvedPadding = TextFieldLayout.paddingValues(16.0f, 16.0f, 16.0f, 16.0f);
            }
            resolvedShape = shape;
            composer.endDefaults();
            // The remembered text is rebuilt when the text slot reads changed (4) or the
            // transformation slot reads changed (16384).
            int invalid = ((flags & 0xe) == 4 ? 1 : 0) | ((flags & 0xe000) == 16384 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            // The Empty sentinel means nothing has been remembered yet, so the first composition
            // always builds the value.
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                AnnotatedString richText = new AnnotatedString(text, CollectionsKt.emptyList(), CollectionsKt.emptyList());
                // Wraps the plain text with no spans and an identity offset mapping, so cursor
                // positions map one to one.
                remembered = new TransformedText(richText, OffsetMapping.Companion.getIdentity());
                composer.updateRememberedValue(remembered);
            }
            String currentText = ((TransformedText) remembered).getText().getText();
            VisualTransformation transform = VisualTransformation.Companion.getNone();
            // This empty replace group keeps the group structure the same on every pass through
            // this path.
            composer.startReplaceGroup(-1353189719);
            composer.endReplaceGroup();
            int shifted = flags >> 12;
            // The flag words are re-packed into the slot layout render expects, so render can skip
            // work on its own.
            TextFieldLayout.render(currentText, onValueChange, transform, null, label, placeholder, leadingContent, modifier, resolvedPadding, resolvedColors, trailingContent, composer,
                    flags & 0x70 | 0xe000 & shifted | 0x70000 & shifted | 0x36d80000,
                    flags >> 9 & 0xe | flags >> 3 & 0x70 | shifted & 0x380 | flags >> 6 & 0x1c00 | 0x180000);
        } else {
            // When skipped, the previously passed values are kept for the restart lambda.
            composer.skipToGroupEnd();
            resolvedShape = shape;
            resolvedColors = colors;
            resolvedPadding = contentPadding;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter captures the resolved values, so a recomposition of this scope calls
            // the function again with the same arguments and change mask.
            scope.updateScope(new TextFieldRestarter(this, text, onValueChange, modifier, label, placeholder, leadingContent, resolvedShape, resolvedColors, resolvedPadding, trailingContent, changed));
        }
    }

    public static boolean isEnabledAndNotRunning(boolean enabled) {
        // The non-short-circuit & always reads the service flag; the result is true only when
        // enabled is true and the service is not marked running.
        return enabled & (!AutoBackupService.isRunning);
    }

    public final boolean areEquivalent(DeclarationNode first, DeclarationNode second, boolean allowCopies) {
        if ((first instanceof ClassDecl) && (second instanceof ClassDecl)) {
            // Classes are equivalent when their type constructors are equal.
            return Intrinsics.areEqual(((ClassDecl) first).getTypeConstructor(), ((ClassDecl) second).getTypeConstructor());
        } else if ((first instanceof TypeParameterDecl) && (second instanceof TypeParameterDecl)) {
            // Type parameters are compared through their owners;
            // LambdaInstances.CALLABLES_NOT_EQUIVALENT is the callback used when an owner is a
            // callable.
            return areTypeParametersEquivalent((TypeParameterDecl) first, (TypeParameterDecl) second, allowCopies, LambdaInstances.CALLABLES_NOT_EQUIVALENT);
        } else {
            if ((first instanceof CallableDecl) && (second instanceof CallableDecl)) {
                CallableDecl firstCallable = (CallableDecl) first;
                CallableDecl secondCallable = (CallableDecl) second;
                // Identical callables are equivalent straight away; otherwise the name, the expect
                // flag, the owners, the source and locality are all checked.
                if (firstCallable.equals(secondCallable)) {
                    return true;
                }
                // Callables with the same owner pass this check only when allowCopies is set and
                // both resolve to the same singleSource; local callables never pass.
                if (Intrinsics.areEqual(firstCallable.getName(), secondCallable.getName())
                        && (!(firstCallable instanceof MemberDecl) || !(secondCallable instanceof MemberDecl) || ((MemberDecl) firstCallable).isExpect() == ((MemberDecl) secondCallable).isExpect())
                        && (!Intrinsics.areEqual(firstCallable.getContainingDeclaration(), secondCallable.getContainingDeclaration()) || (allowCopies && Intrinsics.areEqual(singleSource(firstCallable), singleSource(secondCallable))))
                        && !DescriptorChecks.isLocal(firstCallable) && !DescriptorChecks.isLocal(secondCallable)) {
                    DeclarationNode firstOwner = firstCallable.getContainingDeclaration();
                    DeclarationNode secondOwner = secondCallable.getContainingDeclaration();
                    // Owners that are themselves callable members fail here; other owners are
                    // compared recursively, so two members of classes with equal type constructors
                    // go on to the override check.
                    if (!(firstOwner instanceof CallableMemberDecl) && !(secondOwner instanceof CallableMemberDecl) ? areEquivalent(firstOwner, secondOwner, allowCopies) : false) {
                        OverrideEquivalenceCheck check = new OverrideEquivalenceCheck((byte) 1, firstCallable, secondCallable, allowCopies);
                        OverrideChecker checker = new OverrideChecker(check);
                        // Equivalence needs overridability in both directions, each with result
                        // code 1.
                        if (checker.isOverridableBy(firstCallable, secondCallable, null, true).resultCode() == 1 && checker.isOverridableBy(secondCallable, firstCallable, null, true).resultCode() == 1) {
                            return true;
                        }
                    }
                }
                return false;
            } else if (!(first instanceof PackageFragmentDecl) || !(second instanceof PackageFragmentDecl)) {
                // Anything other than classes, type parameters, callables or two package fragments
                // is compared with plain equality.
                return Intrinsics.areEqual(first, second);
            } else {
                // Package fragments match by fully qualified name, so two distinct fragment
                // objects for the same package are equivalent.
                return Intrinsics.areEqual(((PackageFragmentDeclImpl) first).fqName, ((PackageFragmentDeclImpl) second).fqName);
            }
        }
    }

    public final void bind(SQLiteStatement statement, Object entity) {
        // The entity must be a ListItem, or this cast throws; indexes 1 to 13 follow the column
        // order of the INSERT in insert.
        ListItem listItem = (ListItem) entity;
        statement.getClass();
        listItem.getClass();
        String uri = listItem.fileUri.toString();
        uri.getClass();
        statement.bindText(1, uri);
        statement.bindText(2, listItem.fileName);
        statement.bindText(3, listItem.fileType);
        statement.bindLong(4, listItem.fileLastModified);
        statement.bindLong(5, listItem.fileSize);
        String appName = listItem.appName;
        // Each nullable column binds SQL NULL instead of a value, so an absent app name is stored
        // as NULL, not as an empty string.
        if (appName == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, appName);
        }
        String appPackageName = listItem.appPackageName;
        if (appPackageName == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, appPackageName);
        }
        // The icon is stored as a blob, and binds NULL when the converter returns null.
        byte[] iconBytes = IconConverter.toBytes(listItem.appIcon);
        if (iconBytes == null) {
            statement.bindNull(8);
        } else {
            statement.bindBlob(8, iconBytes);
        }
        String appVersionName = listItem.appVersionName;
        if (appVersionName == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, appVersionName);
        }
        Long appVersionCode = listItem.appVersionCode;
        if (appVersionCode == null) {
            statement.bindNull(10);
        } else {
            // The boxed Long is unboxed here; this happens only after the null check above.
            statement.bindLong(10, appVersionCode);
        }
        Integer minSdk = listItem.appMinSdkVersion;
        if (minSdk == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, minSdk.intValue());
        }
        Integer targetSdk = listItem.appTargetSdkVersion;
        if (targetSdk == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, targetSdk.intValue());
        }
        // The boolean is stored as 1 or 0 in an integer column.
        statement.bindLong(13, listItem.loaded ? 1L : 0L);
    }

    public final void insert(SQLiteConnection connection, Object entity) {
        // A null entity inserts nothing and prepares no statement.
        if (entity == null) {
            return;
        }
        // A new statement is prepared on every call and closed before the method returns.
        SQLiteStatement statement = connection.prepare("INSERT INTO `saved_apks` (`fileUri`,`fileName`,`fileType`,`fileLastModified`,`fileSize`,`appName`,`appPackageName`,`appIcon`,`appVersionName`,`appVersionCode`,`appMinSdkVersion`,`appTargetSdkVersion`,`loaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)");
        try {
            bind(statement, entity);
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // On failure, closeFinally closes the statement and keeps the original error as
                // the one that propagates.
                AutoCloseableKt.closeFinally(statement, e);
            }
        }
        // On success, the statement is closed with no pending error.
        AutoCloseableKt.closeFinally(statement, null);
    }

    // Type parameters are equivalent when they are the same, or sit at the same index of two
    // different owners that equivalentCallables says are equivalent.
    public final boolean areTypeParametersEquivalent(TypeParameterDecl first, TypeParameterDecl second, boolean allowCopies, Function2 equivalentCallables) {
        if (Intrinsics.areEqual(first, second)) {
            return true;
        }
        DeclarationNode firstOwner = first.getContainingDeclaration();
        DeclarationNode secondOwner = second.getContainingDeclaration();
        // Distinct parameters of the same owner are never equivalent, and neither are parameters
        // at different indexes; for example, index 0 of class A against index 0 of class B leads
        // to comparing A with B.
        if (Intrinsics.areEqual(firstOwner, secondOwner) || first.getIndex() != second.getIndex()) {
            return false;
        }
        if (firstOwner instanceof CallableDecl || secondOwner instanceof CallableDecl) {
            // Only an exact Boolean.TRUE from the callback counts as equivalent.
            return Boolean.TRUE.equals(equivalentCallables.invoke(firstOwner, secondOwner));
        }
        return areEquivalent(firstOwner, secondOwner, allowCopies);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static RuntimeException sneakyThrow(Throwable thrown) {
        // The declared RuntimeException return type lets callers write throw sneakyThrow(t), which
        // satisfies the compiler, although the method never returns normally.
        throw IconResolver.<RuntimeException>sneakyThrow0(thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow0(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}
