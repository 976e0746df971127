/*
 * The name may be null, and the container is untyped, so callers must inspect it themselves.
 */
package unnamed

/** A callable that matchesNamedMember checks: its value parameters, its name and what declares it. */
interface NamedCallable {
    val name: String?
    fun valueParameters(): List<ValuedParameter>
    fun containingDeclaration(): Any?
}
