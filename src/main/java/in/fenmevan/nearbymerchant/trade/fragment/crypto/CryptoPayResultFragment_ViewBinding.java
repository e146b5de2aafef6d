/*
 * Wires CryptoPayResultFragment to the views under a given root. Each annotated field is looked up
 * by id, failing if the view is missing or of the wrong type. The three clickable views get
 * debounced listeners that call the fragment's handler methods. Those views are kept here so that
 * unbind can detach their listeners and null every bound field.
 */
package in.fenmevan.nearbymerchant.trade.fragment.crypto;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

public class CryptoPayResultFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind detects that the bindings are already
   * cleared.
   */
  public CryptoPayResultFragment target;

  /**
   * The clickable views are retained only so their listeners can be removed in unbind.
   */
  public View tradeListView;

  public View printButtonView;

  public View returnButtonView;

  @UiThread
  public CryptoPayResultFragment_ViewBinding(final CryptoPayResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method so that failure points at the annotation.
    view = Utils.findRequiredView(source, R.id.tv_tradelist, "field 'tvTradelist' and method 'onClickViewTradeListBtn'");
    target.tvTradelist = Utils.castView(view, R.id.tv_tradelist, "field 'tvTradelist'", TextView.class);
    tradeListView = view;
    // A debounced listener keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewTradeListBtn();
      }
    });
    // Views without click handlers are found and cast in one step, and no view reference is kept
    // for them.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.resultTvActual = Utils.findRequiredViewAsType(source, R.id.result_tv_actual, "field 'resultTvActual'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", BoldTextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'tvActualPay'", BoldTextView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
    target.tvCryptoCoinName = Utils.findRequiredViewAsType(source, R.id.tv_crypto_coin_name, "field 'tvCryptoCoinName'", TextView.class);
    target.tvCryptoQuantity = Utils.findRequiredViewAsType(source, R.id.tv_crypto_quantity, "field 'tvCryptoQuantity'", TextView.class);
    target.llTradeInfo = Utils.findRequiredViewAsType(source, R.id.ll_trade_info, "field 'llTradeInfo'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_print_button, "field 'llPrintBtn' and method 'onClickPrintBtn'");
    target.llPrintBtn = Utils.castView(view, R.id.ll_print_button, "field 'llPrintBtn'", LinearLayout.class);
    printButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrintBtn();
      }
    });
    // tv_return_qrcode has a click method but no field, so only its view reference is stored.
    view = Utils.findRequiredView(source, R.id.tv_return_qrcode, "method 'onClickReturnBtn'");
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReturnBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CryptoPayResultFragment target = this.target;
    // Calling unbind twice throws; the fragment's onDestroyView avoids this by nulling its
    // unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree while the
    // fragment instance itself may live on.
    target.tvTradelist = null;
    target.tvStatus = null;
    target.resultTvActual = null;
    target.tvCurrency = null;
    target.tvActualPay = null;
    target.tvPayTypeName = null;
    target.tvCryptoCoinName = null;
    target.tvCryptoQuantity = null;
    target.llTradeInfo = null;
    target.tvErrorMessage = null;
    target.ivStatus = null;
    target.llPrintBtn = null;

    // Removing the listeners breaks the link from the views back to the fragment held by the
    // anonymous listener classes.
    tradeListView.setOnClickListener(null);
    tradeListView = null;
    printButtonView.setOnClickListener(null);
    printButtonView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}
