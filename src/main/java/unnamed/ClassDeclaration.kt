/*
 * nameInfo is nullable, so callers must handle a class that has no NameInfo.
 */
package unnamed

/** A class that declares callables; nameInfo gives its simple name. */
interface ClassDeclaration {
    fun nameInfo(): NameInfo?
}
