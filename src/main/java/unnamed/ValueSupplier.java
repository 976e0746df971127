/*
 * Supplies a value from a ValueSource on each call: kind 0 yields a new SourceView over the
 * source, and any other kind wraps the source's current value, read at call time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final byte kind;
    public final ValueSource source;

    public ValueSupplier(ValueSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        ValueSource source = this.source;
        switch (kind) {
            case 0:
                return new SourceView(source);
            default:
                Object current = source.current();
                return ValueWrappers.wrap(source, current);
        }
    }
}
