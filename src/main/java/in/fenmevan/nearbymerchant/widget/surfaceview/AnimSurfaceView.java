/*
 * A SurfaceView that redraws a pluggable animator on a background thread at a fixed frame
 * interval. surfaceCreated sizes the animator (PointLoadingAnimator if none was set) to the view
 * and starts the thread. The thread loops on drawFrame until surfaceDestroyed sets running and
 * joins it. Each frame erases the previous one, fills the background colour, then lets the
 * animator draw.
 */
package in.fenmevan.nearbymerchant.widget.surfaceview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import in.fenmevan.nearbymerchant.widget.surfaceview.anim.MySurfaceAnimator;
import in.fenmevan.nearbymerchant.widget.surfaceview.anim.PointLoadingAnimator;

public class AnimSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    // When true, the drawing thread stops
    public volatile boolean running = false;
    public SurfaceHolder holder = null;
    public Thread thread = null;
    /**
     * Frame interval in milliseconds; integer division makes the default 16, roughly 60 frames per
     * second.
     */
    public int frameTimestamp = 1000 / 60;

    public MySurfaceAnimator animator = null;
    public Paint paint = null;
    public int backgroundColor = Color.WHITE;

    public AnimSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public void setAnimator(MySurfaceAnimator animator) {
        this.animator = animator;
    }

    public void setFrameTimestamp(int frameTimestamp) {
        this.frameTimestamp = frameTimestamp;
    }

    public AnimSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnimSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        if (holder == null) {
            holder = getHolder();
            holder.addCallback(this);
        }
        setFocusable(true);
        // TRANSLUCENT gives the surface an alpha channel, so pixels cleared in drawFrame and a
        // semi-transparent background colour let the content beneath show through.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        paint = new Paint();
        // A paint in CLEAR mode wipes every pixel it covers to transparent; drawFrame uses it to
        // erase the previous frame.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("AnimSurfaceView", "surfaceCreated: ");
        if (animator == null) {
            animator = new PointLoadingAnimator(getContext());
        }

        animator.onLayout(getWidth(), getHeight());

        // Reset before starting, so a surface that is created again after being destroyed gets a
        // running loop.
        running = false;
        thread = new Thread(runnable);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("AnimSurfaceView", "surfaceChanged: ");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("AnimSurfaceView", "surfaceDestroyed: ");
        running = true;
        try {
            // Blocks the calling thread until the loop exits, so the drawing thread does not keep
            // locking the canvas of a surface that is gone.
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public Runnable runnable = () -> {
        while (!running) {
            long start = System.currentTimeMillis();
            drawFrame();
            long end = System.currentTimeMillis();
            // Sleeps only for the unused part of the interval: with 16 ms and a 5 ms frame it
            // sleeps 11 ms, and a 20 ms frame does not sleep.
            if (frameTimestamp - (end - start) > 0) {
                try {
                    Thread.sleep(frameTimestamp - (end - start));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public final void drawFrame() {
        // lockCanvas gives null while the surface is unavailable, and that frame is skipped.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }

        canvas.drawPaint(paint);

        canvas.drawColor(backgroundColor);

        animator.onDraw(canvas);

        holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Stores the colour for drawFrame instead of passing it to View, so the change appears on
        // the next frame.
        backgroundColor = color;
    }
}
