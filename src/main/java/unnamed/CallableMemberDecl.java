/*
 * Adds a kind ordinal and the untyped collection of declarations this member overrides.
 */
package unnamed;

import java.util.Collection;

/** A callable member; kind ordinal 2 marks a fake override. */
public interface CallableMemberDecl extends CallableDecl {
    int getKindOrdinal();

    Collection getOverridden();
}
