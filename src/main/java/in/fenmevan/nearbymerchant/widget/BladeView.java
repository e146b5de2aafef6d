/*
 * Draws a vertical strip of index letters, giving each an equal share of the height, and lets the
 * user touch or drag along it to pick one. dispatchTouchEvent turns the touch y into a letter
 * index. When that index changes to a valid one, selectIndex passes the letter to the
 * OnItemClickListener and showPopup shows it in a centered PopupWindow; the index is then stored
 * and the strip redrawn with that letter highlighted. Lifting or cancelling clears the highlight
 * and posts dismissRunnable on the handler for 800 ms later, and the next showPopup removes that
 * pending dismissal first. The letters load from a string array resource at construction unless
 * setIndexLetterCollection replaces them.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;

public class BladeView extends View {

    /**
     * Created on first use by showPopup and reused after that; hidden by dismissRunnable or when
     * the view detaches.
     */
    public PopupWindow popupWindow;
    public TextView popupTitleView;
    public String[] indexLetters;
    public OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted letter, or -1 when none. It is reset to -1 on lift or cancel, so a
     * touch down on any letter counts as a change.
     */
    public int selectedIndex = -1;
    public Paint paint = new Paint();
    /**
     * True from touch down until lift or cancel; onDraw paints a gray background while it is set.
     */
    public boolean touching = false;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    public Handler handler = new Handler();

    public BladeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadIndexLetters(context);
    }

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadIndexLetters(context);
    }

    public BladeView(Context context) {
        super(context);
        loadIndexLetters(context);
    }

    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };

    /**
     * Waits 800 ms before hiding, so the letter stays readable after the finger lifts; showPopup
     * removes this if a new selection comes first.
     */
    public final void dismissPopupDelayed() {
        handler.postDelayed(dismissRunnable, 800);
    }

    /**
     * Loads only while indexLetters is null. In the constructors it is always still null, so the
     * resource array always loads, and a later setIndexLetterCollection replaces it.
     */
    public final void loadIndexLetters(Context context) {
        if (indexLetters == null) {
            indexLetters = context.getResources()
                    .getStringArray(R.array.bank_alpha_sort);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //触摸状态
        if (touching) {
            canvas.drawColor(Color.parseColor("#AAAAAA"));
        }
        int height = getHeight();
        int width = getWidth();
        // Integer division drops the remainder: height 530 with 26 letters gives 20 px slots and
        // leaves 10 px unused at the bottom.
        int singleHeight = height / indexLetters.length;
        
        for (int i = 0; i < indexLetters.length; i++) {
            paint.setColor(Color.parseColor("#ff2f2f2f"));

            //设置字体大小
            paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.bladeview_fontsize));
            //加粗
            paint.setFakeBoldText(true);
            paint.setAntiAlias(true);
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#3399ff"));

            }
            // Centers the letter across the width and puts its baseline at the bottom of its slot,
            // so with 20 px slots letter 0 sits at y 20 and letter 3 at y 80.
            float xPos = width / 2 - paint.measureText(indexLetters[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(indexLetters[i], xPos, yPos, paint);
            // Returns the shared paint to defaults after each letter; the top of the loop sets
            // everything again.
            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    /**
     * Handles the whole gesture here and returns true for every event. Because super is not
     * called, onTouchEvent is not reached through this path.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldSelectedIndex = selectedIndex;
        // Scales y by its share of the height: y 45 in a 520 px view with 26 letters gives
        // 45/520*26 = 2.25, so index 2. A y below the bottom gives an index at or above the
        // length, which the checks below drop. Small negative values truncate toward zero and
        // become 0.
        int currentSelectedIndex = (int) (y / getHeight() * indexLetters.length);

        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            // Cancel and lift end the gesture the same way: they drop the highlight and the gray
            // background and schedule the popup to hide instead of hiding it at once.
            case MotionEvent.ACTION_UP:
                touching = false;
                selectedIndex = -1;
                dismissPopupDelayed();
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Only a change of index does anything, so moving inside one letter's slot reports
                // that letter once.
                if (oldSelectedIndex != currentSelectedIndex) {
                    if (currentSelectedIndex >= 0 && currentSelectedIndex < indexLetters.length) {
                        // The listener and popup run before selectedIndex changes; the highlight
                        // appears on the draw that invalidate requests.
                        selectIndex(currentSelectedIndex);
                        selectedIndex = currentSelectedIndex;
                        invalidate();
                    }
                }

                break;
            // Same as touch down except it does not set touching, so a drag reports each new
            // letter it crosses.
            case MotionEvent.ACTION_MOVE:
                if (oldSelectedIndex != currentSelectedIndex) {
                    if (currentSelectedIndex >= 0 && currentSelectedIndex < indexLetters.length) {
                        selectIndex(currentSelectedIndex);
                        selectedIndex = currentSelectedIndex;
                        invalidate();
                    }
                }
        }

        return true;
    }

    /**
     * Removing the pending dismissal first keeps the popup on screen for a quick new selection,
     * instead of hiding it 800 ms after the previous lift.
     */
    public final void showPopup(int index) {
        handler.removeCallbacks(dismissRunnable);
        // Built once: a square window, sized by the bladeview_popup_height dimension, that holds
        // the inflated select_group_view layout.
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(getContext()).inflate(R.layout.select_group_view, null);
            popupTitleView = (TextView) popupView.findViewById(R.id.select_title);
            int selectGroupSize = getResources().getDimensionPixelSize(R.dimen.bladeview_popup_height);
            popupWindow = new PopupWindow(popupView, selectGroupSize, selectGroupSize);
        }
        // An index out of range shows an empty title instead of throwing.
        popupTitleView.setText(index >= 0 && index < indexLetters.length ? indexLetters[index] : "");
        // If the popup is already showing, only its title changes; otherwise it is shown centered
        // over the root view.
        if (popupWindow.isShowing()) {
            popupWindow.update();
        } else {
            popupWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the queued dismissal and hides the popup at once, since the view is leaving its
        // window.
        handler.removeCallbacks(dismissRunnable);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * The popup shows only when a listener is set; with no listener a touch just highlights the
     * letter. Callers must pass an index already checked against indexLetters.
     */
    public final void selectIndex(int index) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(indexLetters[index]);
            showPopup(index);
        }
    }

    public void setIndexLetterCollection(String[] indexLetterCollection) {
        indexLetters = indexLetterCollection;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static interface OnItemClickListener {
        public void onItemClick(String s);
    }
}
