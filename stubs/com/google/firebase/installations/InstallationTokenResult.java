// Stand-in for Firebase Installations' auth token result (com.google.firebase:firebase-installations, not served).
package com.google.firebase.installations;

public class InstallationTokenResult {
    private final String token;

    public InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
