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
    public final void readFrom(Input input, int index, Object obj) {
        // Appends one byte per call at the builder's current length; index selects only which input
        // element is read.
        ByteArrayBuilder byteArrayBuilder = (ByteArrayBuilder) obj;
        byteArrayBuilder.getClass();
        byte readByte = input.at(field, index).readByte();
        Builder.check(byteArrayBuilder);
        byte[] buffer = byteArrayBuilder.buffer;
        int length = byteArrayBuilder.length;
        byteArrayBuilder.length = length + 1;
        buffer[length] = readByte;
    }

    @Override
    public final Builder newBuilder() {
        // Builders start with room for 10 bytes and a length of 0.
        ByteArrayBuilder byteArrayBuilder = new ByteArrayBuilder();
        byteArrayBuilder.buffer = new byte[10];
        byteArrayBuilder.length = 0;
        return byteArrayBuilder;
    }

    @Override
    public final void writeTo(Output output, Object obj, int count) {
        byte[] bytes = (byte[]) obj;
        output.getClass();
        // Writes the first count bytes. A count beyond the array length throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < count; i++) {
            output.fieldAt(field, i).writeByte(bytes[i]);
        }
    }
}
