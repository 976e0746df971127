/*
 * Holds unrelated top-level helpers: task creation, combining and blocking waits; a coroutine
 * timeout; snackbar and settings-screen composables; text-selection anchor adjustment; packed
 * layout constraints; and Kotlin reflection utilities for metadata headers, JVM descriptors, value
 * classes and type enhancement. The blocking waits await and awaitTimeout attach one listener for
 * every outcome and then read the outcome through result. whenAllTasks builds on whenAllTasksList,
 * and withTimeoutOrNull on awaitWithTimeout. The composables open a restart group, fold parameter
 * change checks into a dirty mask, skip when nothing changed, and register a restart lambda
 * holding their arguments.
 */
@file:JvmName("MiscHelpersKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.os.Looper
import android.text.format.Formatter

import branerex.apkextractor.R
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.compose.foundation.layout.LayoutOrientation
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.Selection.AnchorInfo
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import kotlin.io.FileWalkDirection
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import javax.inject.Provider
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.calls.Caller
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.calls.ValueClassAwareCaller
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

import com.google.android.gms.common.internal.Preconditions

import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.disposeOnCompletion
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturnIgnoreTimeout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

const val SIZE_LIMIT = 15

/**
 * True only for a non-nullable type whose classifier is a class with a JVM primitive counterpart
 * other than void. For example Int gives true, Int? gives false because it is nullable, and String
 * gives false because it has no primitive type.
 */
fun isNonNullPrimitive(type: KType): Boolean {
  if (!type.isMarkedNullable) {
    val reflectClass = type.classifier as? KClass<*>
    val primitiveClass = if (reflectClass != null) reflectClass.javaPrimitiveType else null
    if (primitiveClass != null && primitiveClass != Void.TYPE) {
      return true
    }
  }
  return false
}

/**
 * True only when every value parameter reports PlainValueKind and the member's name equals the
 * identifier of its enclosing class declaration. Any other parameter kind returns false before the
 * names are compared.
 */
fun matchesNamedMember(descriptor: NamedCallable): Boolean {
  val parameters = descriptor.valueParameters()
  if (parameters == null || !parameters.isEmpty()) {
    for (parameter in parameters) {
      if ((parameter as ValuedParameter).valueKind() != PlainValueKind) {
        return false
      }
    }
  }
  val name = descriptor.name
  val container = descriptor.containingDeclaration()
  // Null when the container is not a ClassDeclaration, so the name comparison below fails for any
  // non-null name.
  val identifier = (container as? ClassDeclaration)?.nameInfo()?.identifier
  return name == identifier
}

/** Schedules the timeout for [coroutine] and starts [block] undispatched inside it. */
fun awaitWithTimeout(coroutine: TimeoutCoroutine, block: suspend CoroutineScope.() -> Any?): Any? {
  // The timeout is scheduled through the Delay of the caller's context, with the coroutine itself
  // as the Runnable fired once timeMillis elapses.
  val handle = coroutine.uCont.context.delay
    .invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.coroutineContext)
  // Disposing the handle when the coroutine completes cancels the pending timeout, so a block that
  // finishes first is not cancelled afterwards.
  coroutine.disposeOnCompletion(handle)
  // Runs block on the calling thread up to its first suspension and returns either its value or
  // the suspension marker that suspendCoroutineUninterceptedOrReturn in withTimeoutOrNull expects.
  return coroutine.startUndispatchedOrReturnIgnoreTimeout(coroutine, block)
}

/**
 * Unpacks the four bounds and packs them again in min width, max width, min height, max height
 * order.
 */
fun rebuildConstraints(constraints: Long): Long {
  return ConstraintsBuilder.create(
    ConstraintsInfo.minWidth(constraints),
    ConstraintsInfo.maxWidth(constraints),
    ConstraintsInfo.minHeight(constraints),
    ConstraintsInfo.maxHeight(constraints),
  )
}

/**
 * Returns the value class's Java class when a value of this type is passed in its unboxed form,
 * otherwise null. A non-null value class type always qualifies. A nullable one qualifies only if
 * its single constructor parameter is non-null and not a primitive: for a value class Name(val s:
 * String), Name? gives Name's class, while for Id(val v: Int), Id? gives null because Int is
 * primitive. Non-value classes and a null type give null.
 */
fun inlineClassOf(type: KType?): Class<*>? {
  val classifier = if (type != null) type.classifier else null
  val klass = classifier as? KClass<*>
  if (klass != null && klass.isValue) {
    if (!type!!.isMarkedNullable) {
      return klass.java
    }
    val underlyingType = klass.primaryConstructor?.parameters?.singleOrNull()?.type
    if (underlyingType != null && !underlyingType.isMarkedNullable && !isNonNullPrimitive(underlyingType)) {
      return klass.java
    }
  }
  return null
}

/**
 * Formats like a data class toString; for example 5 gives "PointerId(value=5)".
 */
fun pointerIdToString(value: Long): String {
  return "PointerId(value=$value)"
}

/**
 * Chooses the anchor for the moving handle from how it moved relative to its previous offset. It
 * returns the previous anchor when the handle has not moved. It returns a lazily adjusted anchor
 * when the lazy value differs from the line of the previous offset. It returns the raw offset's
 * anchor when the handle moved in the selection direction or the previous anchor was not on a word
 * edge. Otherwise it returns the adjusted anchor.
 */
fun updateSelectionBoundary(
  layout: SelectionLayout,
  info: SelectableInfo,
  previousAnchor: AnchorInfo,
): AnchorInfo {
  val rawEndOffset = info.rawEndHandleOffset
  val rawStartOffset = info.rawStartHandleOffset
  val isStartHandle = layout.isStartHandle
  val rawOffset = if (isStartHandle) rawStartOffset else rawEndOffset
  val text = info.textLayoutResult
  val previousOffset = info.rawPreviousHandleOffset
  // Both lazies use NONE because they are read only within this call. The adjusted anchor depends
  // on resolvedOffset and is built only on the paths that return it.
  val resolvedOffset = LazyFactory.create(LazyThreadSafetyMode.NONE, ResolvedOffsetInitializer(info, rawOffset))
  val otherRawOffset = if (isStartHandle) rawEndOffset else rawStartOffset
  val resolvedInnerOffset = LazyFactory.create(
    LazyThreadSafetyMode.NONE,
    AdjustedAnchorInitializer(info, rawOffset, otherRawOffset, layout, resolvedOffset),
  )
  // An unmoved handle keeps its previous anchor unchanged.
  if (rawOffset == previousOffset) {
    return previousAnchor
  }
  val previousLine = text.multiParagraph.getLineForOffset(previousOffset)
  // The lazy value is compared with the line index of the previous offset; on a mismatch the
  // adjusted anchor is returned at once.
  if ((resolvedOffset.value as Number).toInt() != previousLine) {
    return resolvedInnerOffset.value as AnchorInfo
  }
  val anchorOffset = previousAnchor.offset
  // The boundary is packed with the word start in the high 32 bits and the word end in the low 32
  // bits; both halves are compared at the final check.
  val wordBoundary = text.getWordBoundary(anchorOffset).packedValue
  if (previousOffset != -1) {
    if (rawOffset == previousOffset) {
      return info.anchorForOffset(rawOffset)
    }
    val crossed = CrossStatus.CROSSED
    // For example, start 3 and end 8 give NOT_CROSSED, start 8 and end 3 give CROSSED, and equal
    // offsets give COLLAPSED.
    val crossing = if (rawStartOffset < rawEndOffset) {
      CrossStatus.NOT_CROSSED
    } else if (rawStartOffset > rawEndOffset) {
      crossed
    } else {
      CrossStatus.COLLAPSED
    }
    // The handle moved away from the previous position in the selection direction
    if (if (isStartHandle xor (crossing == crossed)) rawOffset >= previousOffset else rawOffset <= previousOffset) {
      return info.anchorForOffset(rawOffset)
    }
  }
  // The previous anchor was not on a word edge, so keep the raw offset
  if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (wordBoundary and 0xffffffffL).toInt()) {
    return info.anchorForOffset(rawOffset)
  }
  // A previous anchor sitting on a word edge, with the handle moving back, takes the adjusted
  // anchor.
  return resolvedInnerOffset.value as AnchorInfo
}

