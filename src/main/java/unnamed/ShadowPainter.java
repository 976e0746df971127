/*
 * A draw modifier node that paints a colored rectangle over its content. On each draw it asks the
 * animator for a color, using its own callbacks for the target and the finish. While the state is
 * animating, it takes the transition's color and stores it back into the state. A fully
 * transparent result skips the rectangle.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

public final class ShadowPainter extends Modifier.Node implements DrawModifierNode {

    public ShadowState state;
    public ColorAnimator animator;
    public Object transition;
    public Object layout;

    @Override
    public final void draw(ContentDrawScope drawScope) {

        // Draw the content first, the color is drawn on top of it
        drawScope.drawContent();

        ShadowCallback targetColor = new ShadowCallback(this, (byte)0);

        ShadowState animationState = this.state;
        // The animation starts from the stored color when the state has one, and from null
        // otherwise.
        Color initialColor = animationState.hasValue()
                ? (Color) ShadowDrawer.box(animationState.value)
                : null;

        ShadowCallback onFinish = new ShadowCallback(this, (byte)1);

        State animationResult =
                this.animator.animate(targetColor, initialColor, null, onFinish);

        ShadowState currentState = this.state;
        long animatedColor = ShadowDrawer.unbox((Color) animationResult.getValue());

        TransitionParts transitionParts = currentState.parts;
        // When the state is animating and the transition's running flag is true, the transition's
        // current color wins over the animator result.
        long stateValue = (
                currentState.isAnimating() &&
                        ((Boolean) ((ObservableState)transitionParts.isAnimatingState).getValue()).booleanValue()
        ) ? ShadowDrawer.unbox((Color) ((ObservableState)transitionParts.valueState).getValue()) : animatedColor;

        // The chosen color is written back only while animating, so the next draw starts from it.
        if (currentState.isAnimating()) {
            currentState.value = stateValue;
        }

        // A color with zero alpha would draw nothing, so drawing stops after the content.
        if (ShadowDrawer.alpha(stateValue) == 0.0f) {
            return;
        }

        ShadowDrawer.drawRect(drawScope, stateValue);
    }
}
