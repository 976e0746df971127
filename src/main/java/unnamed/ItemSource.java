/*
 * Supplies a raw list of entries for adding to a combined list.
 */
package unnamed;

import java.util.List;

/** Supplies the entries that ItemFilterCoroutine adds to the combined list. */
public interface ItemSource {
    List items();
}
