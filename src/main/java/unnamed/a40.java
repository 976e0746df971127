package unnamed;

public interface a40 {
    void e(boolean value);
}
