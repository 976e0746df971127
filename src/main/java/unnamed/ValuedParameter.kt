/*
 * Exposes a parameter's value kind as the untyped result of valueKind.
 */
package unnamed

/** A value parameter of a NamedCallable; valueKind is PlainValueKind for an ordinary parameter. */
interface ValuedParameter {
    fun valueKind(): Any?
}
