// Stand-in for a Firebase component interface that gives an optional name (the build cannot have Firebase).
package unnamed;

public interface NameProvider {
    String getName();
}
