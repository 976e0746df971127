package unnamed

/** An action put on an ActionQueue; [kind] says which. */
data class QueueAction(@JvmField val kind: Byte)
