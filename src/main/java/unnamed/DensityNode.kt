package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

/** The alignment DensityElement compares with its own; top-start, whose biases are -1, -1. */
internal val defaultAlignment: Alignment = Alignment.TopStart

/** Node of DensityElement: holds the density the element gives it. */
internal class DensityNode(var density: Density) : Modifier.Node()
