/*
 * Each lookup takes the class declaration and returns an untyped Collection, so callers cast the
 * elements themselves. Functions are looked up by name.
 */
package unnamed;

import java.util.Collection;

/**
 * Declarations a class gets besides its own members.
 */
public interface ClassPartsProvider {
    Collection getSupertypes(ClassDecl classDecl);

    Collection getFunctionNames(ClassDecl classDecl);

    Collection getFunctions(Identifier name, ClassDecl classDecl);

    Collection getConstructors(ClassDecl classDecl);
}
