package unnamed

/** What an EnumStepper run is about; handed to every handler call. */
class StepEvent
