package unnamed

/** The kind a KeyedElement's node runs its block for; compared by identity. */
interface KeyType
