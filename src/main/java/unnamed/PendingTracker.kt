package unnamed

/** Tracks a BaseRunner's pending work; BaseRunner only creates it. */
class PendingTracker
