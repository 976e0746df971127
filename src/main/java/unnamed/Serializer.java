package unnamed;

/** A serializer LazyResourceHolder keeps for the transport's header and body. */
public class Serializer {
}
