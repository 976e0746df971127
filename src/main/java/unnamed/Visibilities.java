/*
 * Holds the shared Visibility constants; the class cannot be instantiated.
 */
package unnamed;

/** The visibilities a descriptor can have. */
public final class Visibilities {
    /** Visible only inside the declaring function (parameters and locals). */
    public static final Visibility LOCAL = new Visibility() {
        @Override
        public String toString() {
            // toString gives the lower-case name, which is the only thing that tells this constant
            // apart.
            return "local";
        }
    };

    private Visibilities() {
    }
}