/**
 * Joins parts with '+' by adding the separator only when the builder already holds text; appending
 * "Ctrl" and then "S" to an empty builder gives "Ctrl+S".
 */
fun appendJoined(string: String, builder: StringBuilder) {
  if (builder.length > 0) {
    builder.append('+')
  }
  builder.append(string)
}

/**
 * Returns a task tied to every given task through one shared listener. Null or empty input gives
 * an already completed task with a null result, and a null element throws before any listener is
 * attached.
 */
fun whenAllTasksList(tasks: List<*>?): TaskImpl? {
  if (tasks != null && !tasks.isEmpty()) {
    for (task in tasks) {
      // Every element is checked before any listener is registered, so a null element fails
      // without touching the other tasks.
      if ((task as TaskImpl?) == null) {
        throw NullPointerException("null tasks are not accepted")
      }
    }

    // Results of these tasks will be ignored.
    val whenAllSuccessfulTask = TaskImpl()
    // One listener shared by all tasks, created with the task count and the task returned below.
    val listener = WhenAllListener(tasks.size, whenAllSuccessfulTask)
    for (item in tasks) {
      val task = item as TaskImpl
      val executor = TaskExecutorHolder.direct
      // Success, failure and cancellation all report to the same listener on the direct executor,
      // so every outcome reaches it.
      task.addOnSuccessListener(executor, listener)
      task.addOnFailureListener(executor, listener)
      task.addOnCanceledListener(executor, listener)
    }
    return whenAllSuccessfulTask
  }
  return completedTask(null)
}

/**
 * With no arguments, returns a task already completed with an empty list. Otherwise it chains a
 * continuation onto the combined task from whenAllTasksList and returns the continuation's task.
 */
fun whenAllTasks(vararg tasks: TaskImpl): TaskImpl {
  if (tasks.size == 0) {
    return completedTask(Collections.EMPTY_LIST)
  }
  val toList = tasks.asList()
  val executor = TaskExecutorHolder.mainThread
  if (!toList.isEmpty()) {
    // The continuation runs on the main-thread executor and receives the original task list to
    // build its result.
    return whenAllTasksList(toList)!!.continueWithTask(executor, TaggedTaskContinuation(toList, 18.toByte())) as TaskImpl
  }
  return completedTask(Collections.EMPTY_LIST)
}

/**
 * Runs [block] with a timeout. If the timeout is not a positive number, returns null without
 * running [block]; returns null as well when the timeout of this call fires.
 */
suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> Any?): Any? {
  if (timeMillis <= 0L) {
    return null
  }
  // Holds the TimeoutCoroutine created below so the catch block can compare identities. It is
  // stored before awaitWithTimeout schedules the timeout, so it is set whenever that timeout can
  // fire.
  val coroutineRef = Ref.ObjectRef<Any?>()
  try {
    return suspendCoroutineUninterceptedOrReturn { continuation ->
      val coroutine = TimeoutCoroutine(timeMillis, continuation)
      coroutineRef.element = coroutine
      awaitWithTimeout(coroutine, block)
    }
  } catch (e: TimeoutCancellationException) {
    // A timeout of another coroutine is rethrown
    if (e.coroutine !== coroutineRef.element) {
      throw e
    }
    return null
  }
}

/**
 * Removes any existing enhancement by recursing to its origin, then attaches enhancement unless it
 * is null or equal to the type. For example, an already enhanced simple type wrapped with a new
 * enhancement becomes a SimpleTypeWithEnhancement over the bare origin, and a null enhancement
 * returns the bare origin.
 */
fun wrapEnhancement(type: UnwrappedType, enhancement: KotlinType?): UnwrappedType? {
  if (type is TypeWithEnhancement) {
    return wrapEnhancement(type.origin, enhancement)
  }
  if (enhancement != null && enhancement != type) {
    if (type is SimpleType) {
      return SimpleTypeWithEnhancement(type, enhancement)
    }
    if (type is FlexibleType) {
      return FlexibleTypeWithEnhancement(type, enhancement)
    }
    // Only SimpleType and FlexibleType are handled; any other UnwrappedType throws here.
    throw NoWhenBranchMatchedException()
  }
  return type
}

/**
 * Returns the result of the task, if it completed successfully.
 * @throws CancellationException if the [task] was canceled
 * @throws ExecutionException if the [task] failed
 */
@Throws(ExecutionException::class)
fun result(task: TaskImpl): Any? {
  // Success is checked first, then cancellation. A task that is neither is treated as failed, and
  // its exception becomes the cause of the ExecutionException.
  if (task.isSuccessful()) {
    return task.resultValue()
  }
  if (task.canceled) {
    throw CancellationException("Task is already canceled")
  }
  throw ExecutionException(task.exception())
}

/**
 * Identical references, including two nulls, are equal. Otherwise the result is false when first
 * is null, and else first.equals(second) decides.
 */
fun equalsNullSafe(first: Any?, second: Any?): Boolean {
  if (first !== second) {
    return first != null && first.equals(second)
  }
  return true
}

/**
 * Lays out a snackbar's row as one layout node holding up to three boxes tagged "text", "action"
 * and "dismissAction". The action box gets the action color and text style as composition locals,
 * and the dismiss box gets only its color. Absent optional slots emit empty replace groups.
 */
