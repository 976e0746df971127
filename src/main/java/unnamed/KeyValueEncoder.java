package unnamed;

import java.io.IOException;

/**
 * Encoder for the {@code KeyValue} event type.
 */
public final class KeyValueEncoder implements ObjectEncoder {
  public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();

  public static final FieldDescriptor keyField = FieldDescriptor.of("key");
  public static final FieldDescriptor valueField = FieldDescriptor.of("value");

  /**
   * Writes key first, then value. value must be a KeyValue event and writer a DataWriter, or the
   * casts throw.
   */
  @Override
  public final void encode(Object value, Object writer) throws IOException {
    Event protoValue = (Event) value;
    DataWriter encoder = (DataWriter) writer;
    String key = ((KeyValue) protoValue).key;
    encoder.add(KeyValueEncoder.keyField, key);
    String entryValue = ((KeyValue) protoValue).value;
    encoder.add(valueField, entryValue);
  }
}
