// Stand-in for Firebase Performance's PerfSession (com.google.firebase:firebase-perf, not served).
package com.google.firebase.perf.session;

public class PerfSession {
}