fun snackbarRow(
  text: Function2<Composer, Int, Unit>,
  action: Function2<Composer, Int, Unit>?,
  dismissAction: Function2<Composer, Int, Unit>?,
  actionTextStyle: TextStyle,
  actionContentColor: Long,
  dismissActionContentColor: Long,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(-321841045)
  // Each parameter adds one of two bits, the higher one when the composer reports it changed since
  // the last composition; text, for example, adds 4 when changed and 2 when not.
  val dirty = changed or (if (composer.changedInstance(text)) 4 else 2) or
    (if (composer.changedInstance(action)) 32 else 16) or
    (if (composer.changedInstance(dismissAction)) 256 else 128) or
    (if (composer.changed(actionTextStyle)) 2048 else 1024) or
    (if (composer.changed(actionContentColor)) 16384 else 8192) or
    (if (composer.changed(dismissActionContentColor)) 131072 else 65536)
  // Composes only when a change bit is set or skipping is not allowed; otherwise skipToGroupEnd
  // keeps the previous output.
  if (composer.shouldRun(dirty and 1, (0x12493 and dirty) != 74898)) {
    // Without a dismiss action the row keeps 8 end padding; with one, the row gets no end padding.
    val endPadding = if (dismissAction == null) 8.0f else 0.0f
    val emptyModifier = Modifier
    val rowModifier = ComposeUtils.paddingEachDefault(emptyModifier, 16.0f, 0.0f, endPadding, 0.0f, 10)
    // The row's measure policy has no inputs, so it is created once and reused from the slot table
    // on later compositions.
    var rememberedPolicy = composer.rememberedValue()
    if (rememberedPolicy === Composer.Empty) {
      rememberedPolicy = TaggedMeasurePolicy(9.toByte())
      composer.updateRememberedValue(rememberedPolicy)
    }
    val rowPolicy = rememberedPolicy as MeasurePolicy
    val rowKeyHash = composer.compoundKeyHash.hashCode()
    val rowLocalMap = composer.currentLocalMap()
    val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
    // A new node is created only while inserting. Otherwise the existing node is reused and the
    // setters below update it in place.
    composer.startReusableNode()
    val inserting = composer.inserting
    val nodeConstructor = ComposeUiNode.Constructor
    if (inserting) {
      composer.createNode(nodeConstructor)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    NodeSetters.set(setMeasurePolicy, composer, rowPolicy)
    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    NodeSetters.set(setLocalMap, composer, rowLocalMap)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    NodeSetters.set(setCompositeKeyHash, composer, rowKeyHash)
    val setModifier = ComposeUiNode.SetModifier
    NodeSetters.set(setModifier, composer, rowMaterialized)

    // The text box is padded 6 vertically. Its layout id, like "action" and "dismissAction" below,
    // tells the three boxes apart.
    val textModifier = ComposeUtils.paddingSymmetricDefault(LayoutIds.layoutId(emptyModifier, "text"), 0.0f, 6.0f, 1)
    val topStart = Alignment.TopStart
    val textPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
    val textKeyHash = composer.compoundKeyHash.hashCode()
    val textLocalMap = composer.currentLocalMap()
    val textMaterialized = ModifierMaterializer.materialize(composer, textModifier)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(nodeConstructor)
    } else {
      composer.useNode()
    }
    NodeSetters.set(setMeasurePolicy, composer, textPolicy)
    NodeSetters.set(setLocalMap, composer, textLocalMap)
    ComposeHelpers.updateCompositeKeyHash(textKeyHash, composer, setCompositeKeyHash, composer)
    NodeSetters.set(setModifier, composer, textMaterialized)
    // Invokes the text lambda inside this box with only text's own dirty bits, then closes the
    // box.
    NodeSetters.content(dirty and 0xe, text, composer, true)

    // Present and absent branches use different replace-group keys, so adding or removing an
    // action replaces only that group.
    if (action != null) {
      composer.startReplaceGroup(989211000)
      val actionModifier = LayoutIds.layoutId(emptyModifier, "action")
      val actionPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
      val actionKeyHash = composer.compoundKeyHash.hashCode()
      val actionLocalMap = composer.currentLocalMap()
      val actionMaterialized = ModifierMaterializer.materialize(composer, actionModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeConstructor)
      } else {
        composer.useNode()
      }
      NodeSetters.set(setMeasurePolicy, composer, actionPolicy)
      NodeSetters.set(setLocalMap, composer, actionLocalMap)
      ComposeHelpers.updateCompositeKeyHash(actionKeyHash, composer, setCompositeKeyHash, composer)
      NodeSetters.set(setModifier, composer, actionMaterialized)
      // The action is composed with the action content color and text style provided as locals.
      // The Color is rebuilt from the raw Long bits passed in.
      ComposeBridge.provideAll(
        arrayOf<ProvidedValue<*>>(
          LocalContentColor provides Color(actionContentColor.toULong()),
          LocalTextStyle provides actionTextStyle,
        ),
        action,
        composer,
        dirty and 0x70,
      )
      // end(true) closes the box node and end(false) closes its replace group; the dismiss branch
      // closes in the same order.
      composer.end(true)
      composer.end(false)
    } else {
      composer.startReplaceGroup(989526208)
      composer.end(false)
    }
    if (dismissAction != null) {
      composer.startReplaceGroup(989574568)
      val dismissModifier = LayoutIds.layoutId(emptyModifier, "dismissAction")
      val dismissPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
      val dismissKeyHash = composer.compoundKeyHash.hashCode()
      val dismissLocalMap = composer.currentLocalMap()
      val dismissMaterialized = ModifierMaterializer.materialize(composer, dismissModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeConstructor)
      } else {
        composer.useNode()
      }
      NodeSetters.set(setMeasurePolicy, composer, dismissPolicy)
      NodeSetters.set(setLocalMap, composer, dismissLocalMap)
      ComposeHelpers.updateCompositeKeyHash(dismissKeyHash, composer, setCompositeKeyHash, composer)
      NodeSetters.set(setModifier, composer, dismissMaterialized)
      // The dismiss action receives only its content color, not the action text style.
      ComposeBridge.provideOne(
        LocalContentColor provides Color(dismissActionContentColor.toULong()),
        dismissAction,
        composer,
        8 or ((dirty shr 3) and 0x70),
      )
      composer.end(true)
      composer.end(false)
    } else {
      composer.startReplaceGroup(989843648)
      composer.end(false)
    }
    composer.end(true)
  } else {
    composer.skipToGroupEnd()
  }
  // A non-null scope can be recomposed alone. The restart lambda replays this call with the same
  // arguments and the original changed flags.
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(SnackbarRowRestart(
      text,
      action,
      dismissAction,
      actionTextStyle,
      actionContentColor,
      dismissActionContentColor,
      changed,
    ))
  }
}

/**
 * Builds the settings screen's state and callbacks, then hands everything to
 * SettingsContent.content. Locale, cache size and dynamic-color support are computed once and kept
 * in remembered state. The update info, the dialog flag and all callbacks are remembered, and each
 * callback is rebuilt only when the inputs it captures change. Two launched effects run: one keyed
 * on the update manager and one that starts once.
 */
