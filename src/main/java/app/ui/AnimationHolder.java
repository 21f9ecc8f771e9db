package app.ui;

public final class AnimationHolder {
    public final ProgressAnimation values;

    public AnimationHolder(ProgressAnimation progressAnimation) {
        this.values = progressAnimation;
    }

    /**
     * Every jump also zeroes velocity, so progress and velocity are always written together.
     */
    public static void setProgress(AnimationHolder animationHolder, float f) {
        ProgressAnimation values = animationHolder.values;
        values.progress.i(f);
        values.velocity.i(0.0f);
    }
}
