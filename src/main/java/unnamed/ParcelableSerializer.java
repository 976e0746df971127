/*
 * KSerializer for Parcelable values inside androidx SavedState serialization. serialize puts the
 * value into the encoder's Bundle under the encoder's current key, and deserialize reads it back
 * from the decoder's Bundle under the decoder's key. The descriptor is a class descriptor named
 * android.os.Parcelable with no elements, since the value is stored whole rather than field by
 * field. Any other encoder or decoder is rejected with IllegalArgumentException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.os.BundleCompat;
import androidx.savedstate.SavedStateReaderKt;
import androidx.savedstate.serialization.SavedStateDecoder;
import androidx.savedstate.serialization.SavedStateEncoder;
import androidx.savedstate.serialization.serializers.BuiltInSerializerKt;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Reads and writes a Parcelable in a Bundle under the key held by the encoder or decoder. Only the
 * SavedState decoder and encoder are supported.
 */
public final class ParcelableSerializer implements KSerializer {
    public static final ParcelableSerializer INSTANCE = new ParcelableSerializer();
    /**
     * The element array is empty and the builder lambda adds nothing, so no child descriptors
     * exist.
     */
    public final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("android.os.Parcelable", new SerialDescriptor[0], builder -> Unit.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast means a value that is not a Parcelable throws ClassCastException before any
        // encoder check.
        encodeParcelable(encoder, (Parcelable) value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Parcelable deserialize(Decoder decoder) {
        // Any other decoder type throws IllegalArgumentException.
        if (decoder instanceof SavedStateDecoder) {
            SavedStateDecoder savedStateDecoder = (SavedStateDecoder) decoder;
            Bundle bundle = savedStateDecoder.getSavedState$savedstate_release();
            String key = savedStateDecoder.getKey$savedstate_release();
            KClass type = Reflection.getOrCreateKotlinClass(Parcelable.class);
            // Throws NullPointerException if the decoder has no key.
            key.getClass();
            // Asking for Parcelable.class accepts any Parcelable subtype stored under the key.
            Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(bundle, key, JvmClassMappingKt.getJavaClass(type));
            // A missing entry throws from keyOrValueNotFoundError. If that returns, "throw null"
            // raises NullPointerException.
            if (parcelable == null) {
                SavedStateReaderKt.keyOrValueNotFoundError(key);
                throw null;
            }
            return parcelable;
        }
        throw new IllegalArgumentException(BuiltInSerializerKt.decoderErrorMessage(descriptor.getSerialName(), decoder));
    }

    public final void encodeParcelable(Encoder encoder, Parcelable parcelable) {
        // The null check runs before the encoder type test, so a null value throws
        // NullPointerException even with an unsupported encoder.
        parcelable.getClass();
        if (encoder instanceof SavedStateEncoder) {
            SavedStateEncoder savedStateEncoder = (SavedStateEncoder) encoder;
            Bundle bundle = savedStateEncoder.getSavedState$savedstate_release();
            String key = savedStateEncoder.getKey$savedstate_release();
            key.getClass();
            // putParcelable replaces any value already stored under the same key.
            bundle.putParcelable(key, parcelable);
            return;
        }
        // The error message names the descriptor's serial name and the encoder that was used.
        throw new IllegalArgumentException(BuiltInSerializerKt.encoderErrorMessage(descriptor.getSerialName(), encoder));
    }
}
