/*
 * Contract for a motion: its velocity at a given time, and its duration for a given value.
 */
package unnamed;

/**
 * A motion's velocity over time and its duration.
 */
public interface VelocityCurve {
    float velocityAt(float first, float second, long time);

    long durationFor(float value);
}
