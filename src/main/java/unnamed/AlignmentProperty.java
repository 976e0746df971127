/*
 * The merger is a raw Function2, so callers must cast both its arguments and its result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** An alignment line; merger combines two positions of it into one. */
public class AlignmentProperty {
    public final Function2 merger;

    public AlignmentProperty(Function2 merger) {
        this.merger = merger;
    }
}