fun settingsScreen(
  model: SettingsModel,
  onNavigate: (Any?) -> Unit,
  onAppearanceClick: () -> Unit,
  onDisplayClick: () -> Unit,
  onLanguageClick: () -> Unit,
  onStorageClick: () -> Unit,
  onAboutClick: () -> Unit,
  onLicensesClick: () -> Unit,
  settingsLauncher: ActivityResultLauncher<*>,
  context: Context?,
  resources: Resources?,
  updateManager: AppUpdateManager?,
  updateLauncher: ActivityResultLauncher<*>?,
  composer: Composer,
  changed: Int,
) {
  var codenameIndex: Int? = 0
  composer.startRestartGroup(-491469728)
  val dirty = changed or (if (composer.changedInstance(model)) 4 else 2) or
    (if (composer.changedInstance(onAppearanceClick)) 256 else 128) or
    (if (composer.changedInstance(onDisplayClick)) 2048 else 1024) or
    (if (composer.changedInstance(onLanguageClick)) 16384 else 8192) or
    (if (composer.changedInstance(onStorageClick)) 131072 else 65536) or
    (if (composer.changedInstance(onAboutClick)) 1048576 else 524288) or
    (if (composer.changedInstance(onLicensesClick)) 8388608 else 4194304) or
    (if (composer.changed(settingsLauncher)) 67108864 else 33554432) or 0x10000000
  // Second dirty mask, covering the update manager and update launcher.
  val dirty1 = 2 or (if (composer.changedInstance(updateManager)) 32 else 16) or
    (if (composer.changedInstance(updateLauncher)) 256 else 128)
  val contextValue: Context?
  val resourcesValue: Resources?
  if (composer.shouldRun(dirty and 1, (dirty and 0x12492483) != 306783362 || (dirty1 and 0x93) != 146)) {
    composer.startDefaults()
    val dirtyAfterDefaults: Int
    // On a pass that skips defaults, context and resources keep the caller's values. Otherwise
    // they come from the current composition locals.
    if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
      composer.skipToGroupEnd()
      dirtyAfterDefaults = dirty and 0x8fffffff.toInt()
      contextValue = context
      resourcesValue = resources
    } else {
      contextValue = composer.consume(AndroidLocals.localContext) as Context
      dirtyAfterDefaults = dirty and 0x8fffffff.toInt()
      resourcesValue = composer.consume(AndroidLocals.localResources) as Resources
    }
    composer.endDefaults()
    // Recomposes whenever model.uiState emits; its value is read below for theme mode, Material
    // You and update-on-start settings.
    val settingsState = ComposeBridge.collectAsState(model.uiState, composer)
    val emptyValue = Composer.Empty

    // Starts as null; the update effect and the confirm action both receive this state, and the
    // dialog target is read from it.
    var dialogHolder = composer.rememberedValue()
    if (dialogHolder === emptyValue) {
      dialogHolder = ComposeStates.mutableStateOf(null)
      composer.updateRememberedValue(dialogHolder)
    }
    val dialogState = dialogHolder as MutableState<Any?>

    var dialogVisibleHolder = composer.rememberedValue()
    if (dialogVisibleHolder === emptyValue) {
      // Derived from dialogState, so the visibility flag is recomputed only when that state
      // changes.
      dialogVisibleHolder = ComposeStates.derivedStateOf(TaggedStateLambda(dialogState, 26.toByte()))
      composer.updateRememberedValue(dialogVisibleHolder)
    }
    val dialogVisible = dialogVisibleHolder as State<Any?>

    // Computed once and kept. On Android 13 and above the platform list is unwrapped and wrapped
    // again, and elsewhere a null list becomes empty. The first locale's language tag is stored,
    // or "default" when the list is empty.
    var localeHolder = composer.rememberedValue()
    if (localeHolder === emptyValue) {
      val locales: LocaleListCompat
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val platformLocales = AppCompatDelegate.getApplicationLocales().unwrap()
        if (platformLocales != null) {
          val list: LocaleList = platformLocales as LocaleList
          locales = LocaleListCompat.wrap(list)
        } else {
          locales = LocaleListCompat.getEmptyLocaleList()
        }
      } else {
        locales = AppCompatDelegate.getApplicationLocales() ?: LocaleListCompat.getEmptyLocaleList()
      }
      val locale = locales.get(0)
      val tag = locale?.toLanguageTag() ?: "default"
      localeHolder = ComposeStates.mutableStateOf(tag)
      composer.updateRememberedValue(localeHolder)
    }
    val localeState = localeHolder as MutableState<Any?>

    // Sums length() over every entry under cacheDir, walked top-down, once on first composition;
    // files of 1,000 and 500 bytes add 1,500. It is not walked again, and later values come
    // through this state, which the clear-cache action receives. The context must be non-null
    // here.
    var cacheSizeHolder = composer.rememberedValue()
    if (cacheSizeHolder === emptyValue) {
      val cacheDir = contextValue!!.cacheDir
      val walk = cacheDir.walk(FileWalkDirection.TOP_DOWN)
      val files: Iterator<File> = walk.iterator()
      var size = 0L
      while (files.hasNext()) {
        size = files.next().length() + size
      }
      cacheSizeHolder = mutableLongStateOf(size)
      composer.updateRememberedValue(cacheSizeHolder)
    }
    val cacheSize = cacheSizeHolder as MutableLongState

    val updateChanged = composer.changedInstance(updateManager)
    var updateEffect = composer.rememberedValue()
    // The update effect is rebuilt and relaunched whenever updateManager changes.
    if (updateChanged || updateEffect === emptyValue) {
      updateEffect = TaggedEffectBlock(updateManager, dialogState, null, 13.toByte())
      composer.updateRememberedValue(updateEffect)
    }
    ComposeBridge.launchedEffect(updateManager, updateEffect as Function2<Any?, Any?, Any?>, composer, 0)

    // Keyed on Unit, so this effect launches once when the screen enters composition and is not
    // restarted by recomposition.
    var startEffect = composer.rememberedValue()
    if (startEffect === emptyValue) {
      startEffect = StartupEffectBlock(2, null)
      composer.updateRememberedValue(startEffect)
    }
    ComposeBridge.launchedEffect(Unit, startEffect as Function2<Any?, Any?, Any?>, composer, 0)

    val dialogTarget = dialogState.value as AppUpdateInfo?
    val showDialog = dialogVisible.value as Boolean

    // The confirm action captures the manager, the launcher and dialogState, and is rebuilt when
    // either of the first two changes.
    val confirmChanged = composer.changedInstance(updateManager) or composer.changedInstance(updateLauncher)
    var confirmHolder = composer.rememberedValue()
    if (confirmChanged || confirmHolder === emptyValue) {
      confirmHolder = ActionTask(updateManager, updateLauncher, dialogState, 17.toByte())
      composer.updateRememberedValue(confirmHolder)
    }
    val onDialogConfirm = confirmHolder as () -> Unit

    // Rebuilt when the collected state or the settings launcher changes.
    val launchChanged = composer.changed(settingsState) or composer.changedInstance(settingsLauncher)
    var launchHolder = composer.rememberedValue()
    if (launchChanged || launchHolder === emptyValue) {
      launchHolder = TaggedLauncherAction(settingsLauncher, settingsState, 14.toByte())
      composer.updateRememberedValue(launchHolder)
    }
    val onLaunch = launchHolder as () -> Unit

    val themeMode = (settingsState.value as SettingsUiState).themeMode
    val modelBits = dirtyAfterDefaults and 0xe
    // True when modelBits is 4, meaning the check at the top found a different model, or when bit
    // 8 is set and the model instance changed. The same test guards every model-bound callback
    // below.
    val themeSetterChanged = modelBits == 4 || ((dirtyAfterDefaults and 8) != 0 && composer.changedInstance(model))
    var themeSetterHolder = composer.rememberedValue()
    if (themeSetterChanged || themeSetterHolder === emptyValue) {
      themeSetterHolder = TaggedModelSetter(model, 8.toByte())
      composer.updateRememberedValue(themeSetterHolder)
    }
    val onThemeModeChange = themeSetterHolder as (Any?) -> Unit
    val useMaterialYou = (settingsState.value as SettingsUiState).useMaterialYou

    // Whether the device supports dynamic colors, checked once per composition
    var dynamicColorHolder = composer.rememberedValue()
    if (dynamicColorHolder === emptyValue) {
      val sdkInt = Build.VERSION.SDK_INT
      val available: Boolean = run {
        // Below Android 12, dynamic colors are reported unavailable; Android 13 and above always
        // reports them available.
        if (sdkInt < Build.VERSION_CODES.S) {
          return@run false
        }
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
          return@run true
        }
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
          // On Android 12L and 12.1 builds whose codename is not "REL", the codename comparison
          // can report support before the device tables are consulted.
          val codename = Build.VERSION.CODENAME
          if (!"REL".equals(codename)) {
            val rootLocale = Locale.ROOT
            val upperCodename = codename.uppercase(rootLocale)
            val codenameLevel: Int? = if (upperCodename.equals("BAKLAVA")) codenameIndex else null
            val upperTiramisu = "Tiramisu".uppercase(rootLocale)
            if (!upperTiramisu.equals("BAKLAVA")) {
              codenameIndex = null
            }
            val targetLevel = codenameIndex
            if (codenameLevel != null) {
              if (targetLevel == null || codenameLevel >= targetLevel) {
                return@run true
              }
            } else if (targetLevel == null) {
              if (codename.uppercase(rootLocale).compareTo("Tiramisu".uppercase(rootLocale)) >= 0) {
                return@run true
              }
            }
          }
        }
        val rootLocale = Locale.ROOT
        // The manufacturer table is checked first and the brand table only when it has no entry.
        // Names are lowercased with the root locale, and no entry in either table means
        // unavailable.
        var support = DynamicColorDevices.MANUFACTURERS.get(Build.MANUFACTURER.lowercase(rootLocale)) as DeviceSupport?
        if (support == null) {
          support = DynamicColorDevices.BRANDS.get(Build.BRAND.lowercase(rootLocale)) as DeviceSupport?
        }
        support != null && support.isSupported()
      }
      dynamicColorHolder = available
      composer.updateRememberedValue(dynamicColorHolder)
    }
    val dynamicColorAvailable = dynamicColorHolder as Boolean

    val materialYouSetterChanged = modelBits == 4 || ((dirtyAfterDefaults and 8) != 0 && composer.changedInstance(model))
    var materialYouSetterHolder = composer.rememberedValue()
    if (materialYouSetterChanged || materialYouSetterHolder === emptyValue) {
      // A function reference to model.setUseMaterialYou, rebuilt together with the model; the
      // update-on-start setter below follows the same pattern.
      val setter = TaggedFunctionReference(
        1,
        model,
        SettingsModel::class.java,
        "setUseMaterialYou",
        "setUseMaterialYou(Z)V",
        0,
        26.toByte(),
      )
      composer.updateRememberedValue(setter)
      materialYouSetterHolder = setter
    }
    val onUseMaterialYouChange = (materialYouSetterHolder as FunctionReference) as (Any?) -> Unit

    val selectedLocale = localeState.value as String
    val localeTag = localeState.value as String
    // Finds the supported locale whose tag equals the stored tag exactly; no match leaves
    // localeName null.
    val matchingLocale = SupportedLocale.ENTRIES.firstOrNull {
      (it as SupportedLocale).tag.equals(localeTag)
    } as SupportedLocale?
    var localeName: String?
    if (matchingLocale == null) {
      composer.startReplaceGroup(171719599)
      composer.end(false)
      localeName = null
    } else {
      composer.startReplaceGroup(144086674)
      localeName = ComposeBridge.stringResource(matchingLocale.nameRes, arrayOf(), composer)
      composer.end(false)
    }
    // An unsupported tag falls back to a formatted string holding the display name that
    // Locale.forLanguageTag gives for it. Each branch has its own replace-group key so the slot
    // table stays aligned.
    if (localeName == null) {
      composer.startReplaceGroup(144087482)
      val args = arrayOfNulls<Any>(1)
      args[0] = Locale.forLanguageTag(localeState.value as String).displayName
      localeName = ComposeBridge.stringResource(R.string.locale_list_not_supported, args, composer)
      composer.end(false)
    } else {
      composer.startReplaceGroup(144084754)
      composer.end(false)
    }

    var localeSetterHolder = composer.rememberedValue()
    if (localeSetterHolder === emptyValue) {
      // Created once, because it captures only localeState, which is itself remembered.
      localeSetterHolder = TaggedLocaleSetter(localeState, 13.toByte())
      composer.updateRememberedValue(localeSetterHolder)
    }
    val onLocaleChange = localeSetterHolder as (Any?) -> Unit

    val checkUpdateOnStart = (settingsState.value as SettingsUiState).checkUpdateOnStart
    val updateSetterChanged = modelBits == 4 || ((dirtyAfterDefaults and 8) != 0 && composer.changedInstance(model))
    var updateSetterHolder = composer.rememberedValue()
    if (updateSetterChanged || updateSetterHolder === emptyValue) {
      val setter = TaggedFunctionReference(
        1,
        model,
        SettingsModel::class.java,
        "setCheckUpdateOnStart",
        "setCheckUpdateOnStart(Z)V",
        0,
        27.toByte(),
      )
      composer.updateRememberedValue(setter)
      updateSetterHolder = setter
    }
    val onCheckUpdateOnStartChange = (updateSetterHolder as FunctionReference) as (Any?) -> Unit

    // Formats the stored byte count for display with the platform Formatter using the resolved
    // context.
    val cacheSizeText = Formatter.formatFileSize(contextValue, cacheSize.longValue)
    val clearCacheChanged = composer.changedInstance(contextValue) or composer.changedInstance(resourcesValue)
    var clearCacheHolder = composer.rememberedValue()
    if (clearCacheChanged || clearCacheHolder === emptyValue) {
      // Captures context, resources and the cache-size state, and is rebuilt when either of the
      // first two changes.
      clearCacheHolder = ActionTask(contextValue, resourcesValue, cacheSize, 18.toByte())
      composer.updateRememberedValue(clearCacheHolder)
    }
    val onClearCache = clearCacheHolder as () -> Unit

    val deleteIdChanged = modelBits == 4 || ((dirtyAfterDefaults and 8) != 0 && composer.changedInstance(model))
    var deleteIdHolder = composer.rememberedValue()
    if (deleteIdChanged || deleteIdHolder === emptyValue) {
      // A reference to model.onDeleteFirebaseInstallationsId that takes no arguments, rebuilt with
      // the model.
      deleteIdHolder = TaggedFunctionReference0(
        0,
        model,
        SettingsModel::class.java,
        "onDeleteFirebaseInstallationsId",
        "onDeleteFirebaseInstallationsId()V",
        0,
        16.toByte(),
      )
      composer.updateRememberedValue(deleteIdHolder)
    }
    val onDeleteFirebaseInstallationsId = (deleteIdHolder as FunctionReference) as () -> Unit

    val appInfoChanged = composer.changedInstance(contextValue)
    var appInfoHolder = composer.rememberedValue()
    if (appInfoChanged || appInfoHolder === emptyValue) {
      // The app-info and rate actions share TaggedContextAction with different tags, and both are
      // rebuilt when the context changes.
      appInfoHolder = TaggedContextAction(contextValue, 11.toByte())
      composer.updateRememberedValue(appInfoHolder)
    }
    val onAppInfoClick = appInfoHolder as () -> Unit

    val rateChanged = composer.changedInstance(contextValue)
    var rateHolder = composer.rememberedValue()
    if (rateChanged || rateHolder === emptyValue) {
      rateHolder = TaggedContextAction(contextValue, 12.toByte())
      composer.updateRememberedValue(rateHolder)
    }
    val onRateClick = rateHolder as () -> Unit

    // The three flag words passed below are derived from dirtyAfterDefaults by these shifts and
    // masks for SettingsContent.content's parameter slots.
    val shiftedLeft = dirtyAfterDefaults shl 6
    val shiftedRight = dirtyAfterDefaults shr 6
    SettingsContent.content(
      dialogTarget,
      showDialog,
      onDialogConfirm,
      onLaunch,
      onAppearanceClick,
      onDisplayClick,
      themeMode,
      onThemeModeChange,
      useMaterialYou,
      dynamicColorAvailable,
      onUseMaterialYouChange,
      selectedLocale,
      localeName,
      onLocaleChange,
      onLanguageClick,
      checkUpdateOnStart,
      onCheckUpdateOnStartChange,
      cacheSizeText,
      onClearCache,
      onStorageClick,
      onDeleteFirebaseInstallationsId,
      onAppInfoClick,
      onRateClick,
      onAboutClick,
      onLicensesClick,
      composer,
      (shiftedLeft and 0xe000) or 0x30000000 or (shiftedLeft and 0x70000),
      (dirtyAfterDefaults and 0xe000) or 0xc00 or ((dirtyAfterDefaults shl 12) and 0x70000000),
      (shiftedRight and 0xe000) or 6 or (shiftedRight and 0x70000),
    )
  } else {
    composer.skipToGroupEnd()
    contextValue = context
    resourcesValue = resources
  }
  // The restart lambda receives the resolved context and resources, so a recomposition of this
  // scope reuses them.
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(SettingsScreenRestart(
      model,
      onNavigate,
      onAppearanceClick,
      onDisplayClick,
      onLanguageClick,
      onStorageClick,
      onAboutClick,
      onLicensesClick,
      settingsLauncher,
      contextValue,
      resourcesValue,
      updateManager,
      updateLauncher,
      changed,
    ))
  }
}

