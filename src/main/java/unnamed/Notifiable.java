/*
 * onNotify carries no data, so an entry must hold whatever it needs.
 */
package unnamed;

/** An entry that TaggedFunction kind 28 notifies. */
public interface Notifiable {
    void onNotify();
}
