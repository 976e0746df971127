/*
 * Supplies the integer key used to look a value up among a View's tags.
 */
package unnamed;

/** Gives the View tag key that TaggedFunction kind 20 looks up. */
public interface TagKeyProvider {
    int tagKey();
}
