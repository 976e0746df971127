/*
 * Each use site gets its own infinite transition, because the modifier is composed. The transition
 * swings alpha from 0.4 to 1 over 800 ms and back, repeating forever.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A loading placeholder: the area is filled with a softly pulsing surface-variant colour. */
fun Modifier.placeholder(): Modifier = composed {
    val alpha by rememberInfiniteTransition(label = "placeholder").animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "placeholderAlpha",
    )
    // The colour's alpha is replaced rather than multiplied. Reading the animated alpha here
    // recomposes this modifier on every animation frame.
    background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = alpha))
}
