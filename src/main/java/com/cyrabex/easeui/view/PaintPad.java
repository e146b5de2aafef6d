/*
 * Signature pad view: touch events build a smoothed Path that onDraw paints live, and each lifted
 * stroke is committed to an off-screen bitmap sized to the screen minus the offsets. It tracks
 * each stroke's bounding box, merges counted strokes into one signature box, and sums stroke count
 * and time; validateSign scores these, and a low enough score switches the next button's
 * background. onDetachedFromWindow recycles the bitmap, after which the view must not be drawn or
 * cleared again.
 */
package com.cyrabex.easeui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyrabex.easeui.PaintActivity;
import com.cyrabex.easeui.R;

import java.io.ByteArrayOutputStream;

public class PaintPad extends View {
    public int screenHeight; // 屏幕高度
    public int screenWidth; // 屏幕宽度

    public Canvas canvas;
    public Bitmap bitmap; // PIP组件生成的位图
    public Paint paint; // PIP组件画笔
    public Paint bitmapPaint;
    public Path path; // 路径

    /**
     * Signature bounding box, seeded from the first counted stroke and then widened by each later
     * one through updateSignBounds.
     */
    public float signMaxX; // 签名选区X轴
    public float signMaxY; // 签名选区Y轴
    public float signMinX; // 签名选区X轴
    public float signMinY; // 签名选区Y轴
    /**
     * Bounding box of the current stroke, reset to the touch point on every ACTION_DOWN.
     */
    public float strokeMinX; // 笔画X轴
    public float strokeMinY; // 笔画Y轴
    public float strokeMaxX; // 笔画X轴
    public float strokeMaxY; // 笔画Y轴
    public float lastX; // 最后一次触屏坐标
    public float lastY; // 最后一次触屏坐标
    public float downX; // 按下坐标
    public float downY;
    public int strokeCount = 0;

    /**
     * spendTime sums the durations of counted strokes only, each measured from finger down to
     * finger up.
     */
    public long strokeStartTime;
    public long spendTime;
    /**
     * True on an empty pad, at start and after clearPaintPad, until a counted stroke is lifted; it
     * decides whether that stroke seeds or widens the signature box.
     */
    public boolean signEmpty = true;

    /**
     * Pixels subtracted from the screen size to give the bitmap and drawable area; bounds are
     * clamped to that area's right and bottom edges.
     */
    public int offsetX = 0; // 偏移地址
    public int offsetY = 0;
    /**
     * TextView 提示信息
     */
    public TextView hintView;

    public Button clearButton = null;
    public Button nextButton = null;

