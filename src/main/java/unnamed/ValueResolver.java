/*
 * Pairs a boolean check with a method that maps a KotlinType to a ResolvedValue.
 */
package unnamed;

public interface ValueResolver {
    boolean isResolvable();

    ResolvedValue resolve(KotlinType entity);
}
