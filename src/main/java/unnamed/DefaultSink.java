package unnamed;

public final class DefaultSink implements Marker {
}
