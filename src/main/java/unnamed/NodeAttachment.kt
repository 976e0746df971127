package unnamed

/** What an EmptyNodeElement2 is attached to. */
class NodeAttachment
