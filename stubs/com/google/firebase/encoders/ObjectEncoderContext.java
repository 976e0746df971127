// Stand-in for Firebase encoders' ObjectEncoderContext (com.google.firebase:firebase-encoders, not served): only the called member.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
