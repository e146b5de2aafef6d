/*
 * Turns a trade model into the ordered print lines of a pre-authorization receipt: shop name and
 * address from UserCache, a partition line, label and value rows, an optional bar code of the
 * order id, the print note, and a closing blank line. The rows only a PreAuthModel carries
 * (consumed amount, trade order number, completion time, operator name) appear only when the model
 * is that subtype and the value is non-empty. The detail presenter prints by passing its loaded
 * PreAuthModel to printReceipt, which this class inherits from its base helper.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.text.Layout;

import com.cyrabex.essential.utils.StringUtil;
import com.cyrabex.essential.utils.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.command.BarCodeLine;
import in.fenmevan.nearbymerchant.print.command.BlankLine;
import in.fenmevan.nearbymerchant.print.command.PartitionLine;
import in.fenmevan.nearbymerchant.print.command.TextLine;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorFormat;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.trade.model.PreAuthModel;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class PreAuthPrintHelper extends BasePrintHelper<TradeBaseModel> {

  /**
   * Status 0 maps to the frozen text and 4 to the complete text; every other value prints as
   * canceled.
   */
  private String getOrderStatusText(Context context, int orderStatus) {
    switch (orderStatus) {
      case 0:
        return context.getString(R.string.preauth_frozen);
      case 4:
        return context.getString(R.string.preauth_complete);
    }
    return context.getString(R.string.preauth_canceled);
  }

  @Override
  public List<VectorLine> buildReceiptLines(Context context, TradeBaseModel model) {
    List<VectorLine> vectorLines = new ArrayList<>();

    UserCache cache = UserCache.getInstance(context);
    String shopName = cache.getShopName();
    String shopAddress = cache.getShopAddress();
    VectorLine titleLogo = new TextLine(shopName, new VectorFormat(30, Layout.Alignment.ALIGN_CENTER));
    VectorLine titleAddress = new TextLine(shopAddress, new VectorFormat(25, Layout.Alignment.ALIGN_CENTER));

    VectorLine oneDot = new PartitionLine(new VectorFormat(1));

    String symbol = MoneyUtil.getCurrencySymbol(context);
    // The flag is true only for a PreAuthModel; a plain TradeBaseModel never prints the consumed
    // amount, trade order number or completion time, and its operator always falls back.
    boolean showConsumeAmount = model instanceof PreAuthModel;

    String consumeText = null;
    // consumeText stays null when actual money is empty, which later drops the consumed amount
    // row.
    if (!TextUtils.isEmpty(model.getActualMoney())) {
      String consumeAmount = symbol + MoneyUtil.formatUnitPriceWithComma(context, model.getActualMoney());
      consumeText = consumeAmount;
    }
    String consumeAmountHint = StringUtil.addColon(context.getString(R.string.preauth_consume_amount));

    String price = symbol + MoneyUtil.formatUnitPriceWithComma(context, model.getOrderMoney());
    String priceHint = StringUtil.addColon(context.getString(R.string.preauth_amount));

    String merLabel = model.getCustomerId();
    String merHint = context.getString(R.string.payer_id);

    String cardNumber = model.getCustomerAccount();
    String cardNumberHint = context.getString(R.string.payer_account);

    String orderIdText = model.getOrderId();
    String orderIdHint = StringUtil.addColon(context.getString(R.string.trade_orderid));

    String tradeOrderId = null;
    if (showConsumeAmount) {
      tradeOrderId = ((PreAuthModel) model).getTradeOrderId();
    }
    String tradeOrderIdHint = context.getString(R.string.trade_detail_order_sn);

    String orderStatus = getOrderStatusText(context, model.getOrderStatus());
    String orderStatusHint = context.getString(R.string.order_status);

    String orderTime = model.getOrderTime();
    String orderTimeHint = StringUtil.addColon(context.getString(R.string.create_time));

    String completeTime = null;
    if (showConsumeAmount) {
      completeTime = ((PreAuthModel) model).getCompleteTime();
    }
    String completeTimeHint = context.getString(R.string.complete_time);

    String operator = null;
    if (showConsumeAmount) {
      operator = ((PreAuthModel) model).getOperatorName();
    }
    // A missing or empty operator name, which is always the case for a non-PreAuthModel, falls
    // back to CommonUtils.getOpUIName.
    if (TextUtils.isEmpty(operator)) {
      operator = CommonUtils.getOpUIName(context);
    }
    String operatorHint = StringUtil.addColon(context.getString(R.string.common_operate_account));

    String barCode = model.getOrderId();
    String note = model.getPrintNote();
    String noteHint = context.getString(R.string.preauth_complete_show_merchant);

    // The same partition instance is added again before the note, so the receipt gets two
    // separators.
    vectorLines.add(titleLogo);
    vectorLines.add(titleAddress);
    vectorLines.add(oneDot);

    VectorFormat vectorTwoColumnFormat = new VectorFormat(25);

    // Example: a PreAuthModel with actual money set prints the consumed row above the authorized
    // amount, but with actual money empty only the amount row shows.
    if (showConsumeAmount && !TextUtils.isEmpty(consumeText)) {
      vectorLines.add(new TwoColumnLine(consumeAmountHint, consumeText, vectorTwoColumnFormat));
    }
    vectorLines.add(new TwoColumnLine(priceHint, price, vectorTwoColumnFormat));
    vectorLines.add(new TwoColumnLine(merHint, merLabel, vectorTwoColumnFormat));
    vectorLines.add(new TwoColumnLine(cardNumberHint, cardNumber, vectorTwoColumnFormat));
    vectorLines.add(new TwoColumnLine(orderIdHint, orderIdText, vectorTwoColumnFormat));
    if (showConsumeAmount && !TextUtils.isEmpty(tradeOrderId)) {
      vectorLines.add(new TwoColumnLine(tradeOrderIdHint, tradeOrderId, vectorTwoColumnFormat));
    }
    vectorLines.add(new TwoColumnLine(orderStatusHint, orderStatus, vectorTwoColumnFormat));
    vectorLines.add(new TwoColumnLine(orderTimeHint, orderTime, vectorTwoColumnFormat));
    // completeTime is only assigned for a PreAuthModel, so this row also requires that subtype.
    if (!TextUtils.isEmpty(completeTime)) {
      vectorLines.add(new TwoColumnLine(completeTimeHint, completeTime, vectorTwoColumnFormat));
    }
    vectorLines.add(new TwoColumnLine(operatorHint, operator, vectorTwoColumnFormat));

    // The bar code encodes the order id at the printer's paper width, and both the hint and the
    // code are added only when the bar code setting is on.
    if (SettingConfigUtils.isBarCodeOpen(context)) {
      TextLine barCodeHint = new TextLine(context.getString(R.string.preauth_barcode), new VectorFormat(25, Layout
          .Alignment.ALIGN_CENTER));
      BarCodeLine orderLine = new BarCodeLine(context, barCode, new VectorFormat(PrinterManager.getInstance().getPaperWidth(),
          0,
          false, Layout.Alignment.ALIGN_CENTER));
      vectorLines.add(barCodeHint);
      vectorLines.add(orderLine);
    }

    // With a note, its hint goes above the second partition and the note text below it; with no
    // note, both are left out but the partition stays.
    if (!TextUtils.isEmpty(note)) {
      vectorLines.add(new TextLine(noteHint, new VectorFormat(25, Layout
          .Alignment.ALIGN_CENTER)));
    }

    vectorLines.add(oneDot);

    if (!TextUtils.isEmpty(note)) {
      vectorLines.add(new TextLine(note, new VectorFormat(25, Layout
          .Alignment.ALIGN_CENTER)));
    }

    // This blank line closes every receipt, whichever optional rows were added.
    vectorLines.add(new BlankLine(new VectorFormat(100)));

    return vectorLines;
  }
}
