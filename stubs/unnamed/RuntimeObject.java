// Stand-in for the Firebase Analytics (play-services-measurement) runtime module object: a named module holding its methods.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RuntimeObject {
    public final String name;
    public final Map<String, RuntimeObject> methods = new HashMap<>();

    public RuntimeObject(String name) {
        this.name = name;
    }
}
