package unnamed;

public interface z30 {
    void g(boolean value);
}
