/*
 * Function reference to ReflectTypes.typeToString, usable wherever a one-argument Kotlin function
 * is expected; invoke casts its argument to Type and returns the resulting string.
 */
package unnamed;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TypeToStringFunction
        extends FunctionReferenceImpl
        implements Function1 {
    /**
     * Single shared instance; the arity 1, name and JVM signature describe the referenced method.
     */
    public static final TypeToStringFunction INSTANCE = new TypeToStringFunction(1, ReflectTypes.class, "typeToString",
            "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object o) {
        Type type = (Type) o;
        return ReflectTypes.typeToString(type);
    }

    public TypeToStringFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
