/*
 * The map comes back as a raw Map, so its key and value types go unchecked.
 */
package unnamed;

import java.util.Map;

/** Something whose saved state is a map (saved as null when empty). */
public interface MapSource {
    Map getMap();
}
