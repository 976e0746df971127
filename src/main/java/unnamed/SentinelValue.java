/*
 * Wraps a kind byte whose toString gives "Empty" for kind 1 and the inherited object text for any
 * other kind.
 */
package unnamed;

public final class SentinelValue {
    public final byte kind;

    public SentinelValue(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                return "Empty";
            default:
                return super.toString();
        }
    }
}
