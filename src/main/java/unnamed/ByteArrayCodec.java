package unnamed;

public final class ByteArrayCodec extends PrimitiveArrayCodec {
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(Schema.BYTE);

    public ByteArrayCodec(Schema schema) {
        super(schema);
    }

    @Override
    public final int sizeOf(Object obj) {
        return ((byte[]) obj).length;
    }

    @Override
    public final void readFrom(Input input, int i, Object obj) {
        // Appends one byte per call at the builder's current length; i selects only which input
        // element is read.
        ByteArrayBuilder byteArrayBuilder = (ByteArrayBuilder) obj;
        byteArrayBuilder.getClass();
        byte readByte = input.at(field, i).readByte();
        Builder.check(byteArrayBuilder);
        byte[] buffer = byteArrayBuilder.buffer;
        int i2 = byteArrayBuilder.length;
        byteArrayBuilder.length = i2 + 1;
        buffer[i2] = readByte;
    }

    @Override
    public final Builder newBuilder() {
        // Builders start with room for 10 bytes and a length of 0.
        byte[] buffer = new byte[10];
        ByteArrayBuilder byteArrayBuilder = new ByteArrayBuilder();
        byteArrayBuilder.buffer = buffer;
        byteArrayBuilder.length = 0;
        return byteArrayBuilder;
    }

    @Override
    public final void writeTo(Output output, Object obj, int i) {
        byte[] bytes = (byte[]) obj;
        output.getClass();
        // Writes the first i bytes. An i beyond the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < i; i2++) {
            output.fieldAt(field, i2).writeByte(bytes[i2]);
        }
    }
}
