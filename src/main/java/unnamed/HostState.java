/*
 * Base state class with one flag that marks it as ready; the flag starts false.
 */
package unnamed;

/** A Host's shared state; readable once it has been initialised. */
public class HostState {
    public boolean initialized;
}
