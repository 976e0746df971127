/*
 * Three accessors: type parameters as a raw List, the return type as a KType, and the name.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.KType;

/**
 * A callable member as the override comparator sees it.
 */
public interface Member {
    List getTypeParameters();

    KType getReturnType();

    String getName();
}
