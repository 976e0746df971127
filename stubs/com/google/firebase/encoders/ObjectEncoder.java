// Stand-in for Firebase encoders' ObjectEncoder (com.google.firebase:firebase-encoders, not served): only the called member.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoder<T> {
    void encode(T value, ObjectEncoderContext context) throws IOException;
}
