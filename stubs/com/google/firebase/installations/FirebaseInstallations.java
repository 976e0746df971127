// Stand-in for Firebase Installations (served, but it needs a configured Firebase project and its server): only the called members.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    /**
     * This always returns one shared instance, even when no FirebaseApp is set up, whereas the
     * library's getInstance throws IllegalStateException in that case.
     */
    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    /** This installation's id; with no Firebase backend there is none, so the task fails. */
    public Task<String> getId() {
        return Tasks.forException(new IllegalStateException("Firebase Installations is not available"));
    }

    /** This installation's auth token; with no Firebase backend there is none, so the task fails. */
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        return Tasks.forException(new IllegalStateException("Firebase Installations is not available"));
    }

    /** Deletes this installation's id; with no Firebase backend there is none, so this completes at once. */
    public Task<Void> delete() {
        return Tasks.forResult(null);
    }
}
