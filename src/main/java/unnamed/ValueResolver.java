package unnamed;

public interface ValueResolver {
    boolean isResolvable();

    Result resolve(Entity entity);
}
