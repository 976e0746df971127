/*
 * Supplies, as its field name, the getter descriptor that MiscHelpersKt builds from the wrapped
 * reflection Field.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldNameProvider extends PropertySignature {
    public final Field field;

    public FieldNameProvider(Field field) {
        super();
        this.field = field;
    }

    @Override
    public final String getFieldName() {
        return MiscHelpersKt.fieldGetterDescriptor(this.field);
    }
}