/**
 * Wraps a snackbar's content in a surface with fixed elevation values. The inner content is a
 * remembered lambda built from the action, dismiss action, message content and their colors.
 */
fun snackbarSurface(
  modifier: Modifier,
  action: Function2<Composer, Int, Unit>?,
  dismissAction: Function2<Composer, Int, Unit>?,
  shape: Shape?,
  containerColor: Long,
  contentColor: Long,
  actionContentColor: Long,
  dismissActionContentColor: Long,
  content: Function2<Composer, Int, Unit>,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(-1218779924)
  var dirty: Int
  // A change check runs only for a parameter whose bits the caller left at zero; bits the caller
  // already set are used as given.
  if ((changed and 6) == 0) {
    dirty = (if (composer.changed(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changedInstance(action)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.changedInstance(dismissAction)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer.changed(false)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composer.changed(shape)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (composer.changed(containerColor)) 131072 else 65536)
  }
  if ((0x180000 and changed) == 0) {
    dirty = dirty or (if (composer.changed(contentColor)) 1048576 else 524288)
  }
  if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (composer.changed(actionContentColor)) 8388608 else 4194304)
  }
  if ((0x6000000 and changed) == 0) {
    dirty = dirty or (if (composer.changed(dismissActionContentColor)) 67108864 else 33554432)
  }
  if ((0x30000000 and changed) == 0) {
    dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
  }
  // Skips unless a change bit is set or skipping is not allowed.
  if (composer.shouldRun(dirty and 1, (dirty and 0x12492493) != 306783378)) {
    composer.startDefaults()
    if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
      composer.skipToGroupEnd()
    }
    composer.endDefaults()
    // The inner content is remembered under a fixed key and captures both optional actions, the
    // message content and the two action colors.
    val surfaceContent = ComposeBridge.rememberLambda(
      -1343524879,
      SnackbarContentLambda(action, content, dismissAction, actionContentColor, dismissActionContentColor),
      composer,
    )
    val shifted = dirty shr 9
    ComposeBridge.surface(
      modifier,
      shape,
      containerColor,
      contentColor,
      0.0f,
      6.0f,
      surfaceContent,
      composer,
      (dirty and 0xe) or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
    )
  } else {
    composer.skipToGroupEnd()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(SnackbarSurfaceRestart(
      modifier,
      action,
      dismissAction,
      shape,
      containerColor,
      contentColor,
      actionContentColor,
      dismissActionContentColor,
      content,
      changed,
    ))
  }
}

