/*
 * Shows the amount typed on the pay keyboard, which calls the listener methods here. moneyText
 * holds the raw typed string: digits with at most one dot, no commas. Every edit reformats it with
 * commas for display and passes the raw string to the PayInputViewListener. setListener must be
 * called before any key is handled. initData must be called before delNum, which posts its display
 * update through the activity. The hint and the amount area are shown alternately.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.AnimationUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

public class PayInputView extends RelativeLayout implements PayKeyboardViewListener {

  @BindView(R.id.input_tv_hint)
  public TextView tvHint;  //hint
  @BindView(R.id.input_tv_money)
  public TextView tvMoney;
  @BindView(R.id.input_v_money)
  public View vMoney; //可抖动的view
  @BindView(R.id.input_tv_money_symbol)
  public TextView tvMoneySymbol;

  public PayInputViewListener listener;
  public Context mContext;
  /**
   * Raw amount; empty means nothing typed. A leading "0" is replaced by the next digit.
   */
  public String moneyText = "";
  /**
   * Cap on integer-part digits; the field default is replaced in init by the value from UserCache.
   */
  public int maxLength = 6;
  /**
   * Always 2 after init, so at most two decimal places are accepted.
   */
  public int decimalDigits;

  public Activity activity;

  public PayInputView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public PayInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public PayInputView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Only gives feedback; the characters are removed through delNum, which the keyboard calls
   * separately.
   */
  @Override
  public void clickDel() {
    vibrate();
  }

  @Override
  public void clickNum(String num) {
    setHintShown(false);
    vibrate();
    setNum(num);
  }

  @Override
  public void clickPoint() {
    // A dot is ignored while nothing is typed, so the text never starts with ".". A second dot is
    // ignored but the display is still refreshed.
    if (moneyText.length() > 0) {
      setHintShown(false);
      vibrate();
      if (!moneyText.contains(".")) {
        moneyText += ".";
      }
      tvMoney.setText(MoneyUtil.formatMoneyWithComma(moneyText));
      listener.setNum(moneyText);
    }
  }

  @Override
  public void delNum() {
    if (moneyText.length() > 0) {
      moneyText = moneyText.substring(0, moneyText.length() - 1);
      // delNum can be called from the keyboard's repeat-delete task, off the UI thread, so the
      // view update is posted to the activity.
      activity.runOnUiThread(() -> refreshMoney());
    }
  }

  public void initData(Activity activity) {
    this.activity = activity;
  }

  public void resetView() {
    setHintShown(true);
    moneyText = "";
    tvMoney.setText("");
    // After a reset the listener gets "0" rather than the empty text now held.
    listener.setNum("0");
  }

  public void setListener(PayInputViewListener listener) {
    this.listener = listener;
  }

  /** 抖动动效 */
  public void shake() {
    if (vMoney != null) {
      setHintShown(false);
      AnimationUtil.shake(mContext, vMoney);
    }
  }

  public final void init(Context context) {
    mContext = context;
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    // Inflating with this as root attaches the layout to this view and returns it, so the bound
    // fields are this view's children.
    ButterKnife.bind(layoutInflater.inflate(R.layout.view_pay_input, this));
    UserCache info = UserCache.getInstance(context);
    maxLength = info.getMoneyNumLength();
    decimalDigits = 2;
    tvMoneySymbol.setText(MoneyUtil.getCurrencySymbol(context));
  }

  public final void setHintShown(boolean isShowHint) {
    vMoney.setVisibility(isShowHint ? View.GONE : View.VISIBLE);
    tvHint.setVisibility(isShowHint ? View.VISIBLE : View.GONE);
  }

  public final void vibrate() {
    Vibrator vibrator = (Vibrator) mContext
        .getSystemService(Context.VIBRATOR_SERVICE);
    // The pattern waits 10 ms and then vibrates for 30 ms; a repeat index of -1 plays it once.
    long[] pattern = {10, 30};
    if (null != vibrator) {
      vibrator.vibrate(pattern, -1);
    }
  }

  private void refreshMoney() {
    tvMoney.setText(MoneyUtil.formatMoneyWithComma(moneyText));
    listener.setNum(moneyText);
  }

  /**
   * With a dot, the decimals grow up to decimalDigits: "12.5"+"3" gives "12.53", and another digit
   * is then dropped. A full decimal part ending in 0 has that 0 replaced: "12.50"+"7" gives
   * "12.57". Without a dot, "0"+"5" gives "5". Integer digits stop at maxLength: with 6,
   * "123456"+"7" stays "123456". The display and listener are refreshed even when the digit was
   * dropped.
   */
  private void setNum(String num) {
    if (moneyText.contains(".")) {
      int dotIndex = moneyText.indexOf(".");
      if (moneyText.length() >= dotIndex + 1) {
        String decimalString = moneyText.substring(dotIndex + 1, moneyText.length());
        if (decimalString.endsWith("0") && decimalString.length() == decimalDigits) {
          moneyText = moneyText.substring(0, moneyText.length() - 1) + num;
        } else if (decimalString.length() < decimalDigits) {
          moneyText += num;
        }
      }
    } else {
      if (moneyText.equalsIgnoreCase("0")) {
        moneyText = num;
      } else if (moneyText.length() < maxLength) {
        moneyText += num;
      }
    }
    tvMoney.setText(MoneyUtil.formatMoneyWithComma(moneyText));
    listener.setNum(moneyText);
  }
}
