// Stand-in for Firebase Sessions' session data holder (its SessionGenerator), which the build cannot have.
package unnamed;

public final class SessionGeneratorHolder {
    public final Generator generator;

    public SessionGeneratorHolder(Generator generator) {
        this.generator = generator;
    }

    /** Stand-in for SessionGenerator: generateNewSession(current) makes the next session's details. */
    public interface Generator {
        Object generateNewSession(Object currentSession);
    }
}
