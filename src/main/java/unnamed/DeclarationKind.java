/*
 * The two kinds a Declaration can report through getKind.
 */
package unnamed;

public enum DeclarationKind {
    CLASS,
    ENUM_ENTRY
}
