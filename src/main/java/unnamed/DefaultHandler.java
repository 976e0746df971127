package unnamed;

/** Handler with no behaviour of its own. */
public final class DefaultHandler {
}
