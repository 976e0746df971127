package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encoder for the {@code CustomAttribute} (key-value) report type.
 */
public final class KeyValueEncoder implements ObjectEncoder<Object> {
  public static final KeyValueEncoder INSTANCE = new KeyValueEncoder();

  public static final FieldDescriptor keyField = FieldDescriptor.of("key");
  public static final FieldDescriptor valueField = FieldDescriptor.of("value");

  /**
   * Writes key first, then value. value must be a CustomAttribute, or the cast
   * throws.
   */
  @Override
  public final void encode(Object value, ObjectEncoderContext writer) throws IOException {
    CrashlyticsReport.CustomAttribute attribute = (CrashlyticsReport.CustomAttribute) value;
    String key = attribute.getKey();
    writer.add(KeyValueEncoder.keyField, key);
    String entryValue = attribute.getValue();
    writer.add(valueField, entryValue);
  }
}
