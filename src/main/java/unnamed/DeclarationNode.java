package unnamed;

/** A node of the declaration tree. */
public interface DeclarationNode {
}
