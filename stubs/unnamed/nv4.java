// Stand-in for Firebase Sessions' session data holder (its SessionGenerator in s), which the build cannot have.
package unnamed;

public final class nv4 {
    public final Generator s;

    public nv4(Generator generator) {
        this.s = generator;
    }

    /** Stand-in for SessionGenerator: a(current) makes the next session's details. */
    public interface Generator {
        Object a(Object currentSession);
    }
}
