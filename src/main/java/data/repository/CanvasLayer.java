/*
 * Contract for an object that draws onto a Canvas and reports its size, duration and readiness.
 */
package data.repository;

import android.graphics.Canvas;

public interface CanvasLayer {
    void drawTo(Canvas canvas);

    long getDuration();

    int getHeight();

    int getWidth();

    boolean isReady();
}
