package unnamed

/** A command put on an ActionQueue; [kind] says which. */
data class QueueCommand(@JvmField val kind: Byte)
