/*
 * Contract for AnimSurfaceView animations: sized via onLayout, then drawn each frame.
 */
package in.fenmevan.nearbymerchant.widget.surfaceview.anim;

import android.graphics.Canvas;

public interface MySurfaceAnimator {

    void onLayout(int width, int height);

    void onDraw(Canvas canvas);
}
