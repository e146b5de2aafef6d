/*
 * Numeric pay keypad that forwards key presses to one PayKeyboardViewListener. Digit keys get
 * plain click listeners in initView, the point key goes through the generated click binding, and
 * the delete key is handled by touch. Pressing delete deletes once and starts a background loop
 * that keeps calling delNum while the volatile deleting flag is true. Releasing the key or
 * cancelling the gesture clears the flag. Whether a decimal point is allowed comes from UserCache
 * at construction.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.utils.AsyncTaskExecutors;

/**
 * 支付键盘
 */

public class PayKeyboardView extends RelativeLayout {

  /**
   * Only digit clicks check this for null; the point and delete paths assume it was set before
   * use.
   */
  public PayKeyboardViewListener listener;
  /**
   * Volatile because the UI thread writes it on touch events while the repeat loop reads it on
   * another task; without it the loop might never see the release.
   */
  public volatile boolean deleting;
  @BindView(R.id.btn0)
  public TextView btn0;
  @BindView(R.id.btn1)
  public TextView btn1;
  @BindView(R.id.btn2)
  public TextView btn2;
  @BindView(R.id.btn3)
  public TextView btn3;
  @BindView(R.id.btn4)
  public TextView btn4;
  @BindView(R.id.btn5)
  public TextView btn5;
  @BindView(R.id.btn6)
  public TextView btn6;
  @BindView(R.id.btn7)
  public TextView btn7;
  @BindView(R.id.btn8)
  public TextView btn8;
  @BindView(R.id.btn9)
  public TextView btn9;
  @BindView(R.id.btnPoint)
  public TextView btnPoint;

  public PayKeyboardView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public PayKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public PayKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public void setListener(PayKeyboardViewListener listener) {
    this.listener = listener;
  }

  @OnClick(R.id.btnPoint)
  public void onClickPointBtn() {
    // Reached through the debounced binding listener. When the point is disabled in initView the
    // button no longer clicks.
    listener.clickPoint();
  }

  @OnTouch(R.id.btnDel)
  public boolean onTouchDelBtn(View view, MotionEvent event) {
    // A press deletes one character and starts repeating. Release stops the loop by clearing
    // deleting, as does a cancelled gesture. Returning false leaves the event unconsumed; the key
    // is clickable, so its release still comes here.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        deleting = true;
        listener.clickDel();
        startRepeatDelete();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        deleting = false;
        break;
    }
    return false;
  }

  /**
   * The layout is inflated into this view, so the returned root is this view. Binding with it
   * assigns the key fields before they are used below.
   */
  public final void initView(Context context) {
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.view_pay_keyboard, this);
    ButterKnife.bind(this, relativeLayout);
    UserCache info = UserCache.getInstance(context);
    // When points are not allowed, the point key is blanked and disabled rather than hidden, so
    // the grid keeps its shape.
    if (!info.allowPoint()) {
      btnPoint.setText("");
      btnPoint.setEnabled(false);
    }
    // Digit keys are wired here with plain listeners rather than through the generated binding, so
    // each tap reaches the listener.
    bindNumKey(btn1, "1");
    bindNumKey(btn2, "2");
    bindNumKey(btn3, "3");
    bindNumKey(btn4, "4");
    bindNumKey(btn5, "5");
    bindNumKey(btn6, "6");
    bindNumKey(btn7, "7");
    bindNumKey(btn8, "8");
    bindNumKey(btn9, "9");
    bindNumKey(btn0, "0");
  }

  public final void bindNumKey(View view, final String num) {
    view.setOnClickListener(v -> {
      onNumClick(num, v);
    });
  }

  private void onNumClick(String num, View v) {
    if (listener != null) {
      listener.clickNum(num);
    }
  }

  // Deletes once, then keeps deleting every 100 ms after a 600 ms delay while the key is held
  private void repeatDelete() {
    listener.delNum();
    long lastDeleteTime = System.currentTimeMillis() + 500;
    while (deleting) {
      if (System.currentTimeMillis() - lastDeleteTime > 100) {
        listener.delNum();
        lastDeleteTime = System.currentTimeMillis();
      }
    }
  }

  public final void startRepeatDelete() {
    if (deleting) {
      // The flag check means only a press that is still active starts the loop, so a release that
      // has already been handled starts no task.
      AsyncTaskExecutors.executeTask(this::repeatDelete);
    }
  }
}
