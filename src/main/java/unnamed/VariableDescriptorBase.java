/*
 * Immutable base for variable descriptors. The constructor stores its five parts as given, with no
 * null checks, and the getters hand them back unchanged. The containing function is exposed
 * through getFunctionContainer.
 */
package unnamed;

/** A variable declared inside a function: its annotations, name, type and source. */
public abstract class VariableDescriptorBase {
    private final FunctionDescriptor containingDeclaration;
    private final Annotations annotations;
    private final Identifier name;
    private final KotlinType type;
    private final SourceElement source;

    /**
     * Subclasses must pass every part at construction, because no part can be replaced afterwards.
     */
    protected VariableDescriptorBase(FunctionDescriptor containingDeclaration, Annotations annotations, Identifier name,
                                     KotlinType type, SourceElement source) {
        this.containingDeclaration = containingDeclaration;
        this.annotations = annotations;
        this.name = name;
        this.type = type;
        this.source = source;
    }

    public Annotations getAnnotations() {
        return annotations;
    }

    public Identifier getName() {
        return name;
    }

    public KotlinType getType() {
        return type;
    }

    public SourceElement getSource() {
        return source;
    }

    public FunctionDescriptor getFunctionContainer() {
        return containingDeclaration;
    }
}
