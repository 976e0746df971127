package unnamed

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.delay

class DelayedCollector(
    private val source: MutableInteractionSource,
    private val press: PressInteraction.Press,
    private val holder: PressHolder,
    private val kind: Byte,
) {
    suspend fun run() {
        delay(ViewConfiguration.getTapTimeout().toLong())

        source.emit(press)

        // Kept after it is emitted; kind 0 sets the primary value, any other kind the secondary.
        if (kind.toInt() == 0) {
            holder.primaryValue = press
        } else {
            holder.secondaryValue = press
        }
    }
}
