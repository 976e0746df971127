/*
 * Wraps a type alias's name text in a Descriptor inside a FunctionView, building new objects on
 * every call.
 */
package unnamed;

/**
 * Views a type alias as the function its descriptor names.
 */
public final class TypeCasts {
    private TypeCasts() {
    }

    public static final class Descriptor {
        public final String name;

        Descriptor(String name) {
            this.name = name;
        }
    }

    public static final class FunctionView {
        public final Descriptor descriptor;

        FunctionView(Descriptor descriptor) {
            this.descriptor = descriptor;
        }
    }

    public static FunctionView asFunction(TypeAlias alias) {
        // Only the name text is carried over; the view keeps no reference to the alias.
        return new FunctionView(new Descriptor(alias.getName().text));
    }
}
