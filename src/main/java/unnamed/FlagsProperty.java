/*
 * Exposes MetadataNode's int flags field as a Kotlin mutable property reference, with one shared
 * instance created at class load.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsProperty extends MutablePropertyReference1Impl {

    public static final FlagsProperty FLAGS_PROPERTY;

    @Override
    public final Object get(Object receiver) {
        return ((MetadataNode)receiver).flags;
    }

    /**
     * Unboxes through Number, so any numeric box is accepted and narrowed with intValue.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((MetadataNode)receiver).flags = ((Number)value).intValue();
    }

    public FlagsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    static {
        FLAGS_PROPERTY = new FlagsProperty(MetadataNode.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);
    }
}
