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
    public final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("android.os.Parcelable", new SerialDescriptor[0], builder -> Unit.INSTANCE);

    @Override
    public final void serialize(Encoder tz0Var, Object obj) {
        encodeParcelable(tz0Var, (Parcelable) obj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Parcelable deserialize(Decoder e01Var) {
        // Any other decoder type throws IllegalArgumentException.
        if (e01Var instanceof SavedStateDecoder) {
            SavedStateDecoder mo4Var = (SavedStateDecoder) e01Var;
            Bundle bundle = mo4Var.getSavedState$savedstate_release();
            String str = mo4Var.getKey$savedstate_release();
            KClass type = Reflection.getOrCreateKotlinClass(Parcelable.class);
            str.getClass();
            Parcelable parcelable = (Parcelable) BundleCompat.getParcelable(bundle, str, JvmClassMappingKt.getJavaClass(type));
            // A missing entry throws from keyOrValueNotFoundError. If that returns, "throw null"
            // raises NullPointerException.
            if (parcelable == null) {
                SavedStateReaderKt.keyOrValueNotFoundError(str);
                throw null;
            }
            return parcelable;
        }
        throw new IllegalArgumentException(BuiltInSerializerKt.decoderErrorMessage(descriptor.getSerialName(), e01Var));
    }

    public final void encodeParcelable(Encoder tz0Var, Parcelable parcelable) {
        // A null parcelable throws NullPointerException before anything is written.
        parcelable.getClass();
        if (tz0Var instanceof SavedStateEncoder) {
            SavedStateEncoder no4Var = (SavedStateEncoder) tz0Var;
            Bundle bundle = no4Var.getSavedState$savedstate_release();
            String key = no4Var.getKey$savedstate_release();
            key.getClass();
            bundle.putParcelable(key, parcelable);
            return;
        }
        throw new IllegalArgumentException(BuiltInSerializerKt.encoderErrorMessage(descriptor.getSerialName(), tz0Var));
    }
}
