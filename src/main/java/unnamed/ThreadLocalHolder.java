package unnamed;

/**
 * The TypedValue cache that ResourcesCompat keeps per thread (left over from its inlined
 * getDrawable in AppIconPainter).
 */
public final class ThreadLocalHolder {
    public static final ThreadLocal INSTANCE = new ThreadLocal();

    private ThreadLocalHolder() {
    }
}
