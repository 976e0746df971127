// Stand-in for Firebase Crashlytics' report model (firebase-crashlytics is served, but the app's ApplicationSettings doesn't implement its model): only the types the app names.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public abstract static class CustomAttribute {
        public abstract String getKey();

        public abstract String getValue();
    }

    public abstract static class Session {
        public abstract static class Event {
            public abstract static class Application {
                public abstract static class Execution {
                }

                public abstract static class ProcessDetails {
                }
            }
        }
    }
}
