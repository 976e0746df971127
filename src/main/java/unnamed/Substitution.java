/*
 * intersect compares only the sizes of the two lists, never their elements. For example, two lists
 * of 2 yield a substitution, while lists of 2 and 3 yield null.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.KType;

/**
 * Maps the types of one member's type parameters onto another's.
 */
public interface Substitution {
    KType substitute(KType type, String memberName);

    /**
     * Null when the two members declare different numbers of type parameters. Otherwise the
     * parameters pair up by position, and a type is carried over as it stands.
     */
    static Substitution intersect(List first, List second) {
        if (first.size() != second.size()) {
            return null;
        }
        return (type, memberName) -> type;
    }
}
