/*
 * Animation curve 1 − cos(frequency·t)·e^(−t/decay), which starts at 0 and swings toward 1 with a
 * shrinking amplitude.
 */
package app.quotes.data;

import android.view.animation.Interpolator;

public final class DampedCosineInterpolator implements Interpolator {
    public double decay = 1.0d;
    public double frequency = 10.0d;

    @Override
    public final float getInterpolation(float f) {
        return (float) ((Math.cos(this.frequency * f) * Math.pow(Math.E, (-f) / this.decay) * (-1.0d)) + 1.0d);
    }

    /**
     * The constructor replaces the field defaults with decay 0.2 and frequency 20, so t=1 gives
     * about 1 − 0.408·0.0067 ≈ 0.997.
     */
    public DampedCosineInterpolator() {
        this.decay = 0.2d;
        this.frequency = 20.0d;
    }
}
