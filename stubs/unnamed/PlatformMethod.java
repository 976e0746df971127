// Stand-in for the Firebase Analytics (play-services-measurement) runtime's named function object ("internal.platform", "getVersion").
package unnamed;

public final class PlatformMethod extends RuntimeObject {
    public final byte kind;

    public PlatformMethod(String name, byte kind) {
        super(name);
        this.kind = kind;
    }
}
