package unnamed

import androidx.compose.foundation.MutatePriority

class InputDispatchJob(
    private val target: InputTarget,
    private val kind: Byte
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        // Kind 0 stops at default priority. Kinds other than 0 and 1 stop at user-input priority.
        when (kind.toInt()) {
            0 -> target.stop(MutatePriority.Default)
            // Kind 1 receives a flag and settles the target when it is false.
            1 -> if (!(value as Boolean)) target.settle()
            else -> target.stop(MutatePriority.UserInput)
        }
    }
}
