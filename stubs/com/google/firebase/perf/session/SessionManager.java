// Stand-in for Firebase Performance's SessionManager (com.google.firebase:firebase-perf, not served): only the called member.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    /** Body of its deferred gauge-metadata set-up for a session; with no Firebase there is nothing to set up. */
    public static void setUpGaugeMetadata(SessionManager sessionManager, Context context, PerfSession session) {
    }
}