    public PaintPad(Context context, int x_offset, int y_offset, TextView hintView) {
        super(context);
        readScreenSize();
        offsetY = y_offset;
        offsetX = x_offset;

        paint = new Paint();
        paint.setAntiAlias(true); // 消除锯齿
        paint.setDither(true); // 防抖动
        paint.setColor(Color.BLACK); // 设置画笔颜色
        paint.setStyle(Paint.Style.STROKE); // 设置画笔样式
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(dip2px(context, 4)); // 设置画笔粗细

        path = new Path(); // 路径

        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        bitmapPaint.setAntiAlias(true);

        // 生成位图 ,宽度和高度参数
        bitmap = Bitmap.createBitmap(screenWidth - offsetX, screenHeight - offsetY, Bitmap.Config.ARGB_8888); // 格式
        // 生成画布
        canvas = new Canvas(bitmap);
        this.hintView = hintView;

        // Requires the context to be a PaintActivity whose layout holds clear_btn and next_btn;
        // any other context makes the cast throw ClassCastException.
        clearButton = (Button) ((PaintActivity) context).findViewById(R.id.clear_btn);
        nextButton = (Button) ((PaintActivity) context).findViewById(R.id.next_btn);
        clearButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.qf_sdk_select_button_enabled);
    }

    public final byte[] compressBitmap(Bitmap bit) {
        // Downscale factor by screen width: 3 up to 500 px and also at exactly 1000 px, 4 from 501
        // to 999, 5 above 1000; a 1080x1920 screen with no offsets gives a 216x384 image.
        int div = 3;
        if (screenWidth > 500 && screenWidth < 1000) {
            div = 4;
        }

        if (screenWidth > 1000) {
            div = 5;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap sub = Bitmap.createScaledBitmap(bit, (screenWidth - offsetX) / div, (screenHeight - offsetY) / div, true);
        sub.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    /**
     * 开启笔画路径的起点
     *
     * @param x
     * @param y
     */
    public final void beginStroke(float x, float y) {
        // Discards any path not yet committed, so each stroke starts from an empty path.
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
    }

    public void clearPaintPad() {
        hintView.setVisibility(View.VISIBLE);
        strokeCount = 0;
        // The old bitmap is recycled and replaced by a blank one of the same size; spendTime and
        // the bounds are not touched here but are reset by the next counted stroke.
        bitmap.recycle();
        bitmap = null;
        bitmap = Bitmap.createBitmap(screenWidth - offsetX, screenHeight - offsetY, Bitmap.Config.ARGB_8888); // 格式
        canvas = new Canvas(bitmap);
        signEmpty = true;
        invalidate();
        clearButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.qf_sdk_select_button_enabled);
    }

    /**
     * 延伸笔画路径
     *
     * @param x
     * @param y
     */
    public final void extendStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);

        // Moves under 4 px on both axes are skipped and lastX/lastY stay put, so small moves add
        // up until the finger is 4 px from the last accepted point.
        if (dx >= 4 || dy >= 4) {
            // Uses the last point as control and the midpoint as end to smooth corners: last
            // (10,10) and touch (20,14) curve to (15,12).
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
        }
    }

    /**
     * 结束笔画路径，并追加到bitmpa上。
     *
     * @param endX
     * @param endY
     */
    public final void finishStroke(float endX, float endY) {
        // Ends the path at the last accepted point, not at the lift position, then draws it onto
        // the bitmap and empties the path so onDraw stops drawing it separately.
        path.lineTo(lastX, lastY);
        canvas.drawPath(path, paint);
        path.reset();
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取手机屏幕分辨率大小
     */
    public final void readScreenSize() {
        // Uses the whole display's metrics, not this view's measured size.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }

    /**
     * 统计笔画选区
     *
     * @param touchX
     * @param touchY
     */
    public final void updateStrokeBounds(float touchX, float touchY) {
        if (touchX < strokeMinX) {
            strokeMinX = touchX;
        }
        if (touchX > strokeMaxX) {
            strokeMaxX = touchX;
        }
        if (touchY < strokeMinY) {
            strokeMinY = touchY;
        }
        if (touchY > strokeMaxY) {
            strokeMaxY = touchY;
        }
        // Only the right and bottom edges are clamped; coordinates below zero are kept. With a
        // 1000 px wide pad, a touch at x = 1050 leaves strokeMaxX at 1000.
        if (strokeMaxY > (screenHeight - offsetY)) {
            strokeMaxY = screenHeight - offsetY;
        }

        if (strokeMinY > (screenHeight - offsetY)) {
            strokeMinY = screenHeight - offsetY;
        }
        if (strokeMaxX > (screenWidth - offsetX)) {
            strokeMaxX = screenWidth - offsetX;
        }

        if (strokeMinX > (screenWidth - offsetX)) {
            strokeMinX = screenWidth - offsetX;
        }
    }

    /**
     * 统计签名选区
     *
     * @param strokeMinX
     * @param strokeMinY
     * @param strokeMaxX
     * @param strokeMaxY
     */
    public final void updateSignBounds(float strokeMinX, float strokeMinY, float strokeMaxX, float strokeMaxY) {

        // Parameters shadow the fields of the same name; the signature box grows to include them
        // and is then clamped like the stroke box.
        if (strokeMinX < signMinX) {
            signMinX = strokeMinX;
        }
        if (strokeMinY < signMinY) {
            signMinY = strokeMinY;
        }
        if (strokeMaxX > signMaxX) {
            signMaxX = strokeMaxX;
        }
        if (strokeMaxY > signMaxY) {
            signMaxY = strokeMaxY;
        }
        if (signMaxY > (screenHeight - offsetY)) {
            signMaxY = screenHeight - offsetY;
        }
        if (signMinY > (screenHeight - offsetY)) {
            signMinY = screenHeight - offsetY;
        }

        if (signMaxX > (screenWidth - offsetX)) {
            signMaxX = (screenWidth - offsetX);
        }
        if (signMinX > (screenWidth - offsetX)) {
            signMinX = (screenWidth - offsetX);
        }
    }

    /**
     * 获取笔画位图数据
     */
    public byte[] getBitmap(Context c) {
        // Returns the downscaled PNG bytes of the committed strokes; the in-progress path is not
        // included.
        return compressBitmap(bitmap);
    }

    /**
     * 获取画板面积
     */
    public int getSignArea() {
        return (screenHeight - offsetY) * (screenWidth - offsetX);
    }

    /**
     * 计算签名花费总时长
     */
    public long getSpendTime() {
        return spendTime;
    }

    /**
     * 计算签名面积
     */
    public float signedArea() {
        float hw = Math.abs(signMaxX - signMinX);
        float wh = Math.abs(signMaxY - signMinY);
        return hw * wh;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // 显示路径
        canvas.drawPath(path, paint);

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录最小、最大越界
                downX = touchX;
                downY = touchY;

                strokeMinX = touchX;
                strokeMinY = touchY;
                strokeMaxX = touchX;
                strokeMaxY = touchY;

                // 记录起始时间
                strokeStartTime = System.currentTimeMillis();
                hintView.setVisibility(View.GONE);
                beginStroke(touchX, touchY);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                updateStrokeBounds(touchX, touchY);
                extendStroke(touchX, touchY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                updateStrokeBounds(touchX, touchY);
                finishStroke(touchX, touchY);
                invalidate();
                long costTime = System.currentTimeMillis() - strokeStartTime;
                // The stroke is already on the bitmap, but one ending within 4 px of its start on
                // both axes is treated as a tap and not counted.
                if (Math.abs(touchX - downX) > 4 || Math.abs(touchY - downY) > 4) {
                    // 极短笔画不作为签名依据。
                    strokeCount++;
                    if (signEmpty) {
                        //记录签名选区
                        signMinX = strokeMinX;
                        signMinY = strokeMinY;
                        signMaxX = strokeMaxX;
                        signMaxY = strokeMaxY;
                        signEmpty = !signEmpty;
                        // Clearing spendTime here restarts timing after clearPaintPad, which does
                        // not reset it.
                        spendTime = 0;
                        clearButton.setEnabled(true);
                    } else {
                        updateSignBounds(strokeMinX, strokeMinY, strokeMaxX, strokeMaxY);
                    }
                    spendTime += costTime;

                    int validCode = validateSign();
                    // A score of 2 or less passes; once set, the background reverts only through
                    // clearPaintPad.
                    if (validCode <= 2) {
                        nextButton.setBackgroundResource(R.drawable.qf_sdk_cyrabex_paint_next);
                    }

                } else {
                    if (signEmpty) {
                        hintView.setVisibility(View.VISIBLE);
                    }
                }

                break;
            default:
                break;
        }

        // Returning true keeps this view receiving the MOVE and UP events of the gesture.
        return true;
    }

    public void reset() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public int signStokeNum() {
        return strokeCount;
    }

    /**
     * Adds one for each failed check: under 3000 ms total, fewer than 5 strokes, box under 30% of
     * the pad. For a 1080x1000 pad, a 500x400 box gives 2,000,000 against 3,240,000, so it fails
     * that check.
     */
    public int validateSign() {
        int ret = 0;
        int signNum = signStokeNum();
        if (getSpendTime() < 3000) {
            ret++;
        }
        if (signNum < 5) {
            ret++;
        }
        int signArea = getSignArea();
        if ((int) signedArea() * 10 < (signArea * 3)) {
            ret++;
        }
        return ret;
    }

}
