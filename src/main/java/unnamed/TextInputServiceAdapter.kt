/*
 * Tracks at most one registered node for a legacy text-input service. Subclasses supply how input
 * stops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * The legacy text-input service's side of LegacyAdaptingPlatformTextInputElement: the one node
 * registered with it, and stopping input.
 */
internal abstract class TextInputServiceAdapter {
    var textInputModifierNode: LegacyAdaptingPlatformTextInputModifierNode? = null

    abstract fun stopInput()

    /** Forgets [node] if it is the registered one. */
    fun unregisterModifier(node: LegacyAdaptingPlatformTextInputModifierNode) {
        // The identity check means a node that unregisters late does not clear a newer node
        // registered in its place.
        if (textInputModifierNode === node) {
            textInputModifierNode = null
        }
    }
}
