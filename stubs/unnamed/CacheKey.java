// Stand-in for the Firebase Analytics (play-services-measurement) runtime module object: a named module holding its methods.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CacheKey {
    public final String name;
    public final Map<String, CacheKey> methods = new HashMap<>();

    public CacheKey(String name) {
        this.name = name;
    }
}
