/*
 * Keeps the Context passed at construction in a public final field, for subclasses and callers to
 * read.
 */
package unnamed;

import android.content.Context;

/** Base of a component that keeps the context it was created with. */
public abstract class AbstractHolder {
    public final Context context;

    public AbstractHolder(Context context) {
        this.context = context;
    }
}
