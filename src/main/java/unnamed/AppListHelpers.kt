/*
 * Turns installed packages into list rows and draws them, and backs the screen with accessibility,
 * layout-node, scrolling, sparse-array, metadata and error-reporting helpers, all kept as static
 * members of one companion object. loadAppInfos reads PackageManager data into ListEntry values,
 * which appListItem renders with remembered slot lambdas; appIcon lays out a Box by hand and hands
 * its selection bits to animatedBadge, and both dividers draw through canvas.
 * isScreenReaderFocusable combines getText, getStateDescription, hasStateOrSelection and
 * isUnmergedLeafNode. requireOwner, requireLayoutCoordinates and requestAutofill all go through
 * requireLayoutNode or getCoordinator, so each needs an attached Modifier.Node. Shared state
 * includes the instant-app cache guarded by isInstantApp's lock, the DELETED marker read by
 * sparseGet and gc, and the lambdas and specs created once when the companion initializes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalComposeApi::class, ExperimentalFoundationApi::class)

package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.collection.internal.binarySearch
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.isHidden
import androidx.compose.ui.semantics.isImportantForAccessibility
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import branerex.apkextractor.R
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.collections.collectionSizeOrDefault
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.metadata.InconsistentKotlinMetadataException
import kotlin.metadata.internal.metadata.deserialization.MetadataVersion
import kotlin.metadata.jvm.JvmMetadataVersion
import kotlin.metadata.jvm.KotlinClassMetadata
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.platformExceptionHandlers

/**
 * Abstract base whose subclasses are told apart by the byte id fixed at construction and exposed
 * as a plain Java field; each subclass must supply describe, findViewById and isEnabledState.
 */
abstract class AppListHelpers(@JvmField val id: Byte) {

    abstract fun describe(): String
    abstract fun findViewById(viewId: Int): View
    abstract fun isEnabledState(): Boolean

    /**
     * Only id 26 routes toString to describe(); every other id gives Any's default text, the class
     * name and hash code.
     */
    override fun toString(): String = when (id.toInt()) {
        26 -> describe()
        else -> super.toString()
    }

