/*
 * Wraps one deferred Firebase Performance call in a Runnable, holding its three arguments untyped
 * until run casts them for the kind.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

/**
 * Runnable that defers one static call. Kind 0 calls GaugeManager.collectGauges, and any other kind calls
 * SessionManager.setUpGaugeMetadata.
 */
public final class SessionTask implements Runnable {

    public final byte kind;
    public final Object target;
    public final Object argument;
    /**
     * The names do not match the use: for kind 0, argument is a String and callback an
     * ApplicationProcessState; for other kinds, argument is a Context and callback a PerfSession.
     */
    public final Object callback;

    public SessionTask(Object target, Object argument, Object callback, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                GaugeManager.collectGauges(
                        (GaugeManager) target,
                        (String) argument,
                        (ApplicationProcessState) callback
                );
                break;

            default:
                SessionManager.setUpGaugeMetadata(
                        (SessionManager) target,
                        (Context) argument,
                        (PerfSession) callback
                );
                break;
        }
    }
}
