/*
 * An alignment property subclass that passes its merge function straight to the base constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A horizontal alignment line: its position is the y half of an offset. */
public class HorizontalAlignmentProperty extends AlignmentProperty {
    public HorizontalAlignmentProperty(Function2 merger) {
        super(merger);
    }
}
