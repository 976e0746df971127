package unnamed

import androidx.compose.foundation.layout.PaddingValues
import java.io.File
import java.io.IOException
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

// Layout elements in the form ComposeUtils' code builds them: plain Float dp values,
// chained onto a modifier with then().

/** A padding element (start, top, end, bottom in dp). */
fun paddingElement(start: Float, top: Float, end: Float, bottom: Float): Modifier =
    Modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/** A padding element from [values]. */
fun paddingElement(values: PaddingValues): Modifier = Modifier.padding(values)

/** A layout element that measures and places with [measure]. */
fun layoutElement(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = Modifier.layout(measure)

/** PaddingValues (start, top, end, bottom in dp). */
fun paddingValuesOf(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The left padding under [direction], in dp. */
fun PaddingValues.leftOf(direction: LayoutDirection): Float = calculateLeftPadding(direction).value

/** The right padding under [direction], in dp. */
fun PaddingValues.rightOf(direction: LayoutDirection): Float = calculateRightPadding(direction).value

/** A suspend block that produces a value (DataStore's read block). */
typealias SuspendProducer = suspend () -> Any?

object FileErrors {
    /** The IOException a failed read of [file] is rethrown as, with [cause] kept. */
    @JvmStatic
    fun readFailure(file: File, cause: IOException): IOException = IOException("Unable to read file $file", cause)
}
