package unnamed

/** What a press animation's fade job runs its block on. */
interface Connector
