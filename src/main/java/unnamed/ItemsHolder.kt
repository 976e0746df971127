package unnamed

/** A list of items of several kinds; MappingFlowCollector kind 0 keeps its ImageItems. */
class ItemsHolder(@JvmField val items: List<Any?>)

/** An item that is an image. */
open class ImageItem
