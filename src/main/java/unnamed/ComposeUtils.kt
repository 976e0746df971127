/*
 * Static helpers in the companion of an abstract class whose subclasses receive values through
 * onElement and failures through onError. Most helpers are stateless. Some build lists that
 * collapse empty and one-element results into shared forms. Others build Modifier and
 * PaddingValues chains in which an Int mask zeroes or defaults arguments bit by bit. The
 * handwriting text helpers work as a pipeline: getSelectionRange calls resolveOffset for each
 * rectangle, and getOffsetAtPosition calls hitTestLine. Both read a HandwritingTextHost's layout
 * and coordinates and convert screen positions into text-local space first. The companion also
 * holds the static fields filled once in init and several mutable JvmField slots that any caller
 * may overwrite.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.PointF
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.clickable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.datastore.core.CorruptionException
import com.google.android.gms.common.Feature
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet

/**
 * Subclasses supply only the two callbacks below. Every other member sits in the companion and
 * reads no instance state.
 */
abstract class ComposeUtils {

    abstract fun onError(error: Throwable)

    abstract fun onElement(element: Any?)

    companion object {
        // Flag value passed to registerReceiver below API 33, meaning no receiver flags at all.
        const val DEFAULT_FLAGS: Int = 0

        // Public mutable static slots that start as null. Because of JvmField, Java callers see
        // them as plain static fields with no accessors.
        @JvmField
        var primaryStore: ImageVector? = null

        @JvmField
        var secondaryStore: ImageVector? = null

        // A KindTag built from byte 2. fallbackPolicy below is the same type built from byte 0.
        @JvmField
        val DEFAULT_CONFIG: KindTag = KindTag(2.toByte())

        // Declared without an initializer, so init must assign this and the other bare vals before
        // the companion is usable.
        @JvmField
        val flowOfFirst: ComposableLambda

        @JvmField
        val flowOfSecond: ComposableLambda

        @JvmField
        var defaultPolicy: Any? = null

        // A fresh Any created once in init. Nothing here reads its contents, so only its identity
        // matters.
        @JvmField
        val LOCK: Any

        @JvmField
        val fallbackPolicy: KindTag

        @JvmField
        val commitToConfigurationApi: Feature

        @JvmField
        val registerFlagUpdateListenerApi: Feature

        @JvmField
        val getStorageInfoApi: Feature

        // Holds all ten Feature instances in a fixed order. The three that also have their own
        // fields are the same objects, not copies.
        @JvmField
        val apiList: Array<Feature>

        // Runs once when the companion is initialised. Both composable lambdas are created with
        // tracked set to false, so they are not bound to any composer's recompose scope.
        init {
            val firstContent = KindContent(0.toByte())
            this.flowOfFirst = composableLambdaInstance(636288403, false, firstContent)
            val secondContent = KindContent(1.toByte())
            this.flowOfSecond = composableLambdaInstance(-1357803046, false, secondContent)
            this.LOCK = Any()
            this.fallbackPolicy = KindTag(0.toByte())
            // Each Feature pairs a name with -1 and a long. Only register_flag_update_listener_api
            // uses 2L; the other nine use 1L.
            this.commitToConfigurationApi = Feature("commit_to_configuration_v2_api", -1, 1L)
            val getServingVersionApi = Feature("get_serving_version_api", -1, 1L)
            val getExperimentTokensApi = Feature("get_experiment_tokens_api", -1, 1L)
            this.registerFlagUpdateListenerApi = Feature("register_flag_update_listener_api", -1, 2L)
            val syncAfterApi = Feature("sync_after_api", -1, 1L)
            val syncAfterForApplicationApi = Feature("sync_after_for_application_api", -1, 1L)
            val setAppWidePropertiesApi = Feature("set_app_wide_properties_api", -1, 1L)
            val setRuntimePropertiesApi = Feature("set_runtime_properties_api", -1, 1L)
            this.getStorageInfoApi = Feature("get_storage_info_api", -1, 1L)
            val getRegisteredPackagesApi = Feature("get_registered_packages_api", -1, 1L)
            this.apiList = arrayOf(
                this.commitToConfigurationApi,
                getServingVersionApi,
                getExperimentTokensApi,
                this.registerFlagUpdateListenerApi,
                syncAfterApi,
                syncAfterForApplicationApi,
                setAppWidePropertiesApi,
                setRuntimePropertiesApi,
                this.getStorageInfoApi,
                getRegisteredPackagesApi
            )
        }

        @JvmStatic
        suspend fun readFileOrThrow(file: File, block: SuspendProducer): Any? {
            // Only IOExceptions are rewrapped. A CorruptionException gets the file name in its message and others
            // go through FileErrors.readFailure. Any other exception propagates unchanged.
            try {
                return block()
            } catch (e: IOException) {
                // CorruptionException is itself an IOException, so it must be tested inside this
                // catch. Otherwise it would be turned into a generic read failure and lose its
                // type.
                if (e is CorruptionException) {
                    throw CorruptionException("Corruption in file $file", e)
                }
                throw FileErrors.readFailure(file, e)
            }
        }

        // Counts how many of the three slots differ from SlotTriple.UNSET, giving 0 to 3.
        @JvmStatic
        fun countNonDefault(slots: SlotTriple): Int {
            // Example: slots (UNSET, a, b) give 0 for first, then 1 and 2, so the result is 2.
            val unset = SlotTriple.UNSET
            var count = if (slots.first != unset) 1 else 0
            if (slots.second != unset) {
                count++
            }
            return if (slots.third != unset) count + 1 else count
        }

        @JvmStatic
        fun getOffsetAtPosition(delegate: HandwritingTextHost, position: Offset, viewConfiguration: ViewConfiguration?): Int {
            val layout = delegate.layoutResult() ?: return -1
            val paragraph = layout.multiParagraph
            val coordinates = delegate.coordinates() ?: return -1
            // Layout geometry is in the text's local space, so the screen point is converted
            // before any line lookup.
            val localPosition = coordinates.screenToLocal(position)
            // The same local point is used for the line test and, with its y replaced, for the
            // offset lookup.
            val line = hitTestLine(paragraph, localPosition, viewConfiguration)
            if (line == -1) {
                return -1
            }
            val lineTop = paragraph.getLineTop(line)
            // The hit is re-resolved at the average of paragraph.getLineTop(line) and paragraph.getLineBottom(line). For
            // example, 10 and 30 give 20.
            return paragraph.getOffsetForPosition(OffsetMath.copyMasked(localPosition, (paragraph.getLineBottom(line) + lineTop) / 2.0f, 1))
        }

        @JvmStatic
        fun throwCountOverflow(): Unit {
            throw ArithmeticException("Count overflow has happened.")
        }

        // Each set bit in mask forces its position to 0. Bit 2 otherwise yields a fixed 4f rather
        // than a parameter. For example, mask = 5 gives (0, 4, 0, bottom).
        @JvmStatic
        fun paddingOffsets(start: Float, end: Float, bottom: Float, mask: Int): PaddingValues {
            // Bit 1 zeroes start, bit 2 zeroes top, bit 4 zeroes end and bit 8 zeroes bottom.
            val startValue = if ((mask and 1) != 0) 0.0f else start
            val topValue = if ((mask and 2) != 0) 0.0f else 4.0f
            val endValue = if ((mask and 4) != 0) 0.0f else end
            val bottomValue = if ((mask and 8) != 0) 0.0f else bottom
            return paddingValuesOf(startValue, topValue, endValue, bottomValue)
        }

        @JvmStatic
        fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier {
            return paddingSymmetric(modifier, if ((mask and 1) != 0) 0.0f else horizontal, if ((mask and 2) != 0) 0.0f else vertical)
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() || type == Character.DASH_PUNCTUATION.toInt() || type == Character.END_PUNCTUATION.toInt() || type == Character.FINAL_QUOTE_PUNCTUATION.toInt() || type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || type == Character.OTHER_PUNCTUATION.toInt() || type == Character.START_PUNCTUATION.toInt()
        }

        @JvmStatic
        fun createDefault(): DefaultMarker {
            return DefaultMarker()
        }

        // Runs the block in the merged context: directly, undispatched, or dispatched with a suspend handshake.
        @JvmStatic
        suspend fun readSuspendingFlow(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? {
            return withContext(context, block)
        }

        @JvmStatic
        fun withLayout(modifier: Modifier, measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier {
            return modifier.then(layoutElement(measure))
        }

        // Bit 1 of mask selects enabled = true and bit 2 no click label.
        @JvmStatic
        fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier {
            return modifier.clickable(
                enabled = if ((mask and 1) != 0) true else enabled,
                onClickLabel = if ((mask and 2) != 0) null else onClickLabel,
                onClick = onClick
            )
        }

        // A tracked composable lambda with [key], remembered in [composer].
        @JvmStatic
        fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
            return androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        @JvmStatic
        fun listOf(vararg elements: Any?): List<*> {
            if (elements.size > 0) {
                return elements.asList()
            }
            return emptyList<Any?>()
        }

        @JvmStatic
        fun listOfNullable(element: Any?): List<*> {
            if (element != null) {
                return singletonListOf(element)
            } else {
                return emptyList<Any?>()
            }
        }

        @JvmStatic
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
            if (elements.size == 0) {
                return ArrayList<Any?>()
            } else {
                return ArrayList<Any?>(elements.asList())
            }
        }

        // Empty lists become the shared empty list and one-element lists become a singleton copy.
        // Longer lists are returned as the same instance.
        @JvmStatic
        fun simplifyList(list: List<*>): List<*> {
            val size = list.size
            if (size != 0) {
                if (size != 1) {
                    return list
                } else {
                    // Only this branch copies. Later changes to a one-element input are not seen,
                    // but changes to a longer input show through the returned instance.
                    return singletonListOf(list.get(0))
                }
            } else {
                return emptyList<Any?>()
            }
        }

        @JvmStatic
        fun padding(modifier: Modifier, paddingValues: PaddingValues): Modifier {
            return modifier.then(paddingElement(paddingValues))
        }

        @JvmStatic
        fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier {
            return modifier.then(paddingElement(horizontal, vertical, horizontal, vertical))
        }

        @JvmStatic
        fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier {
            return modifier.then(paddingElement(start, top, end, bottom))
        }

        @JvmStatic
        fun paddingEachDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier {
            return paddingEach(
                modifier,
                if ((mask and 1) != 0) 0.0f else start,
                if ((mask and 2) != 0) 0.0f else top,
                if ((mask and 4) != 0) 0.0f else end,
                if ((mask and 8) != 0) 0.0f else bottom
            )
        }

        // On API 33 and later the receiver is registered as exported. Earlier releases get no flags.
        @JvmStatic
        fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // With RECEIVER_EXPORTED the receiver can also get broadcasts sent by other apps.
                // The return value is a matching sticky intent, or null when there is none.
                return context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED)
            }
            return context.registerReceiver(receiver, filter, null, null, DEFAULT_FLAGS)
        }

        @JvmStatic
        fun isInlineClass(type: KotlinType): Boolean {
            val descriptor = type.constructor.declarationDescriptor
            if (descriptor == null || !InlineClassesUtilsKt.isInlineClass(descriptor) || !InlineClassesUtilsKt.isInlineClass(descriptor) || DescriptorUtils.getFqNameSafe(descriptor as ClassDescriptor) == StandardNames.RESULT_FQ_NAME) {
                val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor
                if (typeParameter == null || !isInlineClass(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
            // Character.isWhitespace is false for the no-break space U+00A0, so that code point is
            // added explicitly.
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        // Follows NullableSource wrappers until a ContextSource is reached. Any other source yields null.
        @JvmStatic
        fun unwrapSource(source: SourceDescriptor): KClass<*>? {
            if (source is ContextSource) {
                // The recursion goes one level per NullableSource wrapper, so nesting depth sets
                // the call depth.
                return source.kClass
            }
            if (source is NullableSource) {
                return unwrapSource(source.original)
            }
            return null
        }

        // Line separators, paragraph separators and '\n' are excluded. A no-break space still counts.
        @JvmStatic
        fun isBreakingWhitespace(codePoint: Int): Boolean {
            if (isWhitespaceOrNbsp(codePoint)) {
                val type = Character.getType(codePoint)
                // '\n' has the control category, not LINE_SEPARATOR, so it needs its own check.
                // For example, '\t' and U+00A0 give true, while U+2028 and '\n' give false.
                if (type != Character.PARAGRAPH_SEPARATOR.toInt() && type != Character.LINE_SEPARATOR.toInt() && codePoint != 10) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun externalCacheDirs(context: Context): Array<File> {
            // One entry per external storage volume, with the primary volume first.
            return context.externalCacheDirs
        }

        @JvmStatic
        fun getSelectionRange(delegate: HandwritingTextHost, start: Rect, end: Rect, granularityKind: Int): TextRange {
            val startRange = resolveOffset(delegate, start, granularityKind)
            // A collapsed start returns early, so the end rectangle is never resolved. For
            // example, a start of 5..9 and an end of 20..24 give TextRange(5, 24).
            if (startRange.collapsed) {
                return TextRange.Zero
            }
            val endRange = resolveOffset(delegate, end, granularityKind)
            if (endRange.collapsed) {
                return TextRange.Zero
            }
            // Combines the start of the start result with the end of the end result. If
            // either position fails to resolve, TextRange.Zero is returned instead.
            return TextRange(startRange.start, endRange.end)
        }

        @JvmStatic
        fun padding(modifier: Modifier, all: Float): Modifier {
            return modifier.then(paddingElement(all, all, all, all))
        }

        @JvmStatic
        fun externalFilesDirs(context: Context): Array<File> {
            return context.getExternalFilesDirs(null)
        }

        @JvmStatic
        fun resolveOffset(delegate: HandwritingTextHost, position: Rect, granularityKind: Int): TextRange {
            val adjustment = TextInclusionStrategy.ContainsCenter
            val layout = delegate.layoutResult()
            val paragraph: MultiParagraph?
            if (layout != null) {
                paragraph = layout.multiParagraph
            } else {
                paragraph = null
            }
            val coordinates = delegate.coordinates()
            if (paragraph != null && coordinates != null) {
                // Only granularityKind 1 selects whole words. Any other value, including 0 or
                // negatives, selects single characters.
                val granularity = if (granularityKind == 1) TextGranularity.Word else TextGranularity.Character
                // Translating by the local position of the screen origin moves the rectangle into
                // text-local space. With ContainsCenter, a character counts when its centre lies
                // inside the rectangle.
                return paragraph.getRangeForRect(position.translate(coordinates.screenToLocal(Offset.Zero)), granularity, adjustment)
            }
            return TextRange.Zero
        }

        @JvmStatic
        fun indicesOf(collection: Collection<*>): IntRange {
            return IntRange(0, collection.size - 1)
        }

        @JvmStatic
        fun throwArgumentNullException(i: Int): Unit {
            val args = arrayOfNulls<Any>(3)
            when (i) {
                1 -> {
                    args[0] = "member"
                }
                2 -> {
                    args[0] = "descriptor"
                }
                3 -> {
                    args[0] = "element"
                }
                4 -> {
                    args[0] = "descriptor"
                }
                5 -> {
                    args[0] = "field"
                }
                6 -> {
                    args[0] = "descriptor"
                }
                7 -> {
                    args[0] = "javaClass"
                }
                8 -> {
                    args[0] = "descriptor"
                }
                else -> {
                    args[0] = "fqName"
                }
            }
            args[1] =
                "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache\$1"
            when (i) {
                1, 2 -> {
                    args[2] = "recordMethod"
                }
                3, 4 -> {
                    args[2] = "recordConstructor"
                }
                5, 6 -> {
                    args[2] = "recordField"
                }
                7, 8 -> {
                    args[2] = "recordClass"
                }
                else -> {
                    args[2] = "getClassResolvedFromSource"
                }
            }
            val message =
                String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun lastIndexOf(list: List<*>): Int {
            return list.size - 1
        }

        @JvmStatic
        fun launchShared(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job {
            // A lazy start holds the block until started. Every other start runs it at once.
            return scope.launch(context, start, block)
        }

        // Bit 1 of mask selects EmptyCoroutineContext and bit 2 selects CoroutineStart.DEFAULT.
        // Otherwise the argument must be non-null, or !! throws.
        @JvmStatic
        fun launchSharedDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job {
            return launchShared(
                scope,
                if ((mask and 1) != 0) EmptyCoroutineContext else context!!,
                if ((mask and 2) != 0) CoroutineStart.DEFAULT else start!!,
                block
            )
        }

        // Seals the list built by createBuilder as read-only. An empty one becomes the shared empty list.
        @JvmStatic
        fun markAsReusable(builder: MutableList<Any?>): List<Any?> {
            if (builder.size > 0) {
                // unmodifiableList is a view, so later writes to builder still show through the
                // returned list.
                return Collections.unmodifiableList(builder)
            }
            return emptyList()
        }

        @JvmStatic
        fun horizontalPadding(mask: Int, horizontalValue: Float): PaddingValues {
            val horizontal = if ((mask and 1) != 0) 0.0f else horizontalValue
            return paddingValuesOf(horizontal, 0.0f, horizontal, 0.0f)
        }

        @JvmStatic
        fun scrollable(
            modifier: Modifier,
            state: ScrollableState,
            orientation: Orientation,
            overscroll: OverscrollEffect?,
            enabled: Boolean,
            flingBehavior: FlingBehavior?,
            interactionSource: MutableInteractionSource?,
            bringIntoView: BringIntoViewSpec?
        ): Modifier {
            return modifier.clipScrollableContainer(orientation)
                .scrollable(state, orientation, overscroll, enabled, false, flingBehavior, interactionSource, bringIntoView)
        }

        @JvmStatic
        fun memoizeList(list: List<*>): ComposableLambda {
            val content = ListContent(list)
            return composableLambdaInstance(1271844412, true, content)
        }

        @JvmStatic
        fun throwIndexOverflow(): Unit {
            throw ArithmeticException("Index overflow has happened.")
        }

        // Returns the line index under the packed point, or -1 when the point is outside that
        // line. The low 32 bits hold y and the high 32 bits hold x, as in toPackedOffset. The
        // margin from viewConfiguration widens every bound; it is 0 when viewConfiguration is null.
        @JvmStatic
        fun hitTestLine(paragraph: MultiParagraph, position: Offset, viewConfiguration: ViewConfiguration?): Int {
            val margin: Float
            if (viewConfiguration != null) {
                margin = viewConfiguration.handwritingGestureLineMargin
            } else {
                margin = 0.0f
            }
            // Example: line top 10, bottom 30 and margin 4 accept y from 6 to 34 and x from -4 to
            // width + 4. Anything outside those bounds gives -1.
            val yBits = (position.packedValue and 0xffffffffL).toInt()
            val line = paragraph.getLineForVerticalPosition(java.lang.Float.intBitsToFloat(yBits))
            if (!(java.lang.Float.intBitsToFloat(yBits) < paragraph.getLineTop(line) - margin) && !(java.lang.Float.intBitsToFloat(yBits) > paragraph.getLineBottom(line) + margin)) {
                val xBits = (position.packedValue shr Integer.SIZE).toInt()
                if (!(java.lang.Float.intBitsToFloat(xBits) < -margin) && !(java.lang.Float.intBitsToFloat(xBits) > paragraph.width + margin)) {
                    return line
                }
            }
            return -1
        }

        // Results are cached per resources and theme pair, then per resource id (by ResourcesCompat).
        @JvmStatic
        fun loadColorStateList(context: Context, id: Int): ColorStateList? {
            return ResourcesCompat.getColorStateList(context.resources, id, context.theme)
        }

        @JvmStatic
        fun isDirectionBoundary(layout: TextLayoutResult, offset: Int): Boolean {
            val paragraph = layout.multiParagraph
            val line = paragraph.getLineForOffset(offset)
            // Inside a line the bidi direction is compared with the previous character. At a line
            // edge the paragraph direction is compared with the bidi direction instead.
            return if (offset != layout.getLineStart(line) && offset != paragraph.getLineEnd(line, false)) {
                layout.getBidiRunDirection(offset) != layout.getBidiRunDirection(offset - 1)
            } else {
                layout.getParagraphDirection(offset) != layout.getBidiRunDirection(offset)
            }
        }

        /** The loading state of a details screen: a header row, 8 text bars and a row of 4 chips, all placeholders. */
        @JvmStatic
        @Composable
        fun loadingSkeleton(modifier: Modifier) {
            Column(modifier) {
                // The transparent container lets the placeholder shapes sit directly on the
                // parent's background.
                ListItem(
                    headlineContent = { Box(Modifier.fillMaxWidth(0.5f).height(20.dp).clip(RoundedCornerShape(4.dp)).placeholder()) },
                    supportingContent = { Box(Modifier.fillMaxWidth(0.3f).height(14.dp).clip(RoundedCornerShape(4.dp)).placeholder()) },
                    leadingContent = { Box(Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)).placeholder()) },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                )
                val base = Modifier
                HorizontalDivider(padding(base, 4.0f))
                // A weight of 1 with fill set to false lets this column take leftover height
                // without being stretched to fill it.
                Column(
                    Modifier.weight(1.0f, false).padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Alternating line widths for the placeholder rows.
                    for (index in 0 until 8) {
                        // Index 0 gets 80% of the width, index 1 gets 60%, and the pattern repeats
                        // up to index 7.
                        Box(base.fillMaxWidth(if (index % 2 == 0) 0.8f else 0.6f).height(16.dp).clip(RoundedCornerShape(4.dp)).placeholder())
                    }
                }
                HorizontalDivider(padding(base, 4.0f))
                Row(
                    paddingSymmetric(base.horizontalScroll(rememberScrollState()), 8.0f, 0.0f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    for (index in 0 until 4) {
                        // Mask 1 zeroes the horizontal value, so each chip gets only 8 of vertical
                        // padding, and then a fixed size of 100 by 28.
                        Box(paddingSymmetricDefault(base, 0.0f, 8.0f, 1).width(100.dp).height(28.dp).clip(RoundedCornerShape(8.dp)).placeholder())
                    }
                }
            }
        }

        @JvmStatic
        fun withTextElement(modifier: Modifier, saver: Any?, style: Any?, layout: Any?, handler: Any?): Modifier {
            return modifier.then(TextElement(saver, style, layout, handler))
        }

        @JvmStatic
        fun toPackedOffset(point: PointF): Long {
            val x = point.x
            val y = point.y
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun areEquivalent(first: KotlinType, second: KotlinType): Boolean {
            return KotlinTypeChecker.DEFAULT.isSubtypeOf(first, second) && KotlinTypeChecker.DEFAULT.isSubtypeOf(second, first)
        }

        @JvmStatic
        fun checkColorStops(colors: List<*>, colorStops: ArrayList<*>?) {
            if (colorStops == null) {
                if (colors.size < 2) {
                    throw IllegalArgumentException("colors must have length of at least 2 if colorStops is omitted.")
                }
            } else if (colors.size != colorStops.size) {
                throw IllegalArgumentException("colors and colorStops arguments must have equal length.")
            }
        }

        @JvmStatic
        fun newArrayList(vararg elements: Any?): ArrayList<Any?> {
            if (elements.size == 0) {
                return ArrayList<Any?>()
            }
            return ArrayList<Any?>(elements.asList())
        }

        @JvmStatic
        fun asyncDefault(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, mask: Int): Deferred<Any?> {
            return scope.async(if ((mask and 1) != 0) EmptyCoroutineContext else context!!, CoroutineStart.DEFAULT, block)
        }

        @JvmStatic
        fun binarySearch(list: ArrayList<*>, comparable: Comparable<*>?): Int {
            var high = list.size
            val size = list.size
            var low = 0
            if (high >= 0) {
                if (high <= size) {
                    high--
                    while (low <= high) {
                        val mid = (low + high) ushr 1
                        @Suppress("UNCHECKED_CAST")
                        val cmp = compareValues(list.get(mid) as Comparable<Any>?, comparable as Comparable<Any>?)
                        if (cmp < 0) {
                            low = mid + 1
                            continue
                        }
                        if (cmp <= 0) {
                            return mid
                        }
                        high = mid - 1
                    }
                    low++
                    return -low
                }
                throw IndexOutOfBoundsException("toIndex ($high) is greater than size ($size).")
            }
            throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($high).")
        }

        // Under Ltr the end is rightOf and the start is leftOf. Any other direction swaps them.
        @JvmStatic
        fun endPadding(paddingValues: PaddingValues, direction: LayoutDirection): Float {
            if (direction == LayoutDirection.Ltr) {
                return paddingValues.rightOf(direction)
            }
            return paddingValues.leftOf(direction)
        }

        @JvmStatic
        fun startPadding(paddingValues: PaddingValues, direction: LayoutDirection): Float {
            if (direction == LayoutDirection.Ltr) {
                return paddingValues.leftOf(direction)
            }
            return paddingValues.rightOf(direction)
        }

        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            TaskPreconditions.checkNotNull("permission must be non-null", permission)
            // Before API 33 notifications had no runtime permission, so the notification setting
            // is reported as granted or denied.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    return PackageManager.PERMISSION_GRANTED
                }
                return PackageManager.PERMISSION_DENIED
            }
            // Checks the permission for this process's own pid and uid.
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
        }

        @JvmStatic
        fun rememberInteractionState(source: InteractionSource, composer: Composer, changed: Int): PressedState {
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = ComposeStates.mutableStateOf(java.lang.Boolean.FALSE)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val state = remembered as PressedState
            // The effect is rebuilt when source is reported as changed, or when composer.changed detects
            // a differing source while the change state is undecided.
            val invalid = ((changed and 0xe) xor 6) > 4 && composer.changed(source) || (changed and 6) == 4
            var effect = composer.rememberedValue()
            if (invalid || effect === empty) {
                effect = PressedStateCollector(source, state)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            ComposeBridge.launchedEffect(source, effect as Function2<Any?, Any?, Any?>, composer, 0)
            return state
        }

        @JvmStatic
        fun createBuilder(): MutableList<Any?> {
            return ArrayList(10)
        }

        @JvmStatic
        fun unionOrNull(iterable: Iterable<*>): HashSet<Any?>? {
            val set = HashSet<Any?>()
            @Suppress("UNCHECKED_CAST")
            for (element in iterable as Iterable<MemberScope>) {
                // As soon as any element's getClassifierNames() is null, null is returned and the names collected
                // so far are discarded.
                val names = element.getClassifierNames()
                if (names == null) {
                    return null
                }
                CollectionOps.addAll(set, names)
            }
            return set
        }
    }
}

/** A pressed/hovered flag kept in the composer's slots. */
typealias PressedState = MutableState<Boolean>
