// Stand-in for javax.inject.Provider (javax.inject:javax.inject:1, not on the build's class path): only the called member.
package javax.inject;

public interface Provider<T> {
    T get();
}
