/*
 * Implements one Function1 whose invoke picks among many unrelated behaviours by a byte kind,
 * mostly combining the captured target with the call's argument. The behaviours include rendering
 * collection and map elements as text, propagating alignment values, providing inset and cutout
 * rulers, semantics setup, a saved_apks row lookup, border drawing with a cached mask bitmap,
 * view-tag search, data store teardown and edit-command logging. Constructors fix kind and target
 * once, and both fields are final, so an instance always runs the same case. invoke casts target
 * and input to the types its case expects, and any Throwable a case raises leaves invoke unchanged
 * through rethrow$.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.util.Map;
import java.util.Set;

import androidx.collection.MutableObjectList;
import androidx.collection.ScatterMap;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.CanvasKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.core.Final;
import androidx.datastore.core.StorageConnection;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.layout.WindowInsetsRulers;
import androidx.compose.ui.layout.WindowWindowInsetsAnimationValues;
import androidx.compose.ui.layout.InsetsListener;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;
import androidx.compose.ui.node.TraversableNodeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.SetComposingRegionCommand;
import androidx.compose.ui.text.input.SetComposingTextCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;
import androidx.core.viewtree.ViewTree;
import androidx.datastore.core.CorruptionException;
import androidx.lifecycle.ViewModelKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Function object whose behaviour is chosen by kind; target is the captured value.
public final class TaggedFunction implements Function1 {
    /**
     * Selects the switch case in invoke. Values 0 to 28 have their own cases, and any other value
     * runs the typeface resolution in default.
     */
    public final byte kind;
    /**
     * The value the selected case casts to its expected type. It is never reassigned, though cases
     * such as 17 and 19 store objects into fields reachable from it.
     */
    public final Object target;

    /**
     * Kind 9: when invoked with a SQLiteConnection, looks up the saved_apks row whose fileUri
     * column equals this Uri's string form.
     */
    public TaggedFunction(SavedApkDao dao, Uri target) {
        this.kind = 9;
        this.target = target;
    }

    /**
     * Kind 26: target is the command that gets the " > " marker when invoke formats each
     * EditCommand for a listing.
     */
    public TaggedFunction(EditCommand target, EditProcessor processor) {
        this.kind = 26;
        this.target = target;
    }

    /**
     * kind selects the case in invoke. target must have the type that case casts it to, or invoke throws
     * ClassCastException. Kinds without their own case fall to default.
     */
    public TaggedFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The argument's type depends on the case, for example a SQLiteConnection for 9, a
     * CacheDrawScope for 17 and an EditCommand for 26. A mismatched type fails with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object input) {
        // Wrapping every case lets rethrow$ pass any Throwable, checked or not, out of invoke
        // without declaring it.
        try {
            // clang-format off
            switch (this.kind) {
                // Renders one element for a collection's text form. An element that is the
                // collection itself prints as a placeholder instead of recursing into the same
                // toString, and null prints as "null" through String.valueOf.
                case 0: return input == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf(input);
                // Renders a map entry as key=value, and uses the placeholder for a key or value
                // that is the map itself. For example, a map holding itself under key "a" renders
                // as "a=(this Map)". A null entry throws NullPointerException at getClass.
                case 1: AbstractMap mapOwner = (AbstractMap) this.target; Map.Entry entry = (Map.Entry) input; entry.getClass(); Object key = entry.getKey(); Object value = entry.getValue(); return new StringBuilder(key == mapOwner ? "(this Map)" : String.valueOf(key)).append('=').append(value == mapOwner ? "(this Map)" : String.valueOf(value)).toString();
                // Calls the node's builder with the input and the Context read from LocalContext
                // at this node. The case always returns Unit.
                case 2: ContextEventNode actionOwner = (ContextEventNode) this.target; actionOwner.builder.invoke(input, CompositionLocalConsumerModifierNodeKt.currentValueOf(actionOwner, AndroidCompositionLocals_androidKt.getLocalContext())); return Unit.INSTANCE;
                // Nodes whose placeOrder is Integer.MAX_VALUE are skipped entirely. Otherwise a
                // dirty node lays out its children first, so valueCache is current before its
                // entries are applied at the node's root.
                case 3: LayoutState layoutState = (LayoutState) this.target; AlignmentOwnerNode scopeNode = (AlignmentOwnerNode) input; if (scopeNode.getPlaceOrder() != Integer.MAX_VALUE) { if (scopeNode.getState().dirty) { scopeNode.layoutChildren(); }
                // Each cached entry maps an AlignmentProperty to a Number, which is narrowed to
                // int before applyValue.
                for (Map.Entry e : (Set<Map.Entry>) scopeNode.getState().valueCache.entrySet()) { layoutState.applyValue((AlignmentProperty) e.getKey(), ((Number) e.getValue()).intValue(), scopeNode.getRoot()); }
                // The walk starts at the root's parent, because the loop above already applied the
                // values at the root itself.
                AlignmentPlaceable scopeParent = scopeNode.getRoot().parent; scopeParent.getClass();
                // Walks up the parent chain until it reaches layoutState.owner.getRoot(). A null parent on the
                // way throws NullPointerException from getClass.
                while (!scopeParent.equals(layoutState.owner.getRoot())) { for (AlignmentProperty valueKey : (Set<AlignmentProperty>) layoutState.getValues(scopeParent).keySet()) { layoutState.applyValue(valueKey, layoutState.getValueCount(scopeParent, valueKey), scopeParent); }
                // Moves up one level. layoutState.owner.getRoot() must be an ancestor, or the walk
                // reaches a null parent and throws.
                scopeParent = scopeParent.parent; scopeParent.getClass(); } } return Unit.INSTANCE;
                // Applies the mapper passed in to the value held by target and returns whatever
                // the mapper produces.
                case 4: return ((ValueMapper) input).map(((ValueHolder) this.target).value);
                // packedSize holds one int in the upper 32 bits (width) and one in the lower 32 bits
                // (height).
                case 5: { ComposeViewHolder holder = (ComposeViewHolder) this.target; RulerScope rulerScope = (RulerScope) input; InsetsListener insets = InsetsRulerSupport.insetsListener(holder.view); if (insets.getGeneration().getIntValue() > 0) { long packedSize = InsetsRulerSupport.size(rulerScope.getCoordinates()); ScatterMap rulerValues = insets.getInsetsValues(); int width = (int) (packedSize >> 32); int height = (int) (packedSize & 4294967295L);
                // Runs only when the listener's generation is above zero. For every animatable
                // ruler set, the current and maximum rulers are provided using the width and
                // height unpacked above. entryValue.getClass() throws if the insets map has no
                // entry for that ruler set.
                for (WindowInsetsRulers insetsRulers : InsetsRulerSupport.animatableInsetsRulers()) { Object entryValue = rulerValues.get(insetsRulers); entryValue.getClass(); WindowWindowInsetsAnimationValues animationValues = (WindowWindowInsetsAnimationValues) entryValue; InsetsRulerSupport.provideInsetsValues(rulerScope, insetsRulers.getCurrent(), InsetsRulerSupport.current(animationValues), width, height);
                // Source and target rulers are provided only while the animation values report
                // visible. Otherwise this case gives those rulers no value, while current and
                // maximum are still provided.
                if (animationValues.isVisible()) { InsetsRulerSupport.provideInsetsValues(rulerScope, animationValues.getSource(), InsetsRulerSupport.sourceValueInsets(animationValues), width, height); InsetsRulerSupport.provideInsetsValues(rulerScope, animationValues.getTarget(), InsetsRulerSupport.targetValueInsets(animationValues), width, height); } InsetsRulerSupport.provideInsetsValues(rulerScope, insetsRulers.getMaximum(), InsetsRulerSupport.maximum(animationValues), width, height); }
                // Cutout rulers are provided only when the cutout list is non-empty. The backing
                // array and _size are read directly instead of iterating the list.
                MutableObjectList cutouts = insets.getDisplayCutouts(); if (cutouts.isNotEmpty()) { SnapshotStateList rectRulers = insets.getDisplayCutoutRulers(); Object[] cutoutSlots = cutouts.content; int cutoutCount = cutouts._size;
                // Only the first _size slots of the array are live, and each is paired with the ruler
                // at the same index.
                for (int i = 0; i < cutoutCount; i++) { State cutout = (MutableState) cutoutSlots[i]; RectRulers rulers = (RectRulers) rectRulers.get(i); Rect rect = (Rect) cutout.getValue(); rulerScope.provides(rulers.getLeft(), rect.left); rulerScope.provides(rulers.getTop(), rect.top); rulerScope.provides(rulers.getRight(), rect.right); rulerScope.provides(rulers.getBottom(), rect.bottom); } } } return Unit.INSTANCE; }
                // Looks up by the semantics node's integer id and returns whatever lookup gives.
                case 6: return ((NodeIdLookup) this.target).lookup(((SemanticsNode) input).getId());
                // Builds the node's state description text with the captured Resources.
                case 7: return AppListHelpers.getStateDescription((SemanticsNode) input, (Resources) this.target);
                // Marks the receiver as a cursor selection handle at the cursor's current
                // position, anchored in the middle, with the final flag passed as true.
                case 8: CursorHandlePosition cursor = (CursorHandlePosition) this.target; SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) input; receiver.set(SelectionHandleSemantics.INFO_KEY, new SelectionHandleInfo(TextHandle.Cursor, cursor.position(), SelectionHandleAnchor.Middle, true)); return Unit.INSTANCE;
                // Binds the Uri string to the single placeholder, then resolves each column index
                // by name. getColumnIndexOrThrow throws if a column is absent, so a schema
                // mismatch fails here before any row is read.
                case 9: Uri uri = (Uri) this.target; SQLiteConnection connection = (SQLiteConnection) input; connection.getClass(); SQLiteStatement statement = connection.prepare("SELECT * FROM saved_apks WHERE fileUri = ?"); ListItem listItem; try { uri.getClass(); String uriArgument = uri.toString(); uriArgument.getClass(); statement.bindText(1, uriArgument); int fileUriIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileUri"); int fileNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileName"); int fileTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileType"); int fileLastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileLastModified"); int fileSizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileSize"); int appNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appName"); int appPackageNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appPackageName"); int appIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appIcon"); int appVersionNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appVersionName"); int appVersionCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appVersionCode"); int appMinSdkVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appMinSdkVersion"); int appTargetSdkVersionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "appTargetSdkVersion"); int loadedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loaded");
                // Reads at most one row. When step() returns false there is no match and the
                // result is null. A null fileUri text throws NullPointerException from getClass.
                if (statement.step()) { String uriText = statement.getText(fileUriIndex); uriText.getClass(); Uri fileUri = Uri.parse(uriText); fileUri.getClass();
                // A NULL appIcon column gives a null icon. Otherwise the blob is decoded, and a
                // blob that BitmapFactory cannot decode returns null, which getClass turns into
                // NullPointerException.
                byte[] iconBytes = statement.isNull(appIconIndex) ? null : statement.getBlob(appIconIndex); AndroidImageBitmap icon; if (iconBytes != null) { Bitmap bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length); bitmap.getClass(); icon = new AndroidImageBitmap(bitmap); } else { icon = null; }
                // Nullable app columns map NULL to null. appVersionCode stays a Long, the SDK
                // levels are narrowed to Integer, and loaded is true for any non-zero value, so 2
                // reads as true. The finally closes the statement even when a read throws.
                listItem = new ListItem(fileUri, statement.getText(fileNameIndex), statement.getText(fileTypeIndex), statement.getLong(fileLastModifiedIndex), statement.getLong(fileSizeIndex), statement.isNull(appNameIndex) ? null : statement.getText(appNameIndex), statement.isNull(appPackageNameIndex) ? null : statement.getText(appPackageNameIndex), icon, statement.isNull(appVersionNameIndex) ? null : statement.getText(appVersionNameIndex), statement.isNull(appVersionCodeIndex) ? null : Long.valueOf(statement.getLong(appVersionCodeIndex)), statement.isNull(appMinSdkVersionIndex) ? null : Integer.valueOf((int) statement.getLong(appMinSdkVersionIndex)), statement.isNull(appTargetSdkVersionIndex) ? null : Integer.valueOf((int) statement.getLong(appTargetSdkVersionIndex)), ((int) statement.getLong(loadedIndex)) != 0); } else { listItem = null; } } finally { statement.close(); } return listItem;
                // Starts PackageVisibilityUpdater with the new flag in the view model's coroutine
                // scope and returns Unit at once, without waiting for the coroutine to finish.
                case 10: ApkDetailsViewModel appDetailsViewModel = (ApkDetailsViewModel) this.target; boolean isFavorite = ((Boolean) input).booleanValue(); appDetailsViewModel.getClass(); BuildersKt.launch(ViewModelKt.getViewModelScope(appDetailsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new PackageVisibilityUpdater(appDetailsViewModel, isFavorite)); return Unit.INSTANCE;
                // The map key is the text after the first ':', or the whole input when there is
                // none. For example, "a:b:c" looks up "b:c". A missing key gives the string
                // "null".
                case 11: return String.valueOf(((Map) this.target).get(StringsKt.substringAfter((String) input, ':', (String) input)));
                // Both flags are set before the result is built, so they are already true when the
                // StatePairResult is returned.
                case 12: StatePair pair = (StatePair) this.target; ((FirstFlagSetter) pair.first).setFlag(true); ((SecondFlagSetter) pair.second).setFlag(true); return new StatePairResult(input, pair, (byte) 0);
                // Returns a Boolean telling whether the two keys are equal. Intrinsics.areEqual
                // also treats two null keys as equal.
                case 13: return Intrinsics.areEqual(((KeyedValue) input).key, ((KeyedValue) this.target).key);
                // Stores only the fractional part of the animated value, so 2.75 stores 0.75. Java
                // % keeps the dividend's sign, so -1.25 stores -0.25.
                case 14: FloatStateHolder fractionHolder = (FloatStateHolder) this.target; AnimationScope animation = (AnimationScope) input; fractionHolder.state.setFloatValue(((Number) animation.getValue()).floatValue() % 1.0f); return Unit.INSTANCE;
                // Returns a DisposingEffectResult for target with tag 4. Case 16 differs only in
                // target type and tag 5.
                case 15: EffectTarget effectTarget = (EffectTarget) this.target; DisposableEffectScope effectScope = (DisposableEffectScope) input; return new DisposingEffectResult(effectTarget, (byte) 4);
                case 16: EffectHandle effectHandle = (EffectHandle) this.target; DisposableEffectScope handleScope = (DisposableEffectScope) input; return new DisposingEffectResult(effectHandle, (byte) 5);
                case 17: {
                    // Builds the border drawing for the current outline, caching a mask bitmap for generic paths.
                    BorderParams border = (BorderParams) this.target; CacheDrawScope cacheScope = (CacheDrawScope) input; float borderWidth = border.width; DrawResult drawResult;
                    // The border is drawn only when density times width is non-negative and the
                    // smaller side is positive. Otherwise just the content is drawn.
                    if (cacheScope.getDensity() * borderWidth >= 0.0F && BorderSupport.minDimension(BorderSupport.size(cacheScope)) > 0.0F) {
                        // A width equal to zero dp draws a 1-pixel hairline. Any other width
                        // becomes pixels rounded up, so 1.5 dp at density 2 gives ceil(3.0) = 3.
                        float strokePx; if (BorderSupport.dpEquals(border.width, 0.0F)) { strokePx = 1.0F; } else { strokePx = (float) Math.ceil(cacheScope.getDensity() * border.width); }
                        // Caps the stroke at ceil(size.minDimension / 2). For example, a stroke of 10 with
                        // size.minDimension of 15 becomes ceil(7.5) = 8.
                        float stroke = Math.min(strokePx, (float) Math.ceil(BorderSupport.minDimension(BorderSupport.size(cacheScope)) / 2.0F)); float halfStroke = stroke / 2.0F;
                        // Packs halfStroke into both halves as an offset, so a stroke of 8 starts
                        // drawing at (4, 4). The stroke, centred on that line, then stays inside
                        // the bounds.
                        long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                        // Shrinks each axis by one full stroke, half on each side. For example,
                        // 100 by 50 with stroke 8 becomes 92 by 42.
                        float insetWidth = Float.intBitsToFloat((int) (BorderSupport.size(cacheScope) >> 32)) - stroke; float insetHeight = Float.intBitsToFloat((int) (BorderSupport.size(cacheScope) & 0xffffffffL)) - stroke;
                        // Packs the inset width into the upper 32 bits and the height into the
                        // lower 32, the same layout the size reads above unpack.
                        long borderSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                        // When two strokes exceed size.minDimension, the border would cover the whole shape,
                        // so the area is filled instead of stroked.
                        float doubleStroke = stroke * 2.0F; boolean fillArea; if (doubleStroke > BorderSupport.minDimension(BorderSupport.size(cacheScope))) { fillArea = true; } else { fillArea = false; }
                        // Builds the shape's outline for the current size and layout direction.
                        // The branches below handle the Generic, Rounded and Rectangle cases, and
                        // any other outline throws.
                        Outline outline = BorderSupport.createOutline(border.shape, BorderSupport.size(cacheScope), cacheScope.getLayoutDirection(), cacheScope);
                        // A generic path is stroked at twice the width into an offscreen bitmap,
                        // and then the area outside the shape is cleared. This leaves only the
                        // part of the stroke inside the path.
                        if (outline instanceof Outline.Generic) {
                            Brush brush = border.brush; Outline.Generic genericOutline = (Outline.Generic) outline; androidx.compose.ui.graphics.Path path = genericOutline.getPath();
                            // In fill mode the path itself is drawn filled, so no mask bitmap is
                            // built.
                            if (fillArea) { drawResult = cacheScope.onDrawWithContent(new PathBorderDraw(genericOutline, brush, (byte) 16)); } else {
                                // A solid brush gets an opaque copy of its colour, applied through
                                // a src-in tint filter at draw time, with config 1. Other brushes
                                // use config 0 and no filter.
                                ColorFilter colorFilter; int config; if (brush instanceof SolidColor) { long tint = BorderSupport.copyAlpha(1.0F, BorderSupport.color((SolidColor) brush)); colorFilter = BorderSupport.tintSrcIn(tint); config = 1; } else { config = 0; colorFilter = null; }
                                androidx.compose.ui.geometry.Rect bounds = path.getBounds(); float top = bounds.getTop(); float left = bounds.getLeft();
                                // The cache and its path are created once and kept on border, so
                                // later draws reuse them. The reset below drops the previous
                                // shape.
                                BorderCache cache = border.cache; if (cache == null) { cache = new BorderCache(); border.cache = cache; }
                                androidx.compose.ui.graphics.Path maskPath = cache.path; if (maskPath == null) { maskPath = AndroidPath_androidKt.Path(); cache.path = maskPath; }
                                maskPath.reset();
                                float rectLeft = bounds.getLeft(); float rectBottom = bounds.getBottom(); float rectRight = bounds.getRight(); float rectTop = bounds.getTop();
                                // Rejects NaN bounds before they reach the RectF and the platform
                                // path.
                                if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) { throw new IllegalArgumentException("Invalid rectangle, make sure no value is NaN"); }
                                RectF rectF = new RectF();
                                rectF.set(rectLeft, rectTop, rectRight, rectBottom);
                                // Adds the bounds rectangle, and the difference with the outline
                                // path leaves the region inside the bounds but outside the shape.
                                // That region is cleared from the mask later.
                                Path androidPath = AndroidPath_androidKt.asAndroidPath(maskPath); androidPath.addRect(rectF, Path.Direction.CCW);
                                BorderSupport.difference(maskPath, maskPath, path);
                                Ref.ObjectRef bitmapRef = new Ref.ObjectRef();
                                // The bitmap size is the bounds rounded up on each axis, packed as
                                // width high and height low. For example, bounds of 10.2 by 5.5
                                // need 11 by 6 pixels.
                                long pixelSize = (long) (int) (float) Math.ceil(bounds.getRight() - left) << 32 | (int) (float) Math.ceil(bounds.getBottom() - top) & 0xffffffffL;
                                // border.cache was set above when null, so getClass does not throw
                                // here. The cached image and canvas may still be null on the first
                                // draw.
                                BorderCache borderCache = border.cache; borderCache.getClass(); ImageBitmap image = borderCache.imageBitmap; androidx.compose.ui.graphics.Canvas canvas = borderCache.canvas;
                                Integer currentConfig; if (image != null) { int imageConfig = BorderSupport.config(image); currentConfig = Integer.valueOf(imageConfig); } else { currentConfig = null; }
                                // configMatches is 1 when the cached image has config 0, or when
                                // its config equals the one needed now. A null image gives 0.
                                int configMatches;
                                if (currentConfig == null || currentConfig.intValue() != 0) { Integer otherConfig; if (image != null) { int imageConfig = BorderSupport.config(image); otherConfig = Integer.valueOf(imageConfig); } else { otherConfig = null; }
                                    if (otherConfig == null || config != otherConfig.intValue()) { configMatches = 0; } else { configMatches = 1; } } else { configMatches = 1; }
                                reuse: {
                                    // The cached pair is kept only when both exist, the bitmap is
                                    // at least as large as the scope size on each axis, and the
                                    // config matches. Otherwise a new pair replaces it.
                                    if (image != null && canvas != null) { float requiredWidth = Float.intBitsToFloat((int) (BorderSupport.size(cacheScope) >> 32)); Bitmap bitmap = AndroidImageBitmap_androidKt.asAndroidBitmap(image);
                                        if (!(requiredWidth > bitmap.getWidth()) && (!(Float.intBitsToFloat((int) (BorderSupport.size(cacheScope) & 0xffffffffL)) > bitmap.getHeight()) && configMatches != 0)) { break reuse; } }
                                    // The new bitmap is sized from pixelSize, the rounded-up path
                                    // bounds, and both it and its canvas are stored back into the
                                    // cache.
                                    image = BorderSupport.imageBitmap((int) (pixelSize >> 32), (int) (pixelSize & 0xffffffffL), config); borderCache.imageBitmap = image;
                                    canvas = CanvasKt.Canvas(image); borderCache.canvas = canvas;
                                }
                                // The draw scope is cached too. Its density, layout direction,
                                // canvas and size are saved here and restored after drawing, so
                                // the shared scope is left as it was found.
                                CanvasDrawScope drawScope = borderCache.drawScope; if (drawScope == null) { drawScope = new CanvasDrawScope(); borderCache.drawScope = drawScope; }
                                DrawContext drawContext = drawScope.getDrawContext(); CanvasDrawScope.DrawParams drawParams = drawScope.getDrawParams(); long drawSize = AppListHelpers.toPackedFloats(pixelSize); LayoutDirection layoutDirection = cacheScope.getLayoutDirection();
                                Density prevDensity = drawParams.getDensity(); LayoutDirection prevLayoutDirection = drawParams.getLayoutDirection(); DrawScope maskScope = drawScope; androidx.compose.ui.graphics.Canvas prevCanvas = drawParams.getCanvas(); long prevSize = BorderSupport.size(drawContext);
                                // Points the draw scope at the mask canvas and the bitmap's size
                                // for the offscreen drawing.
                                drawParams.setDensity(cacheScope); drawParams.setLayoutDirection(layoutDirection); drawParams.setCanvas(canvas); BorderSupport.setSize(drawContext, drawSize);
                                // This save pairs with the restore after the mask is drawn, so no
                                // transform or clip stays on the cached canvas.
                                canvas.save();
                                // Clears the whole target area first, because a reused bitmap
                                // still holds the previous drawing.
                                BorderSupport.drawRect(maskScope, BorderSupport.BLACK, drawSize, BorderSupport.BLEND_CLEAR);
                                // Translating by the negated bounds origin puts the path's
                                // top-left at bitmap pixel (0, 0). The outer finally undoes it
                                // even if drawing throws.
                                float translateX = -left; float translateY = -top;
                                drawContext.getTransform().translate(translateX, translateY);
                                try {
                                    // Strokes the path at twice the border width, so half of that
                                    // stroke lies inside the shape.
                                    BorderSupport.drawPath(maskScope, genericOutline.getPath(), brush, BorderSupport.stroke(doubleStroke), BorderSupport.BLEND_SRC_OVER);
                                    // The scale grows the cleared region by one pixel per axis
                                    // about the centre. For example, a width of 100 gives 101 /
                                    // 100 = 1.01.
                                    float scaleX = (Float.intBitsToFloat((int) (BorderSupport.size(maskScope) >> 32)) + 1.0F) / Float.intBitsToFloat((int) (BorderSupport.size(maskScope) >> 32));
                                    float scaleY = (Float.intBitsToFloat((int) (BorderSupport.size(maskScope) & 0xffffffffL)) + 1.0F) / Float.intBitsToFloat((int) (BorderSupport.size(maskScope) & 0xffffffffL));
                                    long pivot = BorderSupport.center(maskScope); long savedSize = BorderSupport.size(drawContext);
                                    drawContext.getCanvas().save();
                                    // Clears maskPath, the area outside the shape, and leaves only
                                    // the inner half of the stroke. The finally restores the
                                    // canvas state and size even on failure.
                                    try { BorderSupport.scale(drawContext.getTransform(), scaleX, scaleY, pivot); BorderSupport.drawPath(maskScope, maskPath, brush, null, BorderSupport.BLEND_CLEAR); } finally { drawContext.getCanvas().restore(); BorderSupport.setSize(drawContext, savedSize); }
                                } finally { drawContext.getTransform().translate(-translateX, -translateY); }
                                canvas.restore();
                                // Puts back the density, layout direction, canvas and size saved
                                // before the mask was drawn.
                                drawParams.setDensity(prevDensity); drawParams.setLayoutDirection(prevLayoutDirection); drawParams.setCanvas(prevCanvas); BorderSupport.setSize(drawContext, prevSize);
                                // Asks the platform to prepare the finished bitmap before it is
                                // first drawn.
                                AndroidImageBitmap_androidKt.asAndroidBitmap(image).prepareToDraw();
                                // The Ref carries the image just rendered into the draw callback
                                // built next.
                                bitmapRef.element = image;
                                // Draws the mask bitmap at the path bounds with the tint filter,
                                // which is null for non-solid brushes.
                                drawResult = cacheScope.onDrawWithContent(new GenericBorderDraw(bounds, bitmapRef, pixelSize, colorFilter));
                            }
                        } else if (outline instanceof Outline.Rounded) {
                            Brush brush = border.brush; RoundRect roundRect = ((Outline.Rounded) outline).getRoundRect();
                            // A simple round rect, with the same radius on every corner, is
                            // stroked directly with the top-left radius and the inset offset and
                            // size computed above.
                            if (RoundRectKt.isSimple(roundRect)) { long cornerRadius = BorderSupport.topLeftRadius(roundRect); Stroke strokeStyle = BorderSupport.stroke(stroke); drawResult = cacheScope.onDrawWithContent(new RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, stroke, topLeft, borderSize, strokeStyle)); } else {
                                BorderCache cache = border.cache; if (cache == null) { cache = new BorderCache(); border.cache = cache; }
                                androidx.compose.ui.graphics.Path maskPath = cache.path; if (maskPath == null) { maskPath = AndroidPath_androidKt.Path(); cache.path = maskPath; }
                                maskPath.reset(); BorderSupport.addRoundRect(maskPath, roundRect);
                                // When not filling, builds an inner round rect from stroke and the
                                // sizes less one stroke, with each corner radius passed through
                                // shrink. Subtracting it from the outer shape leaves a ring. In
                                // fill mode the whole outer shape stays.
                                if (!fillArea) { androidx.compose.ui.graphics.Path innerPath = AndroidPath_androidKt.Path(); float innerWidth = roundRect.getWidth() - stroke; float innerHeight = roundRect.getHeight() - stroke;
                                    long topLeftRadius = BorderSupport.shrink(stroke, BorderSupport.topLeftRadius(roundRect)); long topRightRadius = BorderSupport.shrink(stroke, BorderSupport.topRightRadius(roundRect)); long bottomLeftRadius = BorderSupport.shrink(stroke, BorderSupport.bottomLeftRadius(roundRect)); long bottomRightRadius = BorderSupport.shrink(stroke, BorderSupport.bottomRightRadius(roundRect));
                                    BorderSupport.addRoundRect(innerPath, BorderSupport.roundRect(stroke, stroke, innerWidth, innerHeight, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)); BorderSupport.difference(maskPath, maskPath, innerPath); }
                                // Draws the resulting path with the border brush. Unlike the
                                // generic branch, no bitmap is involved.
                                drawResult = cacheScope.onDrawWithContent(new PathBorderDraw(maskPath, brush, (byte) 15));
                            }
                        } else if (outline instanceof Outline.Rectangle) {
                            Brush brush = border.brush; DrawStyle style;
                            // Fill mode covers the full size from the origin. Otherwise the
                            // rectangle is stroked at the inset offset and size, so the stroke
                            // stays within bounds.
                            if (fillArea) { borderSize = BorderSupport.size(cacheScope); topLeft = 0L; style = Fill.INSTANCE; } else { style = BorderSupport.stroke(stroke); }
                            drawResult = cacheScope.onDrawWithContent(new RectBorderDraw(brush, topLeft, borderSize, style));
                        } else { throw new kotlin.NoWhenBranchMatchedException(); }
                    } else { drawResult = cacheScope.onDrawWithContent(new ContentOnlyDraw((byte) 5)); }
                    return drawResult; }
                // Cancels the signal only when a throwable is passed in. A null input leaves the
                // signal untouched and still returns Unit.
                case 18: if (((Throwable) input) != null) { ((CancellationSignal) this.target).cancel(); } return Unit.INSTANCE;
                // Creates CachedValue once and caches it on CachedValueOwner. Later calls return the same instance.
                case 19: CachedValueOwner owner = (CachedValueOwner) this.target; CompositionLocalAccessorScope localScope = (CompositionLocalAccessorScope) input; CachedValue cached = owner.cached; if (cached == null) { cached = new CachedValue(owner.source); owner.cached = cached; } return cached;
                // Searches this view and then its ancestors for the first non-null tag under key
                // keyProvider.tagKey(). It returns null if none has one.
                case 20: TagKeyProvider keyProvider = (TagKeyProvider) this.target; CompositionLocalAccessorScope accessorScope = (CompositionLocalAccessorScope) input; CompositionLocal hostViewLocal = LocalHostView.LOCAL; accessorScope.getClass(); View view = ((HostView) accessorScope.getCurrentValue(hostViewLocal)).view; Object tag = null;
                while (view != null) { Object viewTag = view.getTag(keyProvider.tagKey()); if (viewTag != null) { tag = viewTag; break; } ViewParent parent = ViewTree.getParentOrViewTreeDisjointParent(view); if (parent instanceof View) { view = (View) parent; continue; } view = null; } return tag;
                // An error is reported only for a non-null throwable. The connection is closed only
                // when connection.isInitialized() holds.
                case 21: DataStoreConnection store = (DataStoreConnection) this.target; Lazy storageConnection = store.connection; Throwable error = (Throwable) input; if (error != null) { store.cache.update(new Final(error)); } if (storageConnection.isInitialized()) { ((StorageConnection) storageConnection.getValue()).close(); } return Unit.INSTANCE;
                // Nodes whose node.isAttached is false cause their subtree to be skipped. Otherwise the lastChild
                // chain is processed recursively, then both links are cleared.
                case 22: DragAndDropNode point = (DragAndDropNode) input; if (!point.getNode().isAttached()) { return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal; } DragAndDropNode next = point.lastChild; TraverseDescendantsAction result = TraverseDescendantsAction.ContinueTraversal; if (next != null) { TaggedFunction taggedFunction = new TaggedFunction(this.target, (byte) 22); if (taggedFunction.invoke(next) == result) { TraversableNodeKt.traverseDescendants(next, taggedFunction); } } point.lastChild = null; point.lastTarget = null; return result;
                // Invokes the no-argument callback for every pointer change, and leaves the change
                // unconsumed.
                case 23: Function0 onEvent = (Function0) this.target; PointerInputChange change = (PointerInputChange) input; onEvent.invoke(); return Unit.INSTANCE;
                // Passes the change and its position delta since the previous event to the drag
                // callback. It then consumes the change, so later handlers see it as handled.
                case 24: Function2 onDrag = (Function2) this.target; PointerInputChange dragChange = (PointerInputChange) input; Object offset = ComposeSizes.offset(PointerEventKt.positionChange(dragChange)); onDrag.invoke(dragChange, offset); dragChange.consume(); return Unit.INSTANCE;
                // Only CheckedInput inputs are checked through check. Every other input gives true.
                case 25: Function1 check = (Function1) this.target; boolean accepted = true; if (input instanceof CheckedInput) { accepted = ((Boolean) check.invoke(input)).booleanValue(); } return Boolean.valueOf(accepted);
                // A command that is the same instance as target gets " > ", and any other gets
                // three spaces, so marked and unmarked lines stay aligned.
                case 26: EditCommand current = (EditCommand) this.target; EditCommand command = (EditCommand) input; String marker = current == command ? " > " : "   "; String description;
                // Commit and composing commands report only text length and cursor position, never
                // the text itself. Unknown subclasses are named by their simple class name, with a
                // fixed label when the class has none.
                if (command instanceof CommitTextCommand) { description = "CommitTextCommand(text.length=" + ((CommitTextCommand) command).getAnnotatedString().getText().length() + ", newCursorPosition=" + ((CommitTextCommand) command).getNewCursorPosition() + ")"; } else if (command instanceof SetComposingTextCommand) { description = "SetComposingTextCommand(text.length=" + ((SetComposingTextCommand) command).getAnnotatedString().getText().length() + ", newCursorPosition=" + ((SetComposingTextCommand) command).getNewCursorPosition() + ")"; } else if (command instanceof SetComposingRegionCommand) { description = ((SetComposingRegionCommand) command).toString(); } else if (command instanceof DeleteSurroundingTextCommand) { description = ((DeleteSurroundingTextCommand) command).toString(); } else if (command instanceof DeleteSurroundingTextInCodePointsCommand) { description = ((DeleteSurroundingTextInCodePointsCommand) command).toString(); } else if (command instanceof SetSelectionCommand) { description = ((SetSelectionCommand) command).toString(); } else if (command instanceof FinishComposingTextCommand) { description = "FinishComposingTextCommand()"; } else if (command instanceof DeleteAllCommand) { description = "DeleteAllCommand()"; } else { String className = Reflection.getOrCreateKotlinClass(command.getClass()).getSimpleName(); description = "Unknown EditCommand: ".concat(className == null ? "{anonymous EditCommand}" : className); }
                return marker.concat(description);
                // A corrupted store is logged as a warning and replaced with fresh session data,
                // generated with null as the previous session and the other two fields set to
                // null.
                case 27: SessionGeneratorHolder generatorHolder = (SessionGeneratorHolder) this.target; CorruptionException exception = (CorruptionException) input; exception.getClass(); Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception); return new SessionData(generatorHolder.generator.generateNewSession(null), null, null);
                // Calls onNotify() on the first size entries of content. Slots past size are not touched.
                case 28: MutableVector entries = (MutableVector) this.target; Object[] content = entries.getContent(); int size = entries.getSize(); for (int i = 0; i < size; i++) { ((Notifiable) content[i]).onNotify(); } return Unit.INSTANCE;
                // Resolves a copy of the request with its first field set to null and weight,
                // style and synthesis kept, and returns the typeface of the result.
                default: TypefaceResolver resolver = (TypefaceResolver) this.target; TypefaceRequest request = (TypefaceRequest) input; TypefaceRequest copy = new TypefaceRequest(null, request.fontWeight, request.fontStyle, request.fontSynthesis); return resolver.resolve(copy).typeface;
            }
            // clang-format on
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this throw never runs. It only lets the catch block end
            // without needing a return value.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the given Throwable unchanged through an unchecked cast to T, so a checked exception
     * leaves invoke without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
