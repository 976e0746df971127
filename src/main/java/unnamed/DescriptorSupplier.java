/*
 * Returns, on each call, the SerialDescriptor of one kind of JSON element, chosen by the byte
 * given at construction. Nothing is looked up until invoke runs, and every call repeats the
 * lookup.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/** The descriptors of the JSON element kinds, for SwitchedFunction kind 16 (JsonElement's descriptor). */
public final class DescriptorSupplier implements Function0<SerialDescriptor> {
    private final byte kind;

    public DescriptorSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public SerialDescriptor invoke() {
        // Kinds 2 to 5 pick primitive, null, literal and object; for example, kind 5 gives
        // JsonObjectSerializer's descriptor.
        switch (kind) {
            case 2:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 3:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 4:
                // JsonLiteralSerializer is package-private; its descriptor is this one.
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 5:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            // Every other kind, including 0, 1 and anything above 5, gives the array descriptor.
            default:
                return JsonArraySerializer.INSTANCE.getDescriptor();
        }
    }
}
