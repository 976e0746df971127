/*
 * Stores the map it is given by reference, so later changes to that map show through substitution.
 */
package unnamed;

import java.util.Map;

/** Replaces types by the substitution map; an empty map changes nothing. */
public final class TypeSubstitutor {
    public final Map<KotlinType, KotlinType> substitution;

    public TypeSubstitutor(Map<KotlinType, KotlinType> substitution) {
        this.substitution = substitution;
    }
}
