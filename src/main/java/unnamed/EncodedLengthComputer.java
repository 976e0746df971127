/*
 * Computes a string's UTF-8 encoded length by reflectively calling String.encodedLength(Charset),
 * which is looked up once when the class loads. The constructor only forwards the variant byte to
 * StringCodec.
 */
package unnamed;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class EncodedLengthComputer extends StringCodec {
    public static final Method encodedLengthMethod;

    @Override
    public final int encodedLength(String string) {
        try {
            return (Integer)encodedLengthMethod.invoke(string, StandardCharsets.UTF_8);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure during the call is rethrown unchecked as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public EncodedLengthComputer(byte variant) {
        super(variant);
    }

    static {
        Method method = null;

        try {
            method = String.class.getMethod("encodedLength", Charset.class);
        } catch (ReflectiveOperationException e) {
            // left null when String has no such method
        }

        encodedLengthMethod = method;
    }
}