    companion object {
        @JvmField var stateHolderL: ImageVector? = null
        @JvmField var stateHolderM: ImageVector? = null
        @JvmField var stateHolderN: ImageVector? = null
        @JvmField var stateHolderO: ImageVector? = null
        /**
         * Paired with instantAppCache: isInstantApp reads and replaces both while holding the
         * companion's lock, and a cached answer is reused only for this exact application context
         * object.
         */
        @JvmField var appContext: Context? = null
        /**
         * Null means no answer is cached; isInstantApp clears it before each fresh query.
         */
        @JvmField var instantAppCache: Boolean? = null
        // Marks bounds that are not yet known.
        @JvmField val UNSPECIFIED_BOUNDS: IntRect = IntRect(0, 0, -1, -1)
        /**
         * Created once during companion initialization, so every use shares this single
         * ComposableLambda; the false argument builds it untracked, and the integer is the group
         * key it is registered under.
         */
        @JvmField val composableLambda1703889109: ComposableLambda = composableLambdaInstance(1703889109, false, SingletonContent(10.toByte()))

        /**
         * Companion initializers run in source order, so this instance is built after
         * composableLambda1703889109 and before composableLambda1582488484; its result is not kept
         * in any field.
         */
        init {
            composableLambdaInstance(-39202156, false, SingletonContent(23.toByte()))
        }

        @JvmField val composableLambda1582488484: ComposableLambda = composableLambdaInstance(1582488484, false, SingletonContent(24.toByte()))
        @JvmField val composableLambda414328099: ComposableLambda = composableLambdaInstance(414328099, false, SingletonContent(25.toByte()))
        @JvmField val composableLambdaNeg1514016380: ComposableLambda = composableLambdaInstance(-1514016380, false, SingletonContent(26.toByte()))
        /**
         * Float specs built with their default parameters; being vals, the same instances are
         * handed to every user.
         */
        @JvmField val springSpec: SpringSpec<Float> = SpringSpec()
        @JvmField val tweenSpec: TweenSpec<Float> = TweenSpec()
        /**
         * Fixed four-byte arrays, each ending in a 0 byte. ITEM_CODE_01 and ITEM_CODE_01B hold
         * equal bytes but are distinct objects, so an identity check tells them apart while
         * contentEquals does not.
         */
        @JvmField val ITEM_CODE_15: ByteArray = byteArrayOf(48.toByte(), 49.toByte(), 53.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_10: ByteArray = byteArrayOf(48.toByte(), 49.toByte(), 48.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_09: ByteArray = byteArrayOf(48.toByte(), 48.toByte(), 57.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_05: ByteArray = byteArrayOf(48.toByte(), 48.toByte(), 53.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_01: ByteArray = byteArrayOf(48.toByte(), 48.toByte(), 49.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_01B: ByteArray = byteArrayOf(48.toByte(), 48.toByte(), 49.toByte(), 0.toByte())
        @JvmField val ITEM_CODE_02: ByteArray = byteArrayOf(48.toByte(), 48.toByte(), 50.toByte(), 0.toByte())

        // Marks removed slots of sparse arrays
        @JvmField val DELETED: Any = Any()
        @JvmField val defaultLayoutHelper: HelperHolder = HelperHolder(28.toByte())

        /**
         * Builds the text from resource strings in the given Resources, so the wording follows the
         * device language; merged descendants are consulted only for the text-field case. Returns
         * null when no rule produces a text, and isScreenReaderFocusable treats a non-null result
         * as something to read.
         */
        @JvmStatic
        fun getStateDescription(node: SemanticsNode, resources: Resources): String? {
            // Unmerged config: only properties set on this node itself count here; descendants'
            // values are ignored until the EditableText branch builds a merged view.
            val unmergedConfig = node.unmergedConfig
            // A value already stored under SemanticsProperties.StateDescription takes priority. Every derived text below is only
            // set while description is still null, in the order toggle, selection, range.
            var description: Any? = unmergedConfig.props.get(SemanticsProperties.StateDescription)
            val props = unmergedConfig.props
            // ToggleableState declares On, Off and Indeterminate in that order, so ordinals 0, 1
            // and 2 below stand for them. On and Off produce text only for Role.Switch, so a
            // checkbox that is on or off gets no text here, while Indeterminate gets its text for
            // any role.
            val toggleState = props.get(SemanticsProperties.ToggleableState) as ToggleableState?
            val role = props.get(SemanticsProperties.Role) as Role?
            if (toggleState != null) {
                val ordinal = toggleState.ordinal
                if (ordinal == 0) {
                    if (role != null && role == Role.Switch && description == null) {
                        description = resources.getString(R.string.state_on)
                    }
                } else if (ordinal == 1) {
                    if (role != null && role == Role.Switch && description == null) {
                        description = resources.getString(R.string.state_off)
                    }
                } else {
                    // Ordinals above 2 throw NoWhenBranchMatchedException.
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    if (description == null) { description = resources.getString(R.string.indeterminate) }
                }
            }
            // Selected is a nullable Boolean: absent skips this block, while an explicit false
            // still produces the not-selected text.
            val selection = props.get(SemanticsProperties.Selected) as Boolean?
            if (selection != null) {
                // The selection text is not used for a Tab.
                if ((role == null || role != Role.Tab) && description == null) {
                    description = if (selection) {
                        resources.getString(R.string.selected)
                    } else {
                        resources.getString(R.string.not_selected)
                    }
                }
            }
            val range = props.get(SemanticsProperties.ProgressBarRangeInfo) as ProgressBarRangeInfo?
            if (range != null) {
                // This is an identity comparison. Only the ProgressBarRangeInfo.Indeterminate instance itself gives the
                // in-progress text, and an equal but distinct range takes the percentage path.
                if (range !== ProgressBarRangeInfo.Indeterminate) {
                    if (description == null) {
                        val bounds = range.range
                        val end = bounds.endInclusive
                        val start = bounds.start
                        // A zero-width range, such as 5..5, maps to 0 instead of dividing by zero,
                        // which for current equal to start would give NaN, and NaN fails both
                        // clamp comparisons below.
                        var progress: Float = if (end - start == 0.0f) {
                            0.0f
                        } else {
                            (range.current - start) / (bounds.endInclusive - start)
                        }
                        // Values outside the range, such as current 120 on 0..100, are clamped
                        // into 0..1 before conversion.
                        if (progress < 0.0f) {
                            progress = 0.0f
                        }
                        if (progress > 1.0f) {
                            progress = 1.0f
                        }
                        // Only the exact ends give 0 or 100; anything in between is rounded and
                        // then held to 1..99. On 0..200, current 1 gives 0.005, rounds to 1 and
                        // reads 1 percent; current 199.5 gives 99.75, rounds to 100 and is held to
                        // 99.
                        description = resources.getString(
                            R.string.template_percent,
                            if (progress == 0.0f) 0 else if (progress == 1.0f) 100 else
                                Math.round(progress * 100.0f).coerceIn(1, 99)
                        )
                    }
                } else if (description == null) {
                    description = resources.getString(R.string.in_progress)
                }
            }
            val editableText = SemanticsProperties.EditableText
            // Whenever SemanticsProperties.EditableText is present, the whole result is replaced. It becomes the empty-state
            // text when the merged node has no SemanticsProperties.ContentDescription, SemanticsProperties.Text or SemanticsProperties.EditableText text, and null otherwise,
            // even if a text was chosen above.
            if (props.contains(editableText)) {
                // Building a second SemanticsNode with merging switched on yields a config that
                // also holds properties merged in from descendants, so a text field whose
                // description or text comes from child nodes is not reported as empty.
                val mergedProps = SemanticsNode(node.outerSemanticsNode, true, node.layoutNode, unmergedConfig).config.props
                var emptyState: String? = null
                val collection = mergedProps.get(SemanticsProperties.ContentDescription) as Collection<*>?
                if (collection == null || collection.isEmpty()) {
                    val texts = mergedProps.get(SemanticsProperties.Text) as Collection<*>?
                    if (texts == null || texts.isEmpty()) {
                        val charSequence = mergedProps.get(editableText) as CharSequence?
                        if (charSequence == null || charSequence.length == 0) {
                            emptyState = resources.getString(R.string.state_empty)
                        }
                    }
                }
                description = emptyState
            }
            // The explicit StateDescription value and every resource string are Strings, so the
            // cast holds on each path; null comes back when no rule matched or when a non-empty
            // text field cleared the result.
            return description as String?
        }

        /**
         * Returns the text from the node's own unmerged config: EditableText first, then the first
         * entry of the Text list; an empty list, like a missing one, gives null, and later list
         * entries are ignored.
         */
        @JvmStatic
        fun getText(node: SemanticsNode): AnnotatedString? {
            val editableText = node.unmergedConfig.props.get(SemanticsProperties.EditableText) as AnnotatedString?
            val texts = node.unmergedConfig.props.get(SemanticsProperties.Text) as List<*>?
            val firstText = if (texts != null) {
                texts.firstOrNull() as AnnotatedString?
            } else {
                null
            }
            // The value under SemanticsProperties.EditableText wins. The SemanticsProperties.Text list is only used when that is null.
            return editableText ?: firstText
        }

        /**
         * Hands a coroutine failure to each platform handler in turn and then to the current
         * thread's uncaught-exception handler, so the thread handler receives e even after the
         * platform handlers have seen it. A handler that throws does not stop the loop; its own
         * error goes to the thread handler at once.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
            // If the collection is empty, e goes straight to the thread handler below with only
            // the context attached.
            for (handler in platformExceptionHandlers as Collection<CoroutineExceptionHandler>) {
                try {
                    handler.handleException(context, e)
                } catch (handlerError: Throwable) {
                    val reported: Throwable
                    // When a handler rethrows e itself, wrapping it would make e suppress itself,
                    // which Throwable.addSuppressed rejects, so the same object is reported
                    // unchanged. Any other handler error is wrapped, with e attached as suppressed
                    // so both stay visible.
                    if (e === handlerError) {
                        reported = e
                    } else {
                        reported = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                        reported.addSuppressed(e)
                    }
                    // Thread.getUncaughtExceptionHandler returns the thread's own handler or, if
                    // none is set, its thread group.
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            // Attaching a DiagnosticCoroutineContextException adds the coroutine context to the
            // reported trace; any failure while attaching is dropped so e is still reported below.
            try {
                e.addSuppressed(DiagnosticCoroutineContextException(context))
            } catch (handlerError: Throwable) {
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, e)
        }

        /**
         * True exactly when container.findAnnotation resolves a descriptor for key; annotation
         * arguments play no part.
         */
        @JvmStatic
        fun hasAnnotation(container: Annotations, key: FqName): Boolean {
            return container.findAnnotation(key) != null
        }

        /**
         * Each call compares the given context's application context with the cached one by
         * identity; a match with a cached answer returns it without asking PackageManager again. A
         * different application context, or no cached answer, queries PackageManager.isInstantApp
         * and stores the result with that context. Calls are serialized on the companion's lock,
         * so the two fields are read and written together.
         */
        @Synchronized
        @JvmStatic
        fun isInstantApp(context: Context): Boolean {
            val applicationContext: Context = context.applicationContext
            val cachedContext = appContext
            if (cachedContext != null) {
                val cached = instantAppCache
                if (cached != null && cachedContext === applicationContext) {
                    return cached
                }
            }
            // Cleared before the query: if isInstantApp throws, instantAppCache stays null and the
            // next call queries again rather than returning an answer paired with the old context.
            instantAppCache = null
            val isInstantApp: Boolean = applicationContext.packageManager.isInstantApp
            instantAppCache = isInstantApp
            appContext = applicationContext
            return isInstantApp
        }

        /**
         * animateScroll checks this before its loop; a true result makes it skip the stepping and
         * run only the final animation. For instance targetItemOffset() 0 with indexDelta() 0 is
         * stuck, while indexDelta() 1 is not.
         */
        @JvmStatic
        fun isStuck(request: AnimatedScrollRequest): Boolean {
            val indexDelta = (request.scope as AnimatedScrollScope).indexDelta()
            // Both conditions must hold: targetItemOffset() is not negative and indexDelta() is at most 0.
            return request.targetItemOffset() >= 0 && indexDelta <= 0
        }

        /**
         * Builds on getText, getStateDescription, hasStateOrSelection and isUnmergedLeafNode, so a
         * change in any of those shifts which nodes count as focusable.
         */
        @JvmStatic
        fun isScreenReaderFocusable(node: SemanticsNode, resources: Resources): Boolean {
            // When the node is hidden, the result is false. Otherwise, when config.isMergingSemanticsOfDescendants is set, the result is
            // true.
            if (!node.isHidden) {
                val config = node.unmergedConfig
                if (!config.isMergingSemanticsOfDescendants) {
                    // Because && binds tighter than ||, a non-merging node is rejected when it has
                    // no content description, no text, no state text and no toggle or selection,
                    // or, independently, when isUnmergedLeafNode is false; only the first content
                    // description entry is looked at.
                    val list = config.props.get(SemanticsProperties.ContentDescription) as List<*>?
                    if ((if (list != null) list.firstOrNull() as String? else null) == null && getText(node) == null &&
                        getStateDescription(node, resources) == null && !hasStateOrSelection(node) || !isUnmergedLeafNode(node)
                    ) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        /**
         * True only for a node that is not fake, whose replaced children all pass
         * isImportantForAccessibility, and that has no ancestor merging its descendants'
         * semantics. A node with no replaced children passes the first check.
         */
        @JvmStatic
        fun isUnmergedLeafNode(node: SemanticsNode): Boolean {
            if (!node.isFake) {
                val list = node.replacedChildren
                val size = list.size
                for (i in 0 until size) {
                    // Any child failing SemanticsNode.isImportantForAccessibility gives false right away.
                    if (!(list[i] as SemanticsNode).isImportantForAccessibility()) {
                        return false
                    }
                }
                var ancestor: LayoutNode? = node.layoutNode.parent
                // The walk goes up through getParent() until it finds an ancestor whose getSemanticsConfiguration() has isMergingSemanticsOfDescendants set. The
                // result is true only when no such ancestor exists.
                while (ancestor != null) {
                    val config = ancestor.semanticsConfiguration
                    if (config != null && config.isMergingSemanticsOfDescendants) {
                        break
                    }
                    ancestor = ancestor.parent
                }
                // The loop leaves ancestor non-null only when it stopped at a merging ancestor, so
                // null here means the root was passed without finding one.
                return ancestor == null
            }
            return false
        }

        /**
         * Produces exactly one entry per input element and in the same order, so index i of the
         * result belongs to element i of list. An element whose package cannot be found, or whose
         * PackageInfo has no applicationInfo, becomes a null entry instead of being dropped. Each
         * element must be an AppEntry, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun loadAppInfos(holder: PackageManagerHolder, list: List<*>): ArrayList<ListEntry?> {
            // collectionSizeOrDefault uses the list's size because it is a Collection, so the
            // result is allocated at its final capacity.
            val appInfos = ArrayList<ListEntry?>(list.collectionSizeOrDefault(10))

            for (app in list as List<AppEntry>) {
                val packageManager = holder.packageManager as PackageManager
                var entry: ListEntry? = null
                var packageInfo: PackageInfo? = null
                try {
                    // NameNotFoundException is swallowed, leaving packageInfo null; any other
                    // exception from PackageUtils.getPackageInfo propagates and ends the whole
                    // load.
                    packageInfo = PackageUtils.getPackageInfo(packageManager, app.packageName)
                } catch (ignored: PackageManager.NameNotFoundException) { }
                if (packageInfo != null) {
                    val applicationInfo = packageInfo.applicationInfo
                    if (applicationInfo != null) {
                        val packageName = applicationInfo.packageName
                        val label = applicationInfo.loadLabel(packageManager).toString()
                        var icon = applicationInfo.loadIcon(packageManager)
                        // When loadIcon yields null, PackageManager's default activity icon stands
                        // in, so ListEntry receives a Drawable.
                        if (icon == null) {
                            icon = packageManager.defaultActivityIcon
                        }
                        val flags = applicationInfo.flags
                        val category = applicationInfo.category
                        val firstInstallTime = packageInfo.firstInstallTime
                        val lastUpdateTime = packageInfo.lastUpdateTime
                        var splitSourceDirs = applicationInfo.splitSourceDirs
                        if (splitSourceDirs == null) { splitSourceDirs = arrayOf() }
                        // The base APK path comes first, then each split. File.length returns 0
                        // for a path that does not exist or cannot be read, so such files add
                        // nothing; a 30 MB base with two 5 MB splits totals 40 MB.
                        val elements = arrayOf(applicationInfo.sourceDir, *splitSourceDirs)
                        var totalSize = 0L
                        // Sum of the sizes of the base and all split APKs
                        for (path in elements.filterNotNull()) {
                            totalSize += File(path).length()
                        }
                        // Null when the package has no launcher activity; the entry keeps that
                        // null.
                        val launchIntentForPackage =
                            packageManager.getLaunchIntentForPackage(applicationInfo.packageName)
                        entry = ListEntry(
                            packageName, label, icon, flags, category,
                            firstInstallTime, lastUpdateTime, totalSize, launchIntentForPackage,
                            PackageUtils.getInstallerPackageName(packageManager, applicationInfo), false, false
                        )
                    }
                }
                // Added whether or not it was built, which keeps the result aligned with the
                // input.
                appInfos.add(entry)
            }

            return appInfos
        }

        // Removes and returns the last element of the vector
        @JvmStatic
        fun popLast(vector: MutableVector<Modifier.Node>?): Modifier.Node? {
            // A null or empty vector gives null. Removing at size - 1 shifts no elements;
            // collectChildNodes adds children last to first, so popping with this yields them
            // first to last.
            if (vector != null) {
                var size = vector.size
                if (size != 0) {
                    size--
                    return vector.removeAt(size) as Modifier.Node?
                }
            }
            return null
        }

        /**
         * Checks that the annotation carries a metadata version of at least 1.1.0, then builds the
         * KotlinClassMetadata subtype matching kind. Throws IllegalArgumentException for a missing
         * or too-old version and InconsistentKotlinMetadataException for most other failures while
         * parsing.
         */
        @JvmStatic
        fun readKotlinMetadata(metadata: Metadata): KotlinClassMetadata? {
            if (metadata.metadataVersion.isNotEmpty()) {
                // Bit 8 of extraInt is passed to MetadataVersion as its flag. The version then has to satisfy the
                // 1.1.0 check.
                val unstableMetadataVersion = MetadataVersion(metadata.metadataVersion, (metadata.extraInt and 8) != 0)
                // For example [1, 0, 3] fails and throws, while [1, 9, 0] passes.
                val supported = unstableMetadataVersion.isAtLeast(1, 1, 0)
                if (!supported) {
                    throw IllegalArgumentException(
                        "Provided Metadata instance has version " + unstableMetadataVersion + ", " +
                        if (supported) "while maximum supported version is " + (if (unstableMetadataVersion.isStrictSemantics)
                            MetadataVersion.INSTANCE
                        else
                            MetadataVersion.INSTANCE_NEXT) + ". To support newer versions, update the kotlin-metadata-jvm library."
                        else "while minimum supported version is 1.1.0 (Kotlin 1.0)."
                    )
                }
                try {
                    // kind 1 is a class, 2 a file facade, 3 a synthetic class, 4 a multi-file
                    // facade and 5 a multi-file part; any other value, including 0, becomes
                    // Unknown rather than failing.
                    return when (metadata.kind) {
                        1 -> KotlinClassMetadata.Class(metadata, false)
                        2 -> KotlinClassMetadata.FileFacade(metadata, false)
                        3 -> KotlinClassMetadata.SyntheticClass(metadata, false)
                        4 -> {
                            // The facade is built from data1 as a list together with its own
                            // JvmMetadataVersion and extraInt, unlike the other kinds, which take
                            // the whole Metadata.
                            val list = metadata.data1.asList()
                            KotlinClassMetadata.MultiFileClassFacade(
                                list, JvmMetadataVersion(metadata.metadataVersion), metadata.extraInt
                            )
                        }
                        5 -> KotlinClassMetadata.MultiFileClassPart(metadata, false)
                        else -> KotlinClassMetadata.Unknown(metadata, false)
                    }
                } catch (th: Throwable) {
                    // IllegalArgumentException, VirtualMachineError and ThreadDeath propagate
                    // unchanged. Every other throwable is wrapped in InconsistentKotlinMetadataException with the message.
                    throw if (th !is IllegalArgumentException && th !is VirtualMachineError && th !is ThreadDeath) {
                        InconsistentKotlinMetadataException("Exception occurred when reading Kotlin metadata", th)
                    } else {
                        th
                    }
                }
            }
            // This is reached only when metadataVersion is empty.
            throw IllegalArgumentException(
                "Provided Metadata instance does not have metadataVersion in it " +
                    "and therefore is malformed and cannot be read."
            )
        }

        /**
         * Does nothing for a deactivated layout node or when the owner has no autofill manager.
         * The node must be attached, since requireLayoutNode throws otherwise, and the owner must
         * be an AndroidComposeView, since the cast throws ClassCastException for any other Owner.
         */
        @JvmStatic
        fun requestAutofill(node: DelegatableNode) {
            val layoutNode = requireLayoutNode(node)
            if (!ComposeNodeAccess.isDeactivated(layoutNode)) {
                val autofillManager = (requireOwner(node) as AndroidComposeView)._autofillManager
                if (autofillManager != null) {
                    // The manager reads the node's bounds (left, top, right, bottom) from its rect
                    // manager and asks the platform AutofillManager to autofill that area.
                    autofillManager.requestAutofill(layoutNode)
                }
            }
        }

        /**
         * Picks the coordinator for a node. Normally that is the coordinator the node belongs to;
         * when the node is that coordinator's tail and the kind includes the node itself, the
         * wrapped coordinator is returned instead. Either !! throws NullPointerException when the
         * node has no coordinator or there is no wrapped one.
         */
        @JvmStatic
        fun getCoordinator(node: DelegatableNode, kind: Int): NodeCoordinator {
            val coordinator = ComposeNodeAccess.coordinator(node.node)!!
            // wrapped is returned only when the coordinator's tail is this very node and ComposeNodeAccess.includeSelfInTraversal accepts
            // kind.
            if (ComposeNodeAccess.tail(coordinator) === node && ComposeNodeAccess.includeSelfInTraversal(kind)) {
                return ComposeNodeAccess.wrapped(coordinator)!!
            }
            return coordinator
        }

        @JvmStatic
        fun requireLayoutCoordinates(node: DelegatableNode): NodeCoordinator {
            // Attachment is checked first because getCoordinator dereferences coordinator with !!.
            if (!node.node.isAttached) {
                Errors.illegalState("Cannot get LayoutCoordinates, Modifier.Node is not attached.")
            }
            // Kind 2 is the same bit findLayoutModifier tests before looking for a
            // LayoutModifierNode. Both the node and the chosen coordinator's tail must be
            // attached.
            val coordinator = getCoordinator(node, 2)
            if (!ComposeNodeAccess.tail(coordinator).isAttached) {
                Errors.illegalState("LayoutCoordinates is not attached.")
            }
            return coordinator
        }

        /**
         * Goes from the node to its coordinator and from there to the coordinator's layout node; a
         * node with no coordinator gets the IllegalStateException instead of a null.
         */
        @JvmStatic
        fun requireLayoutNode(node: DelegatableNode): LayoutNode {
            val coordinator = ComposeNodeAccess.coordinator(node.node)
                ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")
            return ComposeNodeAccess.layoutNode(coordinator)
        }

        /**
         * Needs a node with a coordinator, then a layout node that has an owner; either missing
         * link ends in IllegalStateException.
         */
        @JvmStatic
        fun requireOwner(node: DelegatableNode): androidx.compose.ui.node.Owner {
            return ComposeNodeAccess.owner(requireLayoutNode(node)) ?: throw IllegalStateException("This node does not have an owner.")
        }

        // Rounds both packed float halves to ints
        @JvmStatic
        fun roundPacked(packed: Long): Long {
            // The high half rounds into the high 32 bits and the low half into the low 32 bits;
            // the low value is masked so a negative int does not sign-extend over the high half.
            // Math.round rounds half up and saturates at Int bounds, with NaN giving 0: high 1.5
            // and low -2.5 become 2 and -2.
            return (Math.round(Float.fromBits((packed shr 32).toInt())).toLong() shl 32) or
                (Math.round(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL)
        }

        // Converts both packed int halves to floats
        @JvmStatic
        fun toPackedFloats(packed: Long): Long {
            // Each 32-bit half is read as an int, widened to float and stored as its raw float
            // bits in the same half. Floats hold ints exactly only up to 2^24, so 16777217 comes
            // back as 16777216.0.
            return ((packed shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Gives th a suppressed DiagnosticComposeException built from the trace that
         * resultProvider returns, unless th already carries one. Returns true when the trace was
         * unreported and had frames, false otherwise; a failure inside the provider or while
         * building the exception is attached to th in its place.
         */
        @JvmStatic
        fun addSuppressedFromResult(th: Throwable, resultProvider: () -> Any?): Boolean {
            val sdkVersion: Int? = Build.VERSION.SDK_INT
            var suppressedError: Throwable? = null
            val suppressedList: List<*>
            // Below SDK 19, Throwable.getSuppressed is not available, so it is reached through
            // Class.getMethods. A missing method or a null result gives CollectionsKt.emptyList. A null sdkVersion calls it
            // directly.
            if (sdkVersion != null && sdkVersion < Build.VERSION_CODES.KITKAT) {
                val getSuppressed = Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
                if (getSuppressed != null) {
                    val suppressed = getSuppressed.invoke(th)
                    suppressedList = if (suppressed != null) {
                        (suppressed as Array<Throwable>).asList()
                    } else {
                        emptyList<Any?>()
                    }
                } else {
                    suppressedList = emptyList<Any?>()
                }
            } else {
                // Throwable.getSuppressed returns a snapshot, so suppressions added afterwards are
                // not seen by the check below.
                suppressedList = th.suppressed.asList()
            }
            val size = suppressedList.size
            var attach = false
            for (i in 0 until size) {
                // An attached DiagnosticComposeException means this throwable was already handled, so nothing is added
                // twice.
                if (suppressedList[i] is DiagnosticComposeException) {
                    return false
                }
            }
            // The provider runs only after the check above, so it is not invoked for a throwable
            // that already carries a DiagnosticComposeException.
            try {
                val result = resultProvider() as ComposeTrace?
                if (result != null) {
                    val entries = result.frames
                    if (result.reported) {
                        // A reported trace is not attached again; its frames are only cast, so an
                        // entry that is not a ComposeStackTraceFrame throws ClassCastException,
                        // which the catch below attaches to th.
                        for (i in 0 until entries.size) {
                            entries[i] as ComposeStackTraceFrame
                        }
                    } else if (!entries.isEmpty()) {
                        attach = true
                    }
                }
                // A DiagnosticComposeException is attached only when result.reported is false and entries is non-empty. If the
                // provider or the DiagnosticComposeException constructor throws, that throwable is attached instead.
                if (attach) {
                    suppressedError = DiagnosticComposeException(result!!.frames as List<ComposeStackTraceFrame>)
                }
            } catch (error: Throwable) {
                suppressedError = error
            }
            if (suppressedError != null) { th.addSuppressed(suppressedError) }
            // attach can be true even when building the exception failed and that failure was
            // attached instead; the return value reports the decision, not which throwable landed
            // on th.
            return attach
        }

        @JvmStatic
        fun throwOnFailure(result: Any?) {
            // A Failure carries the failure in exception, and that is rethrown. Any other value returns
            // normally.
            if (result is Result.Failure) {
                throw result.exception
            }
        }

        /**
         * List row for one app. The row background is tinted when isSelected, long presses go
         * through a remembered LongClickAction and taps call onClick directly. Icon, favorite
         * mark, package name and app name go to listItem as remembered slot lambdas.
         */
        @JvmStatic
        fun appListItem(
            modifier: Modifier, appName: AnnotatedString, appSize: Long, packageName: AnnotatedString, icon: Drawable, isSelected: Boolean,
            isFavorite: Boolean, onLongClick: () -> Unit, onClick: () -> Unit, composer: Composer, changed: Int
        ) {
            // Each parameter owns a 3-bit slot after bit 0; changed or changedInstance sets the
            // slot's upper value when the argument differs from last time and the lower one when
            // it matches, so appSize sets 256 when changed and 128 when equal, onClick 67108864 or
            // 33554432. The modifier slot is forced to 6, whose bit inside the mask below is set
            // regardless, so modifier alone does not change the comparison.
            composer.startRestartGroup(-895392712)
            val dirty = changed or 6 or (if (composer.changed(appName)) 32 else 16) or (if (composer.changed(appSize)) 256 else 128) or
                (if (composer.changed(packageName)) 2048 else 1024) or (if (composer.changedInstance(icon)) 16384 else 8192) or
                (if (composer.changed(isSelected)) 131072 else 65536) or (if (composer.changed(isFavorite)) 1048576 else 524288) or
                (if (composer.changedInstance(onLongClick)) 8388608 else 4194304) or (if (composer.changedInstance(onClick)) 67108864 else 33554432)
            val usedModifier: Modifier
            // 38347922 is 0x2492492, the mask without bit 0. The body is skipped only when bit 0
            // is clear and every 3-bit slot holds the value written when composer.changed/changedInstance returned
            // false.
            if (composer.shouldRun(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                // Read from LocalContext and passed to AppNameSlot together with appSize.
                val context = composer.consume(LocalContext) as Context
                val containerColor: Long
                // The two branches open replace groups with different keys, so switching selection
                // swaps the slot-table group instead of reusing the other branch's slots. Selected
                // rows blend the primary color at 20 percent alpha over token 34; others use token
                // 34 as is. Colors travel as the packed Long value of Color.
                if (isSelected) {
                    composer.startReplaceGroup(-1478922266)
                    containerColor = Color(AppListComposeCalls.primaryColor(composer).toULong()).copy(alpha = 0.2f)
                        .compositeOver(Color(AppListComposeCalls.colorToken(34, composer).toULong())).value.toLong()
                } else {
                    composer.startReplaceGroup(-1478920090)
                    containerColor = AppListComposeCalls.colorToken(34, composer)
                }
                composer.endReplaceGroup()
                // The returned State feeds both the icon slot and listItemColors, so both follow
                // the same animated value.
                val animatedColor = AppListComposeCalls.animateColor(containerColor, "AppListItemContainerColor", composer) as State<Color>
                val shape = ComposeInterop.roundedCorners(8.0f)
                val base = Modifier.Companion
                val clipped = base.clip(shape)
                // 0x1c00000 is the onLongClick slot and 8388608 is the bit written when
                // composer.changedInstance(onLongClick) was true. The lambda is rebuilt only then, or when
                // nothing is remembered yet (Composer.Empty).
                val longClickChanged = (dirty and 0x1c00000) == 8388608
                // rememberedValue reads the next remembered slot in call order, so the sequence of
                // remember reads in this body must stay the same between compositions.
                var longClick = composer.rememberedValue()
                if (longClickChanged || longClick === Composer.Empty) {
                    longClick = LongClickAction(onLongClick, 3.toByte())
                    composer.updateRememberedValue(longClick)
                }
                // Each slot lambda is remembered under a fixed key through rememberLambda, and the
                // row modifier applies the clip before combinedClickable, so the click handling
                // sits on the clipped shape.
                AppListComposeCalls.listItem(
                    clipped.combinedClickable(onLongClick = longClick as () -> Unit, onClick = onClick),
                    AppListComposeCalls.rememberLambda(-1998682856, AppIconSlot(0.toByte(), icon, animatedColor, isSelected), composer),
                    AppListComposeCalls.rememberLambda(600261081, FavoriteSlot(4.toByte(), isFavorite), composer),
                    AppListComposeCalls.rememberLambda(1503181659, PackageNameSlot(packageName, 2.toByte()), composer),
                    AppListComposeCalls.listItemColors((animatedColor.value as Color).value.toLong(), composer),
                    AppListComposeCalls.rememberLambda(-940118546, AppNameSlot(appName, context, appSize), composer), composer
                )
                usedModifier = base
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            // endRestartGroup returns a scope when this composition read state that can invalidate
            // it; updateScope stores an AppListItemRestart that reruns this function alone with
            // these arguments and the caller's original changed bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(AppListItemRestart(usedModifier, appName, appSize, packageName, icon, isSelected, isFavorite, onLongClick, onClick, changed))
            }
        }

        /**
         * Draws the app icon at 48 dp centered in a Box and, over it, the selection badge at the
         * bottom-end corner shifted 6 dp right and 2 dp down. The Box is emitted by hand: a
         * reusable node is created or reused, then measure policy, composition locals, key hash
         * and modifier are written to it.
         */
        @JvmStatic
        fun appIcon(icon: Drawable, isSelected: Boolean, badgeColor: Long, composer: Composer, changed: Int) {
            composer.startRestartGroup(1302963337)
            // icon uses slot values 2 and 4, isSelected 16 and 32, badgeColor 128 and 256.
            val dirty = changed or (if (composer.changedInstance(icon)) 4 else 2) or (if (composer.changed(isSelected)) 32 else 16) or
                (if (composer.changed(badgeColor)) 256 else 128)
            // 0x93 picks bit 0 plus the lower bit of each slot and 146 is those lower bits alone,
            // so with every argument unchanged (2, 16, 128) and bit 0 clear the comparison is
            // false and the body can be skipped.
            if (composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // Box measure policy for top-start alignment, with propagateMinConstraints false.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val hashCode = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val base = Modifier.Companion
                val materialized = ComposeNodeAccess.materializeModifier(composer, base)
                // startReusableNode must be followed by one createNode or useNode and closed by
                // endNode; the setters in between apply to that node.
                composer.startReusableNode()
                // When inserting is set, a new node is created with ComposeUiNode.Constructor. Otherwise the existing one is
                // reused.
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                NodeSetters.set(NodeSetters.MEASURE_POLICY, composer, measurePolicy)
                NodeSetters.set(NodeSetters.LOCALS, composer, locals)
                NodeSetters.set(NodeSetters.KEY_HASH, composer, hashCode)
                NodeSetters.set(NodeSetters.MODIFIER, composer, materialized)
                // Both the image and the badge position themselves with BoxScopeInstance.align, so
                // their placement comes from this Box.
                AppListComposeCalls.image(
                    AppListComposeCalls.iconPainter(icon, composer),
                    AppListComposeCalls.stringResource(R.string.list_item_Image_description, composer),
                    with(BoxScopeInstance) { base.size(48.0f.dp).align(Alignment.Center) }, composer
                )
                // The badge's changed bits are derived from this function's: shifting right by 3
                // moves isSelected's slot (16 or 32) into slot 0 (2 or 4), and 0x380 keeps
                // badgeColor in slot 2 as is. The modifier slot is left 0, so animatedBadge checks
                // that argument with the composer itself.
                animatedBadge(
                    isSelected, with(BoxScopeInstance) { base.align(Alignment.BottomEnd) }.offset(6.0f.dp, 2.0f.dp), badgeColor, composer,
                    ((dirty shr 3) and 0xe) or (dirty and 0x380)
                )
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(AppIconRestart(icon, isSelected, badgeColor, changed))
            }
        }

        /**
         * Shows or hides the badge with fade and scale in and fade and scale out, drawing
         * SelectionBadgeContent with color. A slot is queried on the composer only when the
         * caller's changed bits for it are 0; otherwise the caller's verdict is used.
         */
        @JvmStatic
        fun animatedBadge(visible: Boolean, modifier: Modifier, color: Long, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1040974116)
            // With visible's bits supplied by the caller, as appIcon does,
            // composer.changed(visible) is not called.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(visible)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(color)) 256 else 128)
            }
            if (composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // The flags forward visible's and modifier's slots from dirty and add the constant
                // 0x30d80 for the remaining arguments.
                AppListComposeCalls.animatedVisibility(
                    visible, modifier, fadeIn().plus(scaleIn()), fadeOut().plus(scaleOut()),
                    AppListComposeCalls.rememberLambda(1428696836, SelectionBadgeContent(color), composer), composer, (dirty and 0xe) or 0x30d80 or (dirty and 0x70)
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(AnimatedBadgeRestart(visible, modifier, color, changed))
            }
        }

        /**
         * Draws onDraw behind an empty spacer, so its size comes only from modifier. When the
         * caller passes 0 for modifier's slot the composer is asked; onDraw is compared by
         * instance on every call.
         */
        @JvmStatic
        fun canvas(modifier: Modifier, onDraw: (DrawScope) -> Unit, composer: Composer, changed: Int) {
            composer.startRestartGroup(-932836462)
            // 0x13 is bit 0 with the lower bits of both slots and 18 is those lower bits, so
            // skipping needs both modifier and onDraw unchanged.
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed) or
                (if (composer.changedInstance(onDraw)) 32 else 16)
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                AppListComposeCalls.spacer(modifier.drawBehind(onDraw), composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CanvasRestart(1.toByte(), changed, modifier, onDraw))
            }
        }

        /**
         * Text limited to one line while expanded is false and unlimited while it is true, with
         * animateContentSize animating the size change; clicks run ExpandToggle, built around that
         * state. Three values are remembered in fixed order: the expanded state starting false, an
         * interaction source and the toggle.
         */
        @JvmStatic
        fun expandableText(text: AnnotatedString, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(23731640)
            // The modifier slot is forced to 0x30 without asking the composer, so modifier alone
            // does not decide whether the body runs.
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or 0x30
            val usedModifier: Modifier
            if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
                val empty = Composer.Empty
                var expandedState = composer.rememberedValue()
                if (expandedState === empty) {
                    expandedState = mutableStateOf(false)
                    composer.updateRememberedValue(expandedState)
                }
                val expanded = expandedState as MutableState<Boolean>
                val base = Modifier.Companion
                val animated = base.animateContentSize()
                val remembered = composer.rememberedValue()
                // clickable receives a null indication, so no ripple or other press feedback is
                // drawn for the text.
                val interactionSource = (if (remembered === empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else remembered) as MutableInteractionSource
                var toggle = composer.rememberedValue()
                if (toggle === empty) {
                    toggle = ExpandToggle(expanded, 18.toByte())
                    composer.updateRememberedValue(toggle)
                }
                // Int.MAX_VALUE stands for no line limit; only text's slot bits are passed down.
                AppListComposeCalls.text(
                    text, animated.clickable(interactionSource, null, onClick = toggle as () -> Unit),
                    if (expanded.value as Boolean) Int.MAX_VALUE else 1, composer, dirty and 0xe
                )
                usedModifier = base
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ExpandableTextRestart(21.toByte(), changed, text, usedModifier))
            }
        }

        /**
         * Full-width horizontal line, usedThickness dp high, drawn by a remembered DividerDraw
         * through canvas; the restart lambda receives the resolved modifier, thickness and color
         * along with the original defaults mask.
         */
        @JvmStatic
        fun horizontalDivider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(75144485)
            val defaultModifier = defaults and 1
            var dirty: Int
            var usedModifier: Modifier = modifier
            var usedThickness = thickness
            var usedColor = color
            // Bit 1 of defaults means the modifier was omitted and is replaced by Modifier.Companion. Bit 4
            // means the color was omitted and is taken from AppListComposeCalls.colorToken(24).
            if (defaultModifier != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changed(modifier)) 4 else 2)
            } else {
                dirty = changed
            }
            // Thickness's slot is forced to 0x30, so a new thickness alone does not make the body
            // run. An omitted color sets 128, the unchanged value, without asking the composer.
            dirty = dirty or 0x30 or (if ((defaults and 4) == 0 && composer.changed(color)) 256 else 128)
            if (composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        // Clearing 0x380 empties the color slot, so the colorChanged check below
                        // falls back to asking composer.changed(usedColor).
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    if (defaultModifier != 0) {
                        usedModifier = Modifier.Companion
                    }
                    if ((defaults and 4) != 0) {
                        usedColor = AppListComposeCalls.colorToken(24, composer)
                        dirty = dirty and 0x380.inv()
                    }
                    // Bit 2 of defaults means the thickness was omitted: it is then 1.0f.
                    if ((defaults and 2) != 0) {
                        usedThickness = 1.0f
                    }
                }
                composer.endDefaults()
                // In the colorChanged check below, slot 256 (changed) gives true at once, slot 128
                // (unchanged) gives false, and a cleared slot 0 gives 0 xor 0x180 = 384, above
                // 256, so composer.changed decides.
                val sized = usedModifier.fillMaxWidth(1.0f).height(usedThickness.dp)
                // The draw lambda is rebuilt when the color slot reports a change or
                // composer.changed(usedColor) sees a new value. Otherwise the remembered lambda is reused.
                val colorChanged = ((dirty and 0x380) xor 0x180) > 256 && composer.changed(usedColor) || (dirty and 0x180) == 256
                var onDraw = composer.rememberedValue()
                if (colorChanged || onDraw === Composer.Empty) {
                    onDraw = DividerDraw(usedThickness, usedColor, 1.toByte())
                    composer.updateRememberedValue(onDraw)
                }
                // canvas gets changed 0, so it compares sized and onDraw on the composer itself.
                canvas(sized, onDraw as (DrawScope) -> Unit, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(HorizontalDividerRestart(usedModifier, usedThickness, usedColor, changed, defaults))
            }
        }

        /**
         * Full-height vertical line drawn through canvas by a remembered DividerDraw; modifier is
         * combined with fillMaxHeight and a width of usedThickness dp.
         */
        @JvmStatic
        fun verticalDivider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1534852205)
            val dirty = changed or 0x30 or (if (composer.changed(color)) 256 else 128)
            var usedThickness = thickness
            if (composer.shouldRun(dirty and 1, (dirty and 0x93) != 146)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    // On this path usedThickness is 1.0f, whatever value was passed.
                    usedThickness = 1.0f
                }
                composer.endDefaults()
                val sized = modifier.then(Modifier.fillMaxHeight()).width(usedThickness.dp)
                // Same color test as in horizontalDivider: slot 256 rebuilds, 128 keeps the
                // remembered lambda, and an empty slot asks composer.changed(color).
                val colorChanged = ((dirty and 0x380) xor 0x180) > 256 && composer.changed(color) || (dirty and 0x180) == 256
                var onDraw = composer.rememberedValue()
                if (colorChanged || onDraw === Composer.Empty) {
                    onDraw = DividerDraw(usedThickness, color, 0.toByte())
                    composer.updateRememberedValue(onDraw)
                }
                canvas(sized, onDraw as (DrawScope) -> Unit, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(VerticalDividerRestart(modifier, usedThickness, color, changed))
            }
        }

        /**
         * Appends to target the first Modifier.Node of each child of node's layout node, keeping
         * target's existing contents. node must have a coordinator, since requireLayoutNode throws
         * otherwise.
         */
        @JvmStatic
        fun collectChildNodes(target: MutableVector<Modifier.Node>, node: Modifier.Node) {
            val children = ComposeNodeAccess.children(requireLayoutNode(node))
            // Children are added from last to first, so target receives them in reverse order. The
            // size check keeps size from indexing past the content array.
            var i = children.size - 1
            val content = ComposeNodeAccess.content(children)
            if (i < content.size) {
                while (i >= 0) {
                    // head is the first node in each child's modifier chain; popping target's end
                    // with popLast then yields the first child first.
                    target.add(ComposeNodeAccess.head(content[i] as LayoutNode))
                    i--
                }
            }
        }

        /**
         * Animates a scroll toward the request's target in passes. Each pass restarts an
         * AnimationState at 0 while keeping its velocity and animates toward a signed target,
         * calling ScrollTowardTarget on each frame; running, step and state are shared with it
         * through Ref holders. An ItemFoundInScroll, thrown here when the request is already stuck
         * or raised during any pass, leads to one final animation to its distance followed by
         * jumpToTarget(0).
         */
        @JvmStatic
        suspend fun animateScroll(request: AnimatedScrollRequest, mode: Int, density: Density) {
            try {
                // Pixel limits from dp, so they scale with density: at density 2 the cap is 5000,
                // the threshold 3000 and the minimum 100.
                val maxVelocity = density.dpToPx(2500.0f)
                val threshold = density.dpToPx(1500.0f)
                val minVelocity = density.dpToPx(50.0f)
                val running = Ref.BooleanRef()
                running.element = true
                val state = Ref.ObjectRef<Any?>()
                state.element = AnimationState(0.0f, 0.0f)
                // A stuck state goes straight to the catch block, which runs one final animation
                // and then calls jumpToTarget(0).
                if (isStuck(request)) {
                    throw ItemFoundInScroll(AnimatedScrollRequest.distanceOf(request), state.element as AnimationState<Float, AnimationVector1D>)
                }
                // A negative indexDelta() makes every target positive; otherwise targets are
                // negative.
                val backwards = (request.scope as AnimatedScrollScope).indexDelta() < 0
                val step = IntRef()
                step.element = 1
                // The loop ends when a pass clears running through the shared Ref or when the item
                // count drops to 0.
                while (running.element && (request.scope as AnimatedScrollScope).itemCount().count > 0) {
                    val distance = AnimatedScrollRequest.distanceOf(request)
                    var target: Float
                    // Near distances animate by the distance itself, but at least minVelocity; far
                    // ones use maxVelocity. At density 2, a distance of 40 gives 100, negated to
                    // -100 going forward, and 8000 gives -5000.
                    if (Math.abs(distance) < maxVelocity) {
                        target = Math.max(Math.abs(distance.toFloat()), minVelocity)
                        if (!backwards) {
                            target = -target
                        }
                    } else if (backwards) {
                        target = maxVelocity
                    } else {
                        target = -maxVelocity
                    }
                    // copy with value 0 keeps the previous pass's velocity, and
                    // sequentialAnimation is set when that velocity is non-zero, so motion carries
                    // into the next pass.
                    val animation = (state.element as AnimationState<Float, AnimationVector1D>).copy(value = 0.0f)
                    state.element = animation
                    val previous = FloatRef()
                    animation.animateTo(
                        target,
                        sequentialAnimation = (animation.velocity as Number).toFloat() != 0.0f,
                        block = ScrollTowardTarget(request, target, previous, running, backwards, threshold, step, mode, state)
                    )
                    // step counts completed passes and is shared with the next pass's
                    // ScrollTowardTarget.
                    step.element++
                }
            } catch (found: ItemFoundInScroll) {
                // The final pass starts from the animation state carried by the exception, again
                // at 0 with its velocity, and animates to found.distance through FinalScrollStep.
                val animation = found.previousAnimation.copy(value = 0.0f)
                val velocity = found.distance
                val previous = FloatRef()
                animation.animateTo(
                    velocity,
                    sequentialAnimation = (animation.velocity as Number).toFloat() != 0.0f,
                    block = FinalScrollStep(velocity, previous, request, 1.toByte())
                )
                (request.scope as AnimatedScrollScope).jumpToTarget(0)
            }
        }

        /**
         * With indexDelta() 0 and offsetDelta() 12, forward returns true while backward returns
         * false; with both at 0, both directions return false.
         */
        @JvmStatic
        fun canScroll(forward: Boolean, request: AnimatedScrollRequest): Boolean {
            val state = request.scope as AnimatedScrollScope
            // Forward is blocked when indexDelta() < 0, or when indexDelta() is 0 and offsetDelta() <= 0. Backward is the
            // mirror of this.
            if (if (forward) state.indexDelta() <= 0 && (state.indexDelta() != 0 || state.offsetDelta() <= 0)
                else state.indexDelta() >= 0 && (state.indexDelta() != 0 || state.offsetDelta() >= 0)
            ) {
                return false
            }
            return true
        }

        /**
         * Returns node itself when it is a LayoutModifierNode, otherwise the first
         * LayoutModifierNode found along its delegate links; null when node lacks kind bit 2 or
         * nothing matches.
         */
        @JvmStatic
        fun findLayoutModifier(node: Modifier.Node): LayoutModifierNode? {
            // Bit 2 of kindSet must be set on the node itself. The walk descends into a DelegatingNode through delegate
            // only while that DelegatingNode has bit 2, and otherwise moves on to child.
            if ((ComposeNodeAccess.kindSet(node) and 2) != 0) {
                if (node is LayoutModifierNode) {
                    return node
                }
                if (node is DelegatingNode) {
                    var delegate: Modifier.Node? = ComposeNodeAccess.delegate(node)
                    while (delegate != null) {
                        if (delegate is LayoutModifierNode) {
                            return delegate
                        }
                        if (delegate is DelegatingNode && (ComposeNodeAccess.kindSet(delegate) and 2) != 0) {
                            delegate = ComposeNodeAccess.delegate(delegate)
                            continue
                        }
                        delegate = ComposeNodeAccess.child(delegate)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun wrapState(value: WrappableState): WrappedState {
            return WrappedState(value)
        }

        @JvmStatic
        fun sparseGet(array: SparseArrayCompat<*>, key: Int): Any? {
            val keys = array.keys
            // binarySearch looks only at the first size keys and needs them sorted ascending; a
            // miss gives a negative index. With keys 3, 7 and 9, key 7 finds index 1 and key 5
            // returns null. A stored null reads the same as a missing key.
            val index = binarySearch(keys, array.size, key)
            if (index >= 0) {
                val value = array.values[index]
                // A DELETED entry marks a removed slot, so it reads as absent just like a missing
                // key.
                if (value !== DELETED) {
                    return value
                }
            }
            return null
        }

        /**
         * Reads config, not unmergedConfig, so a Disabled property present in that configuration
         * counts as well as one set on the node itself.
         */
        @JvmStatic
        fun isEnabled(node: SemanticsNode): Boolean {
            return !node.config.props.contains(SemanticsProperties.Disabled)
        }

        /**
         * Linear scan in iteration order; the first descriptor whose fqName equals key wins, and
         * later duplicates are not reached.
         */
        @JvmStatic
        fun findAnnotation(container: Annotations, key: FqName): AnnotationDescriptor? {
            for (item in container) {
                if ((item as AnnotationDescriptor).fqName == key) {
                    return item
                }
            }
            return null
        }

        // Moves the remaining entries to the front, dropping removed ones
        @JvmStatic
        fun gc(sparseArray: SparseArrayCompat<*>) {
            // The surviving entries keep their relative order. Vacated slots are set to null so
            // their values are not retained, size becomes the surviving count and garbage is reset.
            val size = sparseArray.size
            val keys = sparseArray.keys
            val array = sparseArray.values
            var j = 0
            // For keys 1, 4 and 6 with values a, DELETED and c, the loop moves 6 and c into slot
            // 1, nulls slot 2's value and leaves size 2; key slots past size keep stale keys,
            // which lookups do not reach because they stop at size.
            for (i in 0 until size) {
                val obj = array[i]
                if (obj !== DELETED) {
                    if (i != j) {
                        keys[j] = keys[i]
                        array[j] = obj
                        array[i] = null
                    }
                    j++
                }
            }
            sparseArray.garbage = false
            sparseArray.size = j
        }

        /**
         * True when the node's own config has a toggle state of any kind, whatever the role, or a
         * Selected value of either true or false on a role other than Tab.
         */
        @JvmStatic
        fun hasStateOrSelection(node: SemanticsNode): Boolean {
            val toggleState = node.unmergedConfig.props.get(SemanticsProperties.ToggleableState) as ToggleableState?
            val props = node.unmergedConfig.props
            val role = props.get(SemanticsProperties.Role) as Role?
            val hasToggleState: Boolean = toggleState != null
            // This mirrors the gating in getStateDescription: a selection only counts when
            // the role is not Tab.
            if (props[SemanticsProperties.Selected] as Boolean? != null && (role == null || role != Role.Tab)) {
                return true
            }
            return hasToggleState
        }
    }
}
