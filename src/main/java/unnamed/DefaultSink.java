/*
 * Marks a sink type through SinkMarker and adds no members.
 */
package unnamed;

public final class DefaultSink implements SinkMarker {
}
