// Stand-in for Firebase Performance's GaugeManager (com.google.firebase:firebase-perf, not served): only the called member.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;

public class GaugeManager {
    /** Body of its deferred gauge-collection task for a session; with no Firebase there is nothing to collect. */
    public static void collectGauges(GaugeManager gaugeManager, String sessionId, ApplicationProcessState state) {
    }
}
