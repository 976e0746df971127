package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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

abstract class ComposeUtils {

    abstract fun onError(error: Throwable)

    abstract fun onElement(element: Any?)

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        @JvmField
        var primaryStore: ImageVector? = null

        @JvmField
        var secondaryStore: ImageVector? = null

        @JvmField
        val DEFAULT_CONFIG: KindTag = KindTag(2.toByte())

        @JvmField
        val flowOfFirst: ComposableLambda

        @JvmField
        val flowOfSecond: ComposableLambda

        @JvmField
        var defaultPolicy: Any? = null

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

        @JvmField
        val apiList: Array<Feature>

        init {
            val firstContent = KindContent(0.toByte())
            this.flowOfFirst = composableLambdaInstance(636288403, false, firstContent)
            val secondContent = KindContent(1.toByte())
            this.flowOfSecond = composableLambdaInstance(-1357803046, false, secondContent)
            this.LOCK = Any()
            this.fallbackPolicy = KindTag(0.toByte())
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
                if (e is CorruptionException) {
                    throw CorruptionException("Corruption in file $file", e)
                }
                throw FileErrors.readFailure(file, e)
            }
        }

        // Counts how many of a, b and c differ from SlotTriple.UNSET, giving 0 to 3.
        @JvmStatic
        fun countNonDefault(nm: SlotTriple): Int {
            val a = nm.a
            val lx = SlotTriple.UNSET
            var i = if (a != lx) 1 else 0
            if (nm.b != lx) {
                i++
            }
            return if (nm.c != lx) i + 1 else i
        }

        @JvmStatic
        fun getOffsetAtPosition(delegate: HandwritingTextHost, l: Offset, j: ViewConfiguration?): Int {
            val layout = delegate.layoutResult() ?: return -1
            val paragraph = layout.multiParagraph
            val coordinates = delegate.coordinates() ?: return -1
            val y = coordinates.screenToLocal(l)
            val x = hitTestOffset(paragraph, y, j)
            if (x == -1) {
                return -1
            }
            val f = paragraph.getLineTop(x)
            // The hit is re-resolved at the average of paragraph.getLineTop(x) and paragraph.getLineBottom(x). For
            // example, 10 and 30 give 20.
            return paragraph.getOffsetForPosition(OffsetMath.copyMasked(y, (paragraph.getLineBottom(x) + f) / 2.0f, 1))
        }

        @JvmStatic
        fun throwCountOverflow(): Unit {
            throw ArithmeticException("Count overflow has happened.")
        }

        // Each set bit in i forces its position to 0. Bit 2 otherwise yields a fixed 4f rather
        // than a parameter. For example, i = 5 gives (0, 4, 0, f3).
        @JvmStatic
        fun paddingOffsets(f: Float, f2: Float, f3: Float, i: Int): PaddingValues {
            val f4 = if ((i and 1) != 0) 0.0f else f
            val f5 = if ((i and 2) != 0) 0.0f else 4.0f
            val f6 = if ((i and 4) != 0) 0.0f else f2
            val f7 = if ((i and 8) != 0) 0.0f else f3
            return paddingValuesOf(f4, f5, f6, f7)
        }

        // Bit 1 zeroes the horizontal value and bit 2 zeroes the vertical one.
        @JvmStatic
        fun paddingSymmetricDefault(modifier: Modifier, f: Float, f2: Float, i: Int): Modifier {
            return paddingSymmetric(modifier, if ((i and 1) != 0) 0.0f else f, if ((i and 2) != 0) 0.0f else f2)
        }

        // Types 20 to 24, 29 and 30 are the Character dash, start, end, connector, other,
        // initial-quote and final-quote punctuation categories.
        @JvmStatic
        fun isPunctuation(i: Int): Boolean {
            val type = Character.getType(i)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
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
        fun withDrawCallback(modifier: Modifier, cancel: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier {
            return modifier.then(layoutElement(cancel))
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
        fun singletonListOf(o: Any?): List<Any?> {
            val singletonList: List<Any?> = Collections.singletonList(o)
            return singletonList
        }

        @JvmStatic
        fun listOf(vararg objArr: Any?): List<*> {
            if (objArr.size > 0) {
                // asList wraps the vararg array without copying it.
                return objArr.asList()
            }
            return emptyList<Any?>()
        }

        @JvmStatic
        fun listOfNullable(o: Any?): List<*> {
            if (o != null) {
                return singletonListOf(o)
            } else {
                return emptyList<Any?>()
            }
        }

        @JvmStatic
        fun arrayListOf(vararg objArr: Any?): ArrayList<Any?> {
            if (objArr.size == 0) {
                return ArrayList<Any?>()
            } else {
                return ArrayList<Any?>(objArr.asList())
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
                    return singletonListOf(list.get(0))
                }
            } else {
                return emptyList<Any?>()
            }
        }

        @JvmStatic
        fun padding(modifier: Modifier, bx: PaddingValues): Modifier {
            return modifier.then(paddingElement(bx))
        }

        @JvmStatic
        fun paddingSymmetric(modifier: Modifier, f: Float, f2: Float): Modifier {
            return modifier.then(paddingElement(f, f2, f, f2))
        }

        @JvmStatic
        fun paddingEach(modifier: Modifier, f: Float, f2: Float, f3: Float, f4: Float): Modifier {
            return modifier.then(paddingElement(f, f2, f3, f4))
        }

        @JvmStatic
        fun paddingEachDefault(modifier: Modifier, f: Float, f2: Float, f3: Float, f4: Float, i: Int): Modifier {
            return paddingEach(
                modifier,
                if ((i and 1) != 0) 0.0f else f,
                if ((i and 2) != 0) 0.0f else f2,
                if ((i and 4) != 0) 0.0f else f3,
                if ((i and 8) != 0) 0.0f else f4
            )
        }

        // On API 33 and later, flag 2 is Context.RECEIVER_EXPORTED. Earlier releases get no flags.
        @JvmStatic
        fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? {
            if (Build.VERSION.SDK_INT >= 33) {
                return context.registerReceiver(receiver, filter, null, null, 2)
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
        fun isWhitespaceOrNbsp(i: Int): Boolean {
            // 160 is U+00A0, the no-break space, which Character.isWhitespace does not count.
            return Character.isWhitespace(i) || i == 160
        }

        // Follows NullableSource wrappers until a ContextSource is reached. Any other source yields null.
        @JvmStatic
        fun unwrapSource(source: SourceDescriptor): KClass<*>? {
            if (source is ContextSource) {
                return source.kClass
            }
            if (source is NullableSource) {
                return unwrapSource(source.original)
            }
            return null
        }

        // Line separators (type 13), paragraph separators (type 14) and '\n' are excluded. A
        // no-break space still counts.
        @JvmStatic
        fun isBreakingWhitespace(i: Int): Boolean {
            if (isWhitespaceOrNbsp(i)) {
                val type = Character.getType(i)
                if (type != 14 && type != 13 && i != 10) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun externalCacheDirs(context: Context): Array<File> {
            return context.externalCacheDirs
        }

        @JvmStatic
        fun getSelectionRange(delegate: HandwritingTextHost, start: Rect, end: Rect, i: Int): TextRange {
            val offset = resolveOffset(delegate, start, i)
            if (offset.collapsed) {
                return TextRange.Zero
            }
            val long2 = resolveOffset(delegate, end, i)
            if (long2.collapsed) {
                return TextRange.Zero
            }
            // Combines the start of the start result with the end of the end result. If
            // either position fails to resolve, TextRange.Zero is returned instead.
            return TextRange(offset.start, long2.end)
        }

        @JvmStatic
        fun padding(modifier: Modifier, f: Float): Modifier {
            return modifier.then(paddingElement(f, f, f, f))
        }

        @JvmStatic
        fun externalFilesDirs(context: Context): Array<File> {
            return context.getExternalFilesDirs(null)
        }

        @JvmStatic
        fun resolveOffset(delegate: HandwritingTextHost, position: Rect, i: Int): TextRange {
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
                val granularity = if (i == 1) TextGranularity.Word else TextGranularity.Character
                return paragraph.getRangeForRect(position.translate(coordinates.screenToLocal(Offset.Zero)), granularity, adjustment)
            }
            // Returned when there is no layout or no coordinates yet.
            return TextRange.Zero
        }

        @JvmStatic
        fun indicesOf(collection: Collection<*>): IntRange {
            // For an empty collection the bounds are 0 and -1.
            return IntRange(0, collection.size - 1)
        }

        // Odd and even pairs of i share one method name. For example, 5 gives "Argument for
        // @NotNull parameter 'field' of ...recordField must not be null". Any i outside 1 to 8
        // reports fqName in getClassResolvedFromSource.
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
        fun markAsReusable(y: MutableList<Any?>): List<Any?> {
            if (y.size > 0) {
                return Collections.unmodifiableList(y)
            }
            return emptyList()
        }

        // Only bit 1 is read. Vertical values are always 0.
        @JvmStatic
        fun uniformPadding(i: Int, f: Float): PaddingValues {
            val horizontal = if ((i and 1) != 0) 0.0f else f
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
        // margin from j widens every bound; it is 0 when j is null.
        @JvmStatic
        fun hitTestOffset(ff: MultiParagraph, l: Offset, j: ViewConfiguration?): Int {
            val f: Float
            if (j != null) {
                f = j.handwritingGestureLineMargin
            } else {
                f = 0.0f
            }
            val i = (l.packedValue and 0xffffffffL).toInt()
            val e = ff.getLineForVerticalPosition(java.lang.Float.intBitsToFloat(i))
            if (!(java.lang.Float.intBitsToFloat(i) < ff.getLineTop(e) - f) && !(java.lang.Float.intBitsToFloat(i) > ff.getLineBottom(e) + f)) {
                val i2 = (l.packedValue shr Integer.SIZE).toInt()
                if (!(java.lang.Float.intBitsToFloat(i2) < -f) && !(java.lang.Float.intBitsToFloat(i2) > ff.width + f)) {
                    return e
                }
            }
            return -1
        }

        // Results are cached per resources and theme pair, then per resource id (by ResourcesCompat).
        @JvmStatic
        fun loadColorStateList(context: Context, i: Int): ColorStateList? {
            return ResourcesCompat.getColorStateList(context.resources, i, context.theme)
        }

        @JvmStatic
        fun isDirectionBoundary(layout: TextLayoutResult, i: Int): Boolean {
            val paragraph = layout.multiParagraph
            val line = paragraph.getLineForOffset(i)
            // Inside a line the bidi direction is compared with the previous character. At a line
            // edge the paragraph direction is compared with the bidi direction instead.
            return if (i != layout.getLineStart(line) && i != paragraph.getLineEnd(line, false)) {
                layout.getBidiRunDirection(i) != layout.getBidiRunDirection(i - 1)
            } else {
                layout.getParagraphDirection(i) != layout.getBidiRunDirection(i)
            }
        }

        /** The loading state of a details screen: a header row, 8 text bars and a row of 4 chips, all placeholders. */
        @JvmStatic
        @Composable
        fun loadingSkeleton(modifier: Modifier) {
            Column(modifier) {
                ListItem(
                    headlineContent = { Box(Modifier.fillMaxWidth(0.5f).height(20.dp).clip(RoundedCornerShape(4.dp)).placeholder()) },
                    supportingContent = { Box(Modifier.fillMaxWidth(0.3f).height(14.dp).clip(RoundedCornerShape(4.dp)).placeholder()) },
                    leadingContent = { Box(Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)).placeholder()) },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                )
                val base = Modifier
                HorizontalDivider(padding(base, 4.0f))
                Column(
                    Modifier.weight(1.0f, false).padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Alternating line widths for the placeholder rows.
                    for (index in 0 until 8) {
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
                        Box(paddingSymmetricDefault(base, 0.0f, 8.0f, 1).width(100.dp).height(28.dp).clip(RoundedCornerShape(8.dp)).placeholder())
                    }
                }
            }
        }

        @JvmStatic
        fun withTextElement(modifier: Modifier, wo: Any?, ej: Any?, fj: Any?, us: Any?): Modifier {
            return modifier.then(TextElement(wo, ej, fj, us))
        }

        // Packs x into the high 32 bits and y into the low 32 bits as raw float bits. For example,
        // (1f, 0f) becomes 0x3F80000000000000.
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

        // Without colorStops at least two colors are required. With them, both lists must be the
        // same length.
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
        fun newArrayList(vararg objArr: Any?): ArrayList<Any?> {
            if (objArr.size == 0) {
                return ArrayList<Any?>()
            }
            return ArrayList<Any?>(objArr.asList())
        }

        @JvmStatic
        fun asyncDefault(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, mask: Int): Deferred<Any?> {
            return scope.async(if ((mask and 1) != 0) EmptyCoroutineContext else context!!, CoroutineStart.DEFAULT, block)
        }

        // The midpoint uses ushr to avoid int overflow. When the value is not found, -(insertion
        // point + 1) is returned. For example, searching [1, 3, 5] for 4 returns -3.
        @JvmStatic
        fun binarySearch(list: ArrayList<*>, comparable: Comparable<*>?): Int {
            var size = list.size
            val size1 = list.size
            var i = 0
            if (size >= 0) {
                if (size <= size1) {
                    size--
                    while (i <= size) {
                        val mid = (i + size) ushr 1
                        @Suppress("UNCHECKED_CAST")
                        val cmp = compareValues(list.get(mid) as Comparable<Any>?, comparable as Comparable<Any>?)
                        if (cmp < 0) {
                            i = mid + 1
                            continue
                        }
                        if (cmp <= 0) {
                            return mid
                        }
                        size = mid - 1
                    }
                    i++
                    return -i
                }
                throw IndexOutOfBoundsException("toIndex ($size) is greater than size ($size1).")
            }
            throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($size).")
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
            // is reported as 0 (granted) or -1 (denied).
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    return 0
                }
                return -1
            }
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
            ComposeBridge.launchedEffect(source, (effect as Any) as Function2<Any?, Any?, Any?>, composer, 0)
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
                val names = element.getClassifierNames() as Iterable<*>?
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