/**
 * Resolves theme defaults for a snackbar, builds its action and message lambdas from snackbarData,
 * and forwards them to snackbarSurface.
 */
fun snackbar(
  snackbarData: SnackbarData,
  modifier: Modifier?,
  shape: Shape?,
  containerColor: Long,
  contentColor: Long,
  actionColor: Long,
  actionContentColor: Long,
  dismissActionContentColor: Long,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  var containerColorValue = containerColor
  var contentColorValue = contentColor
  var actionColorValue = actionColor
  var actionContentColorValue = actionContentColor
  var dismissActionContentColorValue = dismissActionContentColor
  composer.startRestartGroup(274621471)
  val base: Int
  if ((changed and 6) == 0) {
    base = (if (composer.changed(snackbarData)) 4 else 2) or changed
  } else {
    base = changed
  }
  // Slots not compared here get fixed flag values; only snackbarData and contentColor are checked
  // with the composer.
  var dirty = base or 0x1b0
  if ((changed and 0xc00) == 0) {
    dirty = base or 0x5b0
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or 0x2000
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changed(contentColor)) 131072 else 65536)
  }
  if ((0x180000 and changed) == 0) {
    dirty = dirty or 0x80000
  }
  if ((0xc00000 and changed) == 0) {
    dirty = dirty or 0x400000
  }
  if ((0x6000000 and changed) == 0) {
    dirty = dirty or 0x2000000
  }
  val shapeValue: Shape?
  val modifierValue: Modifier?
  if (composer.shouldRun(dirty and 1, (0x2492493 and dirty) != 38347922)) {
    composer.startDefaults()
    val dirtyAfterDefaults: Int
    // On a skipped defaults pass the caller's modifier and shape are kept, and the dirty bits of
    // defaulted parameters are cleared.
    if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
      composer.skipToGroupEnd()
      modifierValue = modifier
      shapeValue = shape
      dirtyAfterDefaults =
        (if ((defaults and 0x20) != 0) dirty and 0x7fc00.inv() else 0xfc00.inv() and dirty) and 0xf007ffff.toInt()
    } else {
      // In this branch shape, container, action and dismiss colors come from theme tokens. The
      // content color is replaced only when defaults bit 0x20 is set, and the modifier becomes the
      // empty Modifier.
      shapeValue = ShapeTokens.shapeFor(4, composer)
      containerColorValue = ColorTokens.fromTokenInComposition(5, composer)
      var cleared = 0xfc00.inv() and dirty
      if ((defaults and 0x20) != 0) {
        contentColorValue = ColorTokens.fromTokenInComposition(3, composer)
        cleared = dirty and 0x7fc00.inv()
      }
      actionColorValue = ColorTokens.fromTokenInComposition(4, composer)
      actionContentColorValue = ColorTokens.fromTokenInComposition(4, composer)
      dismissActionContentColorValue = ColorTokens.fromTokenInComposition(3, composer)
      val defaultModifier = Modifier
      dirtyAfterDefaults = cleared and 0xf007ffff.toInt()
      modifierValue = defaultModifier
    }
    composer.endDefaults()
    // An action lambda exists only when the visuals carry an action label; otherwise actionContent
    // stays null inside its own replace group.
    val actionLabel = snackbarData.visuals.actionLabel
    val actionContent: Function2<Composer, Int, Unit>?
    if (actionLabel != null) {
      composer.startReplaceGroup(-663827885)
      actionContent = ComposeBridge.rememberLambda(
        -1378313599,
        TaggedActionLambda(actionColorValue, snackbarData, actionLabel, 4.toByte()),
        composer,
      )
      composer.end(false)
    } else {
      composer.startReplaceGroup(-663528921)
      composer.end(false)
      actionContent = null
    }
    composer.startReplaceGroup(-662527001)
    composer.end(false)
    // The resolved modifier gets 12dp padding on every side before it reaches the surface.
    val paddedModifier = modifierValue!!.padding(12.0f.dp)
    val messageContent = ComposeBridge.rememberLambda(
      -1266389126,
      TaggedMessageLambda(snackbarData, 9.toByte()),
      composer,
    )
    val shiftedDirty = dirtyAfterDefaults shl 3
    // The dismiss action is always passed as null from here.
    snackbarSurface(
      paddedModifier,
      actionContent,
      null,
      shapeValue,
      containerColorValue,
      contentColorValue,
      actionContentColorValue,
      dismissActionContentColorValue,
      messageContent,
      composer,
      (shiftedDirty and 0x1c00) or 0x30000000 or (shiftedDirty and 0x380000),
    )
  } else {
    composer.skipToGroupEnd()
    modifierValue = modifier
    shapeValue = shape
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(SnackbarRestart(
      snackbarData,
      modifierValue,
      shapeValue,
      containerColorValue,
      contentColorValue,
      actionColorValue,
      actionContentColorValue,
      dismissActionContentColorValue,
      changed,
      defaults,
    ))
  }
}

