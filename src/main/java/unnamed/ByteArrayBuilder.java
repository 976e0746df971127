/*
 * Only the first length bytes of buffer hold data, and the rest is spare capacity.
 */
package unnamed;

/** A byte array under construction: the buffer and how many bytes of it are used. */
public final class ByteArrayBuilder extends PrimitiveArrayCodec.Builder {
    public byte[] buffer;
    public int length;
}
