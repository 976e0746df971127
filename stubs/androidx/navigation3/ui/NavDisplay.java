// Stand-in for androidx.navigation3:navigation3-ui NavDisplay (not served): only its metadata keys.
package androidx.navigation3.ui;

public final class NavDisplay {
    public static final NavDisplay INSTANCE = new NavDisplay();

    private NavDisplay() {
    }

    /** Metadata key of the ContentTransform used when adding to the back stack. */
    public static final class TransitionKey {
        public static final TransitionKey INSTANCE = new TransitionKey();

        @Override
        public String toString() {
            return "TransitionKey";
        }
    }

    /** Metadata key of the ContentTransform used when popping from the back stack. */
    public static final class PopTransitionKey {
        public static final PopTransitionKey INSTANCE = new PopTransitionKey();

        @Override
        public String toString() {
            return "PopTransitionKey";
        }
    }

    /** Metadata key of the ContentTransform used when popping with a predictive back gesture. */
    public static final class PredictivePopTransitionKey {
        public static final PredictivePopTransitionKey INSTANCE = new PredictivePopTransitionKey();

        @Override
        public String toString() {
            return "PredictivePopTransitionKey";
        }
    }
}