/**
 * Builds a selection whose two anchors come from the boundary the finder reports around each raw
 * handle offset, keeping the crossed flag of the layout.
 */
fun adjustSelection(layout: SelectionLayout, finder: BoundaryFinder): Selection {
  val crossing = layout.crossStatus
  val info = layout.currentInfo as SelectableInfo
  val crossed = crossing == CrossStatus.CROSSED
  return Selection(
    anchorForBoundary(info, crossed, true, finder),
    anchorForBoundary(info, crossed, false, finder),
    crossed,
  )
}

fun anchorForBoundary(
  info: SelectableInfo,
  crossed: Boolean,
  isStart: Boolean,
  finder: BoundaryFinder,
): AnchorInfo {
  // The start anchor is computed from the raw start handle offset and the end anchor from the raw end one.
  val boundary = finder.boundaryOf(info, if (isStart) info.rawStartHandleOffset else info.rawEndHandleOffset)
  // The boundary packs start in the high 32 bits and end in the low 32 bits. For a word spanning
  // 4..9, an uncrossed start anchor takes 4 and an uncrossed end anchor takes 9. When crossed,
  // start takes 9 and end takes 4.
  return info.anchorForOffset((if (isStart xor crossed) boundary shr 32 else boundary and 0xffffffffL).toInt())
}

@Throws(InterruptedException::class, ExecutionException::class)
fun await(task: TaskImpl): Any? {
  Preconditions.checkNotMainThread("Must not be called on the main application thread")
  val looper = Looper.myLooper()
  if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
    Errors.illegalState("Must not be called on GoogleApiHandler thread.")
    return null
  }
  TaskPreconditions.checkNotNull("Task must not be null", task)
  // A completed task returns at once without registering listeners.
  if (task.isComplete()) {
    return result(task)
  }
  val listener = AwaitListener(1.toByte())
  val executor = TaskExecutorHolder.direct
  task.addOnSuccessListener(executor, listener)
  task.addOnFailureListener(executor, listener)
  task.addOnCanceledListener(executor, listener)
  // Waits with no time limit until a listener releases the latch; an interrupt surfaces as
  // InterruptedException.
  listener.latch.await()
  return result(task)
}

@Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
fun awaitTimeout(task: TaskImpl, timeoutMillis: Long): Any? {
  Preconditions.checkNotMainThread("Must not be called on the main application thread")
  val looper = Looper.myLooper()
  if (looper != null && Objects.equals(looper.thread.name, "GoogleApiHandler")) {
    Errors.illegalState("Must not be called on GoogleApiHandler thread.")
    return null
  }
  TaskPreconditions.checkNotNull("Task must not be null", task)
  val unit = TimeUnit.MILLISECONDS
  TaskPreconditions.checkNotNull("TimeUnit must not be null", unit)
  if (task.isComplete()) {
    return result(task)
  }
  val listener = AwaitListener(1.toByte())
  val executor = TaskExecutorHolder.direct
  task.addOnSuccessListener(executor, listener)
  task.addOnFailureListener(executor, listener)
  task.addOnCanceledListener(executor, listener)
  // A false result means the time ran out before any outcome arrived. The task is left running and
  // TimeoutException is thrown.
  if (!listener.latch.await(timeoutMillis, unit)) {
    throw TimeoutException("Timed out waiting for Task")
  }
  return result(task)
}

/**
 * Returns the task at once; the runnable executes callable on executor and settles the task with
 * its outcome.
 */
fun call(executor: Executor, callable: Callable<*>): TaskImpl {
  TaskPreconditions.checkNotNull("Executor must not be null", executor)
  val task = TaskImpl()
  executor.execute(TaggedRunnable(8.toByte(), task, callable, false))
  return task
}

fun anchorWithDirection(anchor: AnchorInfo, info: SelectableInfo, offset: Int): AnchorInfo {
  // Copies the anchor to the new offset, taking the bidi run direction of the text at that offset.
  val direction = info.textLayoutResult.getBidiRunDirection(offset)
  return anchor.copy(offset = offset, direction = direction)
}

/** Returns the item colors cached on the current color scheme, creating them on first use. */
fun defaultItemColors(composer: Composer): NavigationBarItemColors {
  val colorScheme = composer.consume(LocalColorScheme)
  val cached = colorScheme.defaultNavigationBarItemColorsCached
  if (cached == null) {
    val colors = NavigationBarItemColors(
      ThemeColors.fromToken(colorScheme, 14),
      ThemeColors.fromToken(colorScheme, 30),
      ThemeColors.fromToken(colorScheme, 31),
      ThemeColors.fromToken(colorScheme, 18),
      ThemeColors.fromToken(colorScheme, 18),
      ThemeColors.copyAlpha(0.38f, ThemeColors.fromToken(colorScheme, 18)),
      ThemeColors.copyAlpha(0.38f, ThemeColors.fromToken(colorScheme, 18)),
    )
    // Stored on the color scheme, so later calls with the same scheme return these colors without
    // building them again.
    colorScheme.defaultNavigationBarItemColorsCached = colors
    return colors
  }
  return cached
}

/**
 * Packs the main-axis bounds into the first pair and the cross-axis bounds into the second. For
 * example, with width 0..100 and height 0..200, Vertical gives (0, 200, 0, 100) and Horizontal
 * gives (0, 100, 0, 200).
 */
fun orientedConstraints(constraints: Long, orientation: LayoutOrientation): Long {
  val minMain: Int
  val maxMain: Int
  val minCross: Int
  val maxCross: Int
  if (orientation == LayoutOrientation.Horizontal) {
    minMain = ConstraintsInfo.minWidth(constraints)
    maxMain = ConstraintsInfo.maxWidth(constraints)
    minCross = ConstraintsInfo.minHeight(constraints)
    maxCross = ConstraintsInfo.maxHeight(constraints)
  } else {
    minMain = ConstraintsInfo.minHeight(constraints)
    maxMain = ConstraintsInfo.maxHeight(constraints)
    minCross = ConstraintsInfo.minWidth(constraints)
    maxCross = ConstraintsInfo.maxWidth(constraints)
  }
  return ConstraintsBuilder.create(minMain, maxMain, minCross, maxCross)
}

/**
 * Min width is always 0. Min height is kept only when flags has bit 4 set and is 0 otherwise. Both
 * max values are copied unchanged.
 */
fun copyConstraints(flags: Int, constraints: Long): Long {
  return ConstraintsBuilder.create(
    0,
    ConstraintsInfo.maxWidth(constraints),
    if ((flags and 4) != 0) ConstraintsInfo.minHeight(constraints) else 0,
    ConstraintsInfo.maxHeight(constraints),
  )
}

