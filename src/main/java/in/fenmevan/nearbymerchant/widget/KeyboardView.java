/*
 * Numeric keypad view that inflates its key layout, binds the key views through ButterKnife and
 * turns key events into calls on a single optional KeyboardClickListener. Digit keys pass their
 * digit as a string to clickButton and the point key calls clickPoint. The delete key reports
 * press and release separately, taken from raw touch events. Each constructor runs initView, where
 * inflate, bind and listener setup must stay in that order because setupListeners reads the bound
 * fields.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class KeyboardView extends FrameLayout {

    /**
     * Null until setKeyboardListener is called; each handler checks it first, so key events are
     * dropped while it is null.
     */
    public KeyboardClickListener clickListener;

    @BindView(R.id.btn1)
    public TextView btn1;
    @BindView(R.id.btn4)
    public TextView btn4;
    @BindView(R.id.btn7)
    public TextView btn7;
    @BindView(R.id.btnPoint)
    public TextView btnPoint;

    @BindView(R.id.btn2)
    public TextView btn2;
    @BindView(R.id.btn5)
    public TextView btn5;
    @BindView(R.id.btn8)
    public TextView btn8;
    @BindView(R.id.btn0)
    public TextView btn0;

    @BindView(R.id.btn3)
    public TextView btn3;
    @BindView(R.id.btn6)
    public TextView btn6;
    @BindView(R.id.btn9)
    public TextView btn9;
    @BindView(R.id.btnDel)
    public ImageButton btnDel;

    @BindView(R.id.main_keyboard_layout)
    public LinearLayout mainKeyboardLayout;

    public KeyboardView(Context context) {
        super(context);
        initView(context);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        isInEditMode();
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

        isInEditMode();
    }

    @TargetApi(21)
    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Reached through the lambdas made in bindClick; the view argument is received but only value
     * is forwarded.
     */
    private void onButtonClick(String value, View v) {

        if(this.clickListener != null){
            this.clickListener.clickButton(value);
        }
    }

    private void onPointClick(View v) {
        if(this.clickListener != null){
            this.clickListener.clickPoint();
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the ImageButton still runs its own touch
     * handling, such as its pressed state.
     */
    private boolean onDelTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // ACTION_CANCEL is reported as a release; all other actions are ignored.
        switch (action){
            case MotionEvent.ACTION_DOWN:
                if(this.clickListener != null){
                    this.clickListener.clickDelDown();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(this.clickListener != null){
                    this.clickListener.clickDelUp();
                }
                break;
        }

        return false;
    }

    /**
     * The lambda captures key, so each key keeps its own digit string. The method returns the same
     * listener it installs.
     */
    public final OnClickListener bindClick(View v, final String key) {
        OnClickListener clickListener = v1 -> onButtonClick(key, v1);

        v.setOnClickListener(clickListener);

        return clickListener;
    }

    public final void initView(Context context) {
        // Inflating with this as the root attaches the layout's views as children, where
        // ButterKnife.bind then looks up the ids.
        LayoutInflater.from(context).inflate(R.layout.view_keyboard, this);

        // ButterKnife locates KeyboardView_ViewBinding, which fills the @BindView fields from this
        // view's children.
        ButterKnife.bind(this, this);
        setupListeners();
    }

    public final void setupListeners() {
        bindClick(btn1, "1");
        bindClick(btn2, "2");
        bindClick(btn3, "3");

        bindClick(btn4, "4");
        bindClick(btn5, "5");
        bindClick(btn6, "6");

        bindClick(btn7, "7");
        bindClick(btn8, "8");
        bindClick(btn9, "9");

        bindClick(btn0, "0");

        btnPoint.setOnClickListener(v -> onPointClick(v));

        // A touch listener is used instead of a click listener so that down and up arrive as
        // separate events.
        btnDel.setOnTouchListener((view, motionEvent) -> onDelTouch(view, motionEvent));
    }

    /**
     * Replaces any earlier listener; passing null silences the whole keypad.
     */
    public void setKeyboardListener(KeyboardClickListener listener) {
        this.clickListener = listener;
    }

    public interface KeyboardClickListener {
        void clickButton(String value);

        void clickPoint();

        void clickDelDown();

        void clickDelUp();
    }

}
