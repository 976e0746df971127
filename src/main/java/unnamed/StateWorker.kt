/*
 * A single FlowCollector that handles values from many flows. The kind byte decides how each
 * emitted value is read and which object target must be. Depending on kind, emit updates store
 * state, starts connections or loads, forwards values to a channel, drives an animation, or writes
 * UI and interaction state. No state is kept between emissions apart from what lives in target.
 */
package unnamed

import android.os.Build
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import branerex.apkextractor.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * target and kind must be paired by the caller. A mismatch fails with ClassCastException only when
 * the first value is emitted.
 */
class StateWorker(
    val target: Any,
    val kind: Byte,
) : FlowCollector<Any?> {

    suspend fun updateSelection(snapshot: SavedApkDetails?) {
        val store = target as ApkStore
        // A null snapshot makes this load the stored one on the IO dispatcher. If that load also
        // returns null, the state holds null and no processing follows.
        val stored = snapshot ?: withContext(Dispatchers.IO) { store.loadSnapshot() }
        store.state.update { StateValue(stored, false) }
        // Processing runs only after the state update, so observers first see the unprocessed
        // snapshot with the false flag.
        if (stored != null && !stored.isProcessed) {
            withContext(Dispatchers.IO) { store.processSnapshot(stored) }
        }
    }

    suspend fun ensureStarted() {
        val connector = target as CacheConnector
        // In FinalState, repeated emissions do nothing; in any other state, every emission calls
        // connect again.
        if (connector.state.getState() !is FinalState) {
            connector.connect(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val delegate = target as HandwritingDelegate
                // Stylus handwriting needs API 34, so on older versions this emission is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    delegate.inputMethodManager().startStylusHandwriting(delegate.view)
                }
            }
            1 -> updateSelection(value as SavedApkDetails?)
            2 -> {
                val selectedPackageName = value as String
                val controller = target as SelectionController
                val source = controller.repository.store.flowFor(selectedPackageName)
                // Type 2 wraps the store's flow in a ForwardingCollector with ItemPredicate(1). An
                // abort thrown by that collector ends the collection quietly instead of failing.
                val guarded = GuardedFlow(source, ItemPredicate(1) as Function2<Any?, Any?, Any?>, 2)
                FlowWrapper(guarded, 8).collect(SelectionCollector(controller, selectedPackageName, 0))
            }
            3 -> {
                val pack = value as Pair<*, *>
                val flag = pack.first as Boolean
                // toInt truncates, so a Double of 2.7 becomes 2.
                val count = (pack.second as Number).toInt()
                (target as (Boolean, Int) -> Any?).invoke(flag, count)
            }
            4 -> {
                val event = value as BackEventCompat
                val animatable = target as Animatable<Float, AnimationVector1D>
                // The raw back-gesture progress (0 to 1) goes through the easing curve, and snapTo
                // then jumps there without animating.
                val eased = ProgressCurves.standard.transform(event.progress)
                animatable.snapTo(eased)
            }
            5 -> ensureStarted()
            6 -> {
                val producer = target as ProducerScope<Any?>
                // Null values travel through the channel as a surrogate symbol.
                producer.channel.send(value ?: FlowOperators.NULL_MARKER)
            }
            7 -> {
                val event = value as InstallEvent
                val viewModel = target as InstallViewModel
                val uiState = viewModel.mutableUiState
                when (event) {
                    is InstallStarted -> {
                        // The URI is kept on the view model. The progress starts at 0 of 100 with
                        // the install title, and any earlier result is kept.
                        viewModel.pendingInstall = event.uri
                        val current = viewModel.uiState()
                        val title = UiText(R.string.progress_dialog_title_install, arrayOf<Any>(), 12)
                        val progress = ProgressState(title, null, 0.0f, 100)
                        uiState.value = InstallUiState(progress, current.result)
                    }
                    is InstallProgress -> {
                        val current = viewModel.uiState()
                        val previous = viewModel.uiState().progress
                        var progress: ProgressState? = null
                        // Progress exists only if an InstallStarted came first; otherwise it stays
                        // null. A fraction of 0.42 becomes 42.0 on a max of 100.
                        if (previous != null) {
                            progress = ProgressState(previous.title, event.name, event.fraction * 100.0f, previous.max)
                        }
                        uiState.value = InstallUiState(progress, current.result)
                    }
                    is InstallFinished -> {
                        val current = viewModel.uiState()
                        // A failure is turned into failure details, a completion becomes a
                        // success, and any other finished event keeps the previous result.
                        val result: ResultState? = when (event) {
                            is InstallFailed -> {
                                val error = event.error
                                val uri = event.uri
                                // Only the session and stream errors carry the URI. The commit and
                                // other errors keep just the exception message.
                                val details: FailureDetails = when (error) {
                                    is SessionError -> DetailedFailure(uri, error.exception.message, 2)
                                    is StreamError -> DetailedFailure(uri, error.exception.message, 0)
                                    is CommitError -> SimpleFailure(error.exception.message)
                                    is OtherError -> DetailedFailure(error.exception.message)
                                }
                                // The package name and the throwable are logged before the failure
                                // result is built.
                                val log = Logs.logger
                                log.log("InstallApkResult; " + event.packageName)
                                log.log(error.throwable())
                                FailureResult(event.packageName, uri, details)
                            }
                            is InstallCompleted -> SuccessResult(null)
                            else -> viewModel.uiState().result
                        }
                        // Every finished event clears the progress, which hides the progress
                        // dialog state.
                        uiState.value = current.copy(progress = null, result = result)
                    }
                }
            }
            8 -> {
                (target as Ref.BooleanRef).element = value as Boolean
            }
            9 -> {
                (target as MutableFloatState).floatValue = (value as Number).toFloat()
            }
            10 -> {
                val settings = value as SettingsUiState
                (target as MutableStateFlow<SettingsUiState>).update { settings }
            }
            11 -> {
                val request = value as LoadRequest
                val loader = target as ContentLoader
                // The request is stored before loading. reset runs at most once each time
                // needsReset is set, because the flag is cleared first.
                loader.current = request
                if (loader.needsReset) {
                    loader.needsReset = false
                    loader.reset()
                }
                loader.load(request.source.key, LoadCategory.GENERAL)
            }
            else -> {
                val node = target as InteractionStateNode
                val hoverInteractions = node.hoverInteractions
                val focusInteractions = node.focusInteractions
                val dragInteractions = node.dragInteractions
                val pressInteractions = node.pressInteractions
                // The node's value is captured before the sets change. Release, Cancel, Unfocus,
                // Exit and Stop remove the interaction that started them, and unmatched values are
                // ignored.
                val before = node.currentValue()
                when (value) {
                    is PressInteraction.Press -> pressInteractions.add(value)
                    is PressInteraction.Release -> pressInteractions.remove(value.press)
                    is PressInteraction.Cancel -> pressInteractions.remove(value.press)
                    is FocusInteraction.Focus -> focusInteractions.add(value)
                    is FocusInteraction.Unfocus -> focusInteractions.remove(value.focus)
                    is HoverInteraction.Enter -> hoverInteractions.add(value)
                    is HoverInteraction.Exit -> hoverInteractions.remove(value.enter)
                    is DragInteraction.Start -> dragInteractions.add(value)
                    is DragInteraction.Stop -> dragInteractions.remove(value.start)
                    is DragInteraction.Cancel -> dragInteractions.remove(value.start)
                }
                // Invalidation happens only when the derived value actually changes, so repeated
                // hover or press events that leave it the same cost nothing.
                if (before != node.currentValue()) {
                    NodeInvalidation.invalidate(node)
                }
            }
        }
    }
}
