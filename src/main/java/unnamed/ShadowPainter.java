package unnamed;

public final class ShadowPainter extends BaseDrawer implements Drawable {

    public ShadowState state;
    public Animatable animatable;
    public TransitionState transition;
    public LayoutState layout;

    @Override
    public final void draw(DrawScope drawScope) {

        // Draw the content first, the color is drawn on top of it
        drawScope.drawContent();

        // Two callbacks on this painter, tagged 0 and 1, are passed to animate.
        ShadowCallback shadowCallback = new ShadowCallback(this, (byte)0);

        ShadowState animationState = this.state;
        Color initialColor = animationState.hasValue()
                ? new Color(animationState.value)
                : null;

        ShadowCallback onFinish = new ShadowCallback(this, (byte)1);

        AnimationState animationResult =
                this.animatable.animate(shadowCallback, initialColor, null, onFinish);

        ShadowState currentState = this.state;
        long animatedColor = ((Color) animationResult.getValue()).packedValue;

        TransitionParts transitionParts = currentState.parts;
        // When the state is animating and the transition's flag is true, the transition's value
        // wins. Otherwise the animatable's color is used.
        long stateValue = (
                currentState.isAnimating() &&
                        ((Boolean) ((ObservableState)transitionParts.isAnimatingState).getValue()).booleanValue()
        ) ? ((Color) ((ObservableState)transitionParts.valueState).getValue()).packedValue : animatedColor;

        // The chosen color is stored back only while animating, so the next draw starts from it.
        if (currentState.isAnimating()) {
            currentState.value = stateValue;
        }

        // A fully transparent color leaves only the content drawn.
        if (Color.getAlpha(stateValue) == 0.0f) {
            return;
        }

        Measure widthMeasure = layout.measure;
        Measure heightMeasure = transition.measure;

        ShadowDrawer.drawShadow(
                drawScope,
                stateValue,
                0L,
                0L,
                0.0F,
                null,
                null,
                126
        );
    }
}
