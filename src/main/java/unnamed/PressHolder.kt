/*
 * Mutable slots for a clickable's outstanding press interactions, one for taps and one for long
 * presses; each slot is null while no such press is pending.
 */
package unnamed

import androidx.compose.foundation.interaction.PressInteraction

/** A clickable's pending presses: the primary (tap) press and the secondary (long-press) one. */
class PressHolder {
    @JvmField
    var primaryValue: PressInteraction.Press? = null

    @JvmField
    var secondaryValue: PressInteraction.Press? = null
}