/** Reads the Kotlin metadata header from the annotations of [klass]. */
fun readHeader(klass: Class<*>): KotlinClassFile? {
  // Every visitor field is reset before the annotations are scanned.
  val visitor = HeaderVisitor()
  visitor.metadataVersion = null
  visitor.extraString = null
  visitor.extraInt = 0
  visitor.data = null
  visitor.strings = null
  visitor.incompatibleData = null
  visitor.headerKind = null
  for (annotation in klass.declaredAnnotations) {
    val annotationClass = annotation.annotationClass.java
    val classId = ReflectClassUtils.classIdOf(annotationClass)
    val argumentVisitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor?
    if (classId.asSingleFqName().equals(JvmAnnotationNames.METADATA_FQ_NAME)) {
      argumentVisitor = TaggedArgumentVisitor(visitor, 6.toByte())
    } else if (!HeaderVisitor.IGNORE_OLD_METADATA && visitor.headerKind == null) {
      val kind = HeaderVisitor.HEADER_KINDS.get(classId)
      if (kind != null) {
        visitor.headerKind = kind
        argumentVisitor = KindArgumentVisitor(visitor)
      } else {
        argumentVisitor = null
      }
    } else {
      argumentVisitor = null
    }
    if (argumentVisitor != null) {
      AnnotationReader.processArguments(argumentVisitor, annotation, annotationClass)
    }
  }
  // The limit starts at the current metadata version. A non-strict version raises it to
  // INSTANCE_NEXT when that one is greater.
  var currentVersion: MetadataVersion = MetadataVersion.INSTANCE
  val header: KotlinClassHeader? = run {
    if (visitor.headerKind == null || visitor.metadataVersion == null) {
      return@run null
    }
    val versionArray = visitor.metadataVersion
    // Bit 8 of extraInt selects strict version semantics.
    val isStrict = (visitor.extraInt and 8) != 0
    val version = MetadataVersion(versionArray!!, isStrict)
    val candidate: MetadataVersion = if (version.isStrictSemantics) currentVersion else MetadataVersion.INSTANCE_NEXT
    val candidateMajor = candidate.major
    val currentMajor = currentVersion.major
    if (candidateMajor > currentMajor || candidateMajor >= currentMajor && candidate.minor > currentVersion.minor) {
      currentVersion = candidate
    }
    val minor = version.minor
    val major = version.major
    var isCompatible = false
    // Versions 1.0 and 0.x are never compatible
    if ((major != 1 || minor != 0) && major != 0) {
      val limitMajor = currentVersion.major
      isCompatible = !(major > limitMajor || major >= limitMajor && minor > currentVersion.minor)
    }
    if (!isCompatible) {
      // Incompatible data is moved to incompatibleData, so data is null in the returned header.
      visitor.incompatibleData = visitor.data
      visitor.data = null
    } else {
      val kind = visitor.headerKind
      // A compatible class, file facade or multifile class part with no data gives no header, and
      // readHeader returns null.
      if ((kind == KotlinClassHeader.Kind.CLASS || kind == KotlinClassHeader.Kind.FILE_FACADE || kind == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) &&
        visitor.data == null
      ) {
        return@run null
      }
    }
    KotlinClassHeader(
      visitor.headerKind!!,
      version,
      visitor.data,
      visitor.incompatibleData,
      visitor.strings,
      visitor.extraString,
      visitor.extraInt,
      null,
      null,
    )
  }
  if (header == null) {
    return null
  }
  return KotlinClassFile(klass, header)
}

/**
 * Returns caller unchanged unless a value parameter or the return type needs unboxing, in which
 * case it wraps it in ValueClassAwareCaller with the isDefault flag.
 */
fun wrapCaller(caller: Caller<*>, descriptor: CallableMemberDescriptor, list: List<*>, isDefault: Boolean): Caller<*> {
  val parameters = descriptor.valueParameters
  var needsWrapper = false
  for (parameter in parameters) {
    if (TypeUtils.needsUnboxing((parameter as ValueParameterDescriptor).type)) {
      needsWrapper = true
      break
    }
  }
  if (!needsWrapper && !TypeUtils.needsUnboxing(descriptor.returnType!!)) {
    return caller
  }
  return ValueClassAwareCaller(descriptor, caller, isDefault)
}

fun pointerIdEquals(first: Long, second: Long): Boolean {
  return first == second
}

/**
 * Returns a new task already failed with exception.
 */
fun failedTask(exception: Exception): TaskImpl {
  val task = TaskImpl()
  task.setException(exception)
  return task
}

/**
 * Returns a new task already completed with value, which may be null.
 */
fun completedTask(value: Any?): TaskImpl {
  val task = TaskImpl()
  task.setResult(value)
  return task
}

/**
 * Returns the enhancement carried by an enhanced type, or null for any other type.
 */
fun enhancementOf(type: KotlinType): KotlinType? {
  if (type is TypeWithEnhancement) {
    return type.enhancement
  }
  return null
}

/**
 * Looks up the declared "unbox-impl" method of klass. If it is missing, throws
 * KotlinReflectionInternalError naming the class and the descriptor being called.
 */
fun getUnboxMethod(klass: Class<*>, descriptor: CallableMemberDescriptor): Method? {
  try {
    return klass.getDeclaredMethod("unbox-impl")
  } catch (e: NoSuchMethodException) {
    throw KotlinReflectionInternalError("No unbox method found in inline class: " + klass + " (calling " + descriptor + ')')
  }
}

/**
 * Joins each parameter's descriptor with no separator between "<init>(" and ")V"; two parameters
 * give "<init>(" followed by both descriptors, then ")V".
 */
fun constructorDescriptor(constructor: Constructor<*>): String {
  return constructor.parameterTypes.joinToString(
    "",
    "<init>(",
    ")V",
    transform = { ReflectClassUtils.descriptorOf(it) },
  )
}

/**
 * Builds the getter name that JvmAbi.getterName gives for the field, followed by "()" and the
 * field type's descriptor.
 */
fun fieldGetterDescriptor(field: Field): String {
  val name = field.name
  val getterName = JvmAbi.getterName(name)
  val builder = StringBuilder(getterName).append("()")
  return builder.append(ReflectClassUtils.descriptorOf(field.type)).toString()
}

/**
 * Returns the method name, then the parameter descriptors in parentheses, then the return type's
 * descriptor.
 */
fun methodDescriptor(method: Method): String {
  val name = method.name
  val parameters = method.parameterTypes.joinToString(
    "",
    "(",
    ")",
    transform = { ReflectClassUtils.descriptorOf(it) },
  )
  return name + parameters + ReflectClassUtils.descriptorOf(method.returnType)
}

/**
 * Returns the last value reached from start by step without passing end. Each bound is reduced
 * modulo step separately, so end - start is never computed and cannot overflow. Start 0, end 10,
 * step 3 gives 9; start 10, end 0, step -3 gives 1. An empty progression, such as start greater
 * than end with a positive step, returns end. Step 0 throws.
 */
fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
  if (step > 0) {
    if (start < end) {
      val endMod = end % step
      val endPositive = if (endMod < 0) endMod + step else endMod
      val startMod = start % step
      val diff = (endPositive - (if (startMod < 0) startMod + step else startMod)) % step
      return end - (if (diff < 0) diff + step else diff)
    }
  } else {
    if (step >= 0) {
      throw IllegalArgumentException("Step is zero.")
    }
    if (start > end) {
      val negated = -step
      val startMod = start % negated
      val startPositive = if (startMod < 0) startMod + negated else startMod
      val endMod = end % negated
      val diff = (startPositive - (if (endMod < 0) endMod + negated else endMod)) % negated
      return (if (diff < 0) diff + negated else diff) + end
    }
  }
  return end
}

/**
 * Returns provider.get() on every read; the property is not used.
 */
fun getDelegateValue(provider: Provider<*>, property: KProperty<*>): Any? {
  return provider.get()
}

/**
 * Moves the enhancement of origin onto type. If origin carries none, the result is type with any
 * enhancement of its own removed.
 */
fun wrapWithEnhancementOf(type: UnwrappedType, origin: KotlinType): UnwrappedType? {
  return wrapEnhancement(type, enhancementOf(origin))
}
