package unnamed

/** One step of an EnumStepper run: the first only counts, the second and third call the handler. */
enum class Step { FIRST, SECOND, THIRD }
