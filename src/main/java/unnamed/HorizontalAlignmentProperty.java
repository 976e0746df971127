package unnamed;

import kotlin.jvm.functions.Function2;

/** A horizontal alignment line: its position is the y half of an offset. */
public class FloatKey extends AlignmentProperty {
    public FloatKey(Function2 merger) {
        super(merger);
    }
}
