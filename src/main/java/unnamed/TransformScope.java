package unnamed;

/** The scope every Transformer of a ChainedList is applied to. */
public interface TransformScope {
}
