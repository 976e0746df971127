package unnamed

private suspend fun runValueAnimation(
    animatable: Animatable,
    target: Float,
    tweenEnabled: Boolean,
    spec: ed2,
    valueState: ActionCallback
) {
    val value2 = animatable.e.value as Dp
    // Nothing to do when the animatable already targets this value.
    if (Dp.b(value2.s, target)) return
    if (!tweenEnabled) {
        // Without tweening, the value jumps straight to the target.
        animatable.f(Dp(target))
    } else {
        val animSpec = valueState.value as ed2?
        AnimateUtils.animate(animatable, target, animSpec, spec)
    }
    // The spec is stored so the next call passes it to animate as the previous spec.
    valueState.value = spec
}
