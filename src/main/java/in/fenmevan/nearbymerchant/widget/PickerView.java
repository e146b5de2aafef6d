/*
 * Draws a vertical wheel of strings: the item at selectedIndex sits at the center at full size and
 * alpha, and its neighbors shrink and fade with distance. Touch moves change a pixel offset.
 * Whenever the offset passes half an item spacing, the list itself is rotated by one element and
 * the offset is shifted back, so selectedIndex stays fixed while the contents move. On release, a
 * TimerTask fires every 10 ms and posts to the handler, which eases the offset to zero on the
 * view's thread and then reports the centered string to the listener. onMeasure must run before
 * anything is drawn, because it sets the sizes the layout math uses.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View
{
    /**
     * Pixels the offset moves toward zero on each settle tick; at the 10 ms period that is about
     * 200 px per second.
     */
    public static final float SPEED = 2;

    public List<String> data = null;
    public int selectedIndex;
    public Paint paint;
    public int viewWidth;
    public int viewHeight;

    public float maxTextSize = 80;
    public float minTextSize = 40;
    public float maxAlpha = 255;
    public float minAlpha = 120;
    /**
     * The alpha byte of this color is zero, but every draw sets alpha explicitly through setAlpha
     * before the text is drawn.
     */
    public int textColor = 0x333333;

    public onSelectListener listener;
    public Timer timer;
    public ScrollTask scrollTask;

    public float lastTouchY;
    public static final String TAG = "PickerView";
    /**
     * Drag displacement of the centered item in pixels, kept within about half an item spacing of
     * zero by onTouchMove.
     */
    public float offset = 0;
    public boolean measured = false;

    /**
     * Multiplied by minTextSize to give the distance between item centers; with minTextSize 50 the
     * spacing is 140 px and a rotation triggers at 70 px.
     */
    public static final float MARGIN_ALPHA = 2.8f;

    /**
     * Created without an explicit looper, so it runs on the thread that builds the view, and Timer
     * callbacks reach offset and invalidate only through it. Each tick steps offset by SPEED
     * toward zero, so -65 becomes -63. Once the offset is under SPEED it snaps to 0, the task
     * stops and the listener is notified; 65 px takes about 33 ticks.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(offset) < SPEED) {
                offset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    // Only the tick that ends a live scroll notifies, so a settle cancelled by a
                    // new touch reports nothing.
                    notifySelect();
                }
            } else {
                offset -= offset / Math.abs(offset) * SPEED;
            }
            invalidate();
        }
    };

    public PickerView(Context context)
    {
        super(context);
        initView();
    }

    public PickerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public final void initView()
    {
        timer = new Timer();
        data = new ArrayList<>();

        // These three default items are drawn until setData replaces the list.
        data.add("1");
        data.add("2");
        data.add("3");

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    public final void onTouchDown(MotionEvent event)
    {
        // A new touch stops any settle in progress, so the finger takes over from the current
        // offset.
        if (scrollTask != null)
        {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    public final void onTouchMove(MotionEvent event)
    {
        offset += event.getY() - lastTouchY;
        // Crossing half the spacing downward moves the last item to the front and subtracts one
        // spacing, so 75 becomes -65 and the drawn positions stay continuous.
        if (offset > minTextSize * MARGIN_ALPHA / 2.0f)
        {
            rotateBackward();
            offset -= minTextSize * MARGIN_ALPHA;
        } else if (offset < -minTextSize * MARGIN_ALPHA / 2.0f)
        {
            rotateForward();
            offset += minTextSize * MARGIN_ALPHA;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    public final void onTouchUp(MotionEvent event)
    {
        // A tap with no movement leaves nothing to settle and sends no selection callback.
        if(Math.abs(offset) < 1.0E-4){
            offset = 0;
            return;
        }

        if (scrollTask != null)
        {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(handler);
        timer.schedule(scrollTask, 0, 10);
    }

    /**
     * Both rotations keep the list size unchanged and throw IndexOutOfBoundsException on an empty
     * list.
     */
    public final void rotateBackward()
    {
        String str = data.get(data.size() - 1);
        data.remove(data.size() - 1);
        data.add(0, str);
    }

    public final void rotateForward()
    {
        String str = data.get(0);
        data.remove(0);
        data.add(str);
    }


    /**
     * Parabolic falloff 1 - (y/halfHeight)^2, clamped at 0. With halfHeight 100, y 50 gives 0.75
     * and y 140 gives 0, so items at or beyond halfHeight draw at minimum size and alpha.
     */
    public final float computeScale(float halfHeight, float y)
    {
        float sY = y / halfHeight;
        float scale = (float) (1 - Math.pow(sY, 2));
        return scale < 0 ? 0 : scale;
    }

    public final void drawItem(Canvas canvas, int position, int direction)
    {
        // start is the item's distance from the center, in spacings adjusted by the drag, and the
        // square in computeScale makes its sign irrelevant; direction -1 draws above the center
        // and +1 below it.
        float start = MARGIN_ALPHA * minTextSize * position + direction * offset;
        float scale = computeScale(viewHeight / 4.0f, start);
        paint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        double x = viewWidth;
        double h = viewHeight;
        x /= 2.0;
        h /= 2.0;

        // This expands to spacing*position*direction + offset + half height, so every item moves
        // by the same offset as the center item.
        double y = (float) (direction * start + h);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Shifting the baseline by half of top plus bottom centers the glyph box on y instead of
        // the baseline.
        y -= (fmi.bottom / 2.0f + fmi.top / 2.0f);
        canvas.drawText(data.get(selectedIndex + direction * position), (float) x, (float) y, paint);
    }

    public final void drawItems(Canvas canvas)
    {
        float scale = computeScale(viewHeight / 4.0f, offset);
        paint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        double x = viewWidth;
        double h = viewHeight;
        x /= 2.0;
        h /= 2.0;

        double y = (float) (offset + h);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        y -= (fmi.bottom / 2.0f + fmi.top / 2.0f);
        canvas.drawText(data.get(selectedIndex), (float) x, (float) y, paint);
        // Items before selectedIndex go upward and items after it go downward; all of them are
        // drawn, and those past the falloff render at minimum size and alpha.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < data.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    public final void notifySelect()
    {
        if (listener != null) {
            listener.onSelect(data.get(selectedIndex));
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Layout sizes are unknown until the first measure, so drawing waits for it.
        if (measured) {
            drawItems(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // Text sizes derive from the height: a 400 px view gives 100 px center text and 50 px
        // minimum text.
        maxTextSize = viewHeight / 4.0f;
        minTextSize = maxTextSize / 2.0f;
        measured = true;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The Timer is recreated only after a detach has nulled it; a scroll that was running at
        // detach keeps its non-null scrollTask and is restarted here.
        if (timer == null) {
            timer = new Timer();
            if (scrollTask != null) {
                scrollTask = new ScrollTask(handler);
                timer.schedule(scrollTask, 0, 10);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops ticks already posted by the Timer thread so they do not move the offset after
        // detach.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            default:
                break;
        }
        // Consuming every event keeps move and up events coming; other actions are ignored.
        return true;
    }

    public class ScrollTask extends TimerTask
    {
        public Handler handler;

        public ScrollTask(Handler handler)
        {
            this.handler = handler;
        }

        @Override
        public void run()
        {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public void setData(List<String> data)
    {
        this.data = data;
        // Centers the wheel on the middle element, for example index 2 of 5.
        this.selectedIndex = data.size() / 2;
        invalidate();
    }

    public void setSelected(int selected)
    {
        selectedIndex = selected;
    }

    public void setOnSelectListener(onSelectListener listener)
    {
        this.listener = listener;
    }

    public interface onSelectListener
    {
        void onSelect(String text);
    }


}
