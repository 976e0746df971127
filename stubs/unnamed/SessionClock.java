// Stand-in for Firebase Sessions' time provider (the build cannot have Firebase): the current time in seconds.
package unnamed;

public final class SessionClock {
    public static Time now() {
        return new Time(System.currentTimeMillis() / 1000L);
    }

    public static final class Time {
        public final long value;

        public Time(long value) {
            this.value = value;
        }
    }
}
