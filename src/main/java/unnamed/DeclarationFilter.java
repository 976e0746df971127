/*
 * One predicate that decides, per class and function, whether the function is available.
 */
package unnamed;

/**
 * Decides which functions of a class are available on this platform.
 */
public interface DeclarationFilter {
    boolean isFunctionAvailable(ClassDecl classDecl, FunctionDecl function);
}
