/*
 * Holds position timing state. All nine time and value fields start unset, and clampTarget derives
 * the effective current time from the target, the override and the optional bounds.
 */
package app.dispatch2;

// -9223372036854775807L marks a time that is not set.
public final class PositionTracker implements PositionSource {
    public long currentTime;
    public long currentValue;
    public float maxSpeed;
    public long maxTime;
    public float minSpeed;
    public long minTime;
    public long overrideTime;
    public float playbackRate;
    public long pendingTime;
    public long pendingValue;
    public final long sampleInterval;
    public final float scale;
    public final long timeBase;
    public long targetTime;
    public long lastSampleTime;

    public PositionTracker(float minSpeed, float maxSpeed, long interval, float factor, long timeBase, long sampleInterval, float scale, Marker marker) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.playbackRate = 1.0F;
        this.timeBase = timeBase;
        this.sampleInterval = sampleInterval;
        this.scale = scale;
        this.targetTime = -9223372036854775807L;
        this.overrideTime = -9223372036854775807L;
        this.minTime = -9223372036854775807L;
        this.maxTime = -9223372036854775807L;
        this.currentValue = -9223372036854775807L;
        this.pendingTime = -9223372036854775807L;
        this.pendingValue = -9223372036854775807L;
        this.lastSampleTime = -9223372036854775807L;
        this.currentTime = -9223372036854775807L;
    }

    public final void clampTarget() {
        // An unset target yields unset. Otherwise the override wins when set. For example, target
        // 5000 with override 7000 gives 7000.
        long target = this.targetTime == -9223372036854775807L ? -9223372036854775807L : this.overrideTime != -9223372036854775807L ? this.overrideTime : this.targetTime;
        // Bounds apply only when a target exists, and each bound applies only when it is set.
        if (this.targetTime != -9223372036854775807L) {
            if (this.minTime != -9223372036854775807L && target < this.minTime) {
                target = this.minTime;
            }
            // The max check runs after the min check, so crossed bounds resolve to the max. For
            // example, min 6000 and max 4000 turn target 5000 into 4000.
            if (this.maxTime != -9223372036854775807L && target > this.maxTime) {
                target = this.maxTime;
            }
        }
        // State changes only when the result differs from currentTime. Pending values and the last
        // sample time are cleared at the same time, so the new time starts without earlier sample
        // state.
        if (this.currentTime != target) {
            this.currentTime = target;
            this.currentValue = target;
            this.pendingTime = -9223372036854775807L;
            this.pendingValue = -9223372036854775807L;
            this.lastSampleTime = -9223372036854775807L;
        }
    }
}
