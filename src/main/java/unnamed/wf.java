package unnamed;

/** The value fn0 caches, made from fn0.a. */
public final class wf {
    public final Object value;

    public wf(Object value) {
        this.value = value;
    }
}
