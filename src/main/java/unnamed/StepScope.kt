package unnamed

/** The receiver an EnumStepper is invoked on; it is not kept. */
interface StepScope
