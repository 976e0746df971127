/*
 * Restart lambdas for three composable functions. Each one captures every argument of a single
 * call, and Compose invokes it when that call's scope is invalidated. It then calls the same
 * function again with those arguments, a composer and recomputed change flags. The file-level
 * Suppress allows references to library members that are not otherwise visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/** Reruns snackbarRow with the same arguments when its scope is invalidated. */
class SnackbarRowRestart(
    private val text: Function2<Composer, Int, Unit>,
    private val action: Function2<Composer, Int, Unit>?,
    private val dismissAction: Function2<Composer, Int, Unit>?,
    private val actionTextStyle: TextStyle,
    private val actionContentColor: Long,
    private val dismissActionContentColor: Long,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Or-ing 1 sets the force bit so the rerun is not skipped, and updateChangedFlags rewrites
        // the captured parameter bits for a restart. The composer's own flags argument is dropped.
        snackbarRow(text, action, dismissAction, actionTextStyle, actionContentColor, dismissActionContentColor, composer, updateChangedFlags(changed or 1))
    }
}

/** Reruns snackbarSurface with the same arguments when its scope is invalidated. */
class SnackbarSurfaceRestart(
    private val modifier: Modifier,
    private val action: Function2<Composer, Int, Unit>?,
    private val dismissAction: Function2<Composer, Int, Unit>?,
    private val shape: Shape?,
    private val containerColor: Long,
    private val contentColor: Long,
    private val actionContentColor: Long,
    private val dismissActionContentColor: Long,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Same flag handling as SnackbarRowRestart. content goes after the colours, matching
        // snackbarSurface's parameter order.
        snackbarSurface(modifier, action, dismissAction, shape, containerColor, contentColor, actionContentColor, dismissActionContentColor, content, composer, updateChangedFlags(changed or 1))
    }
}

/** Reruns snackbar with the same arguments when its scope is invalidated. */
class SnackbarRestart(
    private val data: SnackbarData,
    private val modifier: Modifier?,
    private val shape: Shape?,
    private val containerColor: Long,
    private val contentColor: Long,
    private val actionColor: Long,
    private val actionContentColor: Long,
    private val dismissActionContentColor: Long,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // defaults is passed through as is, without updateChangedFlags, because it marks which
        // parameters took default values rather than recording change state.
        snackbar(data, modifier, shape, containerColor, contentColor, actionColor, actionContentColor, dismissActionContentColor, composer, updateChangedFlags(changed or 1), defaults)
    }
}
