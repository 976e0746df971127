package unnamed

/** A value MappingFlowCollector kind 8 passes on; any other value is dropped. */
open class MarkerSg
