// Stand-in for androidx.navigation3:navigation3-ui Scene (not served): the entries a scene shows.
package androidx.navigation3.scene;

import androidx.navigation3.runtime.NavEntry;
import java.util.List;

public interface Scene<T> {
    List<NavEntry<T>> getEntries();
}
