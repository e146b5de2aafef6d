/*
 * Builds the lines of a single trade receipt as a list of VectorLine entries. buildReceiptLines
 * reads the shop and operator from UserCache, may download a header logo, and then appends the
 * header, order details, amounts, an optional barcode and a footer in a fixed order. Refund and
 * non-refund trades get different type, time and order-number rows, and they show a
 * foreign-currency row under different conditions. decodeAndClose turns each downloaded stream
 * into a Bitmap.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Layout;

import com.google.gson.Gson;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.StringUtil;
import com.cyrabex.essential.utils.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.ReceiptLogoEntity;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.print.command.BarCodeLine;
import in.fenmevan.nearbymerchant.print.command.BlankLine;
import in.fenmevan.nearbymerchant.print.command.ImageLine;
import in.fenmevan.nearbymerchant.print.command.PartitionLine;
import in.fenmevan.nearbymerchant.print.command.TextLine;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorFormat;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;
import in.fenmevan.nearbymerchant.trade.model.TradeBaseModel;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Typed on TradeBaseModel, so TradeDetailModel instances also come through here and get their
 * operator name, memo and origin order id printed.
 */
public class TradePrintHelper extends BasePrintHelper<TradeBaseModel> {

    @Override
    public List<VectorLine> buildReceiptLines(Context context, TradeBaseModel tradeBaseModel) {
        List<VectorLine> lines = new ArrayList<>();
        UserCache userCache = UserCache.getInstance(context);

        String shopName = userCache.getShopName();
        String shopAddress = userCache.getShopAddress();
        String opName = userCache.getOpName();
        // The main-account label is only a fallback for the cached operator. For a
        // TradeDetailModel the operator name from the model replaces it when it has one.
        if (TextUtils.isEmpty(opName)) {
            opName = context.getString(R.string.operator_main_account);
        }
        // Both stay null unless the model is a TradeDetailModel; the note row is skipped when it
        // is empty.
        String note = null;
        String originOrderId = null;
        if (tradeBaseModel instanceof TradeDetailModel) {
            String operator = ((TradeDetailModel) tradeBaseModel).getOperatorName();
            if (!TextUtils.isEmpty(operator)) {
                opName = operator;
            }
            note = ((TradeDetailModel) tradeBaseModel).getMemo();
            originOrderId = ((TradeDetailModel) tradeBaseModel).getOriginOrderId();
        }

        // A missing or empty print number prints as "1"; any other value is printed unchanged.
        String orderNum2Print = TextUtils.isEmpty(tradeBaseModel.getPrintNum()) ? "1" : tradeBaseModel.getPrintNum();
        // The same PartitionLine object is added twice, once after the header and once before the
        // amounts; the last separator uses its own format.
        VectorLine partitionLine = new PartitionLine(new VectorFormat(1));
        // The PAYME pay type always loads one fixed remote image, while every other type looks up
        // its logo in the cached configuration. A malformed URL or a failed download only prints
        // the stack trace, and the receipt is built without a logo.
        if (BusinessType.PAYME==(tradeBaseModel.getPayTypeCode())) {
            try {
                URL url = new URL( "https://img-hk.receipts.example/images/20230704/PayMe2.png");
                // The logo stream is read and closed on the calling thread before any text line is
                // added.
                Bitmap bitmap = decodeAndClose(url.openConnection().getInputStream());
                lines.add(new ImageLine(bitmap, new VectorFormat(384, Layout.Alignment.ALIGN_CENTER)));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            SpManager spManager = SpManager.getInstance(context);
            // Without the receipt_print_logo key, no logo is printed for non-PAYME trades. The
            // stored value is JSON parsed into ReceiptLogoEntity.
            if (spManager.hasValue("receipt_print_logo")) {
                String receiptLogo = spManager.getString("receipt_print_logo", "");
                Gson gson = new Gson();
                ReceiptLogoEntity receiptLogoEntity = gson.fromJson(receiptLogo, ReceiptLogoEntity.class);
                List<ReceiptLogoEntity.LogoConfigBean> logoConfigBeanList = receiptLogoEntity.getLogo_conf();
                // The first entry whose ptype equals the trade's pay-type value and downloads
                // successfully is used, and break stops the loop there. A bad URL or an IO error
                // falls through to the next entry with the same ptype.
                for (ReceiptLogoEntity.LogoConfigBean logoConfigBean : logoConfigBeanList) {
                    String ptype = logoConfigBean.getPtype();
                    if (tradeBaseModel.getPayTypeCode().getValue().equals(ptype)) {
                        try {
                            URL url = new URL(logoConfigBean.getLogo());
                            Bitmap bitmap = decodeAndClose(url.openConnection().getInputStream());
                            lines.add(new ImageLine(bitmap, new VectorFormat(384, Layout.Alignment.ALIGN_CENTER)));
                            break;
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        lines.add(new TextLine(shopName, new VectorFormat(30, Layout.Alignment.ALIGN_CENTER)));
        lines.add(new TextLine(shopAddress, new VectorFormat(25, Layout.Alignment.ALIGN_CENTER)));
        lines.add(partitionLine);

        // 打印单号
        lines.add(new TwoColumnLine(context.getString(R.string.print_num), orderNum2Print, new VectorFormat(25)));

        String tradeType = tradeBaseModel.getOrderType();
        // equalsIgnoreCase makes "REFUND" or "Refund" select the refund layout too. A null or any
        // other order type prints as a successful trade.
        boolean isRefundTrade = "refund".equalsIgnoreCase(tradeType);

        // The confirm-code row only appears when the model has a non-empty code.
        if (!TextUtils.isEmpty(tradeBaseModel.getConfirmCode())) {
            lines.add(new TwoColumnLine(context.getString(R.string.pay_confirm_code), tradeBaseModel.getConfirmCode(), new VectorFormat(25)));
        }
        lines.add(new TwoColumnLine(StringUtil.addColon(context.getString(R.string.trade_method)), tradeBaseModel.getPayTypeName(), new VectorFormat(25)));
        if (isRefundTrade) {// 退款订单打印退款时间，退款单号，原单号
            lines.add(new TwoColumnLine(StringUtil.addColon(context.getString(R.string.trade_type_new)), context.getString(R.string.filter_trade_status_refund), new VectorFormat(25)));
            lines.add(new TwoColumnLine(StringUtil.addColon(context.getString(R.string.refund_time)), tradeBaseModel.getOrderTime(), new VectorFormat(25)));
            lines.add(new TwoColumnLine(context.getString(R.string.trade_refund_order_sn), tradeBaseModel.getOrderId(), new VectorFormat(25)));
            // originOrderId is only set for a TradeDetailModel, so for other models this row
            // receives null.
            lines.add(new TwoColumnLine(StringUtil.addColon(context.getString(R.string.refund_origin_orderid)), originOrderId, new VectorFormat(25)));
        } else {// 非退款订单打印交易时间，订单号
            lines.add(new TwoColumnLine(StringUtil.addColon(context.getString(R.string.trade_type_new)), context.getString(R.string.filter_trade_status_success), new VectorFormat(25)));
            lines.add(new TwoColumnLine(context.getString(R.string.trade_time), tradeBaseModel.getOrderTime(), new VectorFormat(25)));
            lines.add(new TwoColumnLine(context.getString(R.string.trade_detail_order_sn), tradeBaseModel.getOrderId(), new VectorFormat(25)));
        }

        lines.add(new TwoColumnLine(StringUtil.addColon(context.getString(R.string.common_operate_account)), opName, new VectorFormat(25)));

        if (!TextUtils.isEmpty(note)) {
            lines.add(new TwoColumnLine(context.getString(R.string.note), note, new VectorFormat(25)));
        }

        lines.add(partitionLine);
        // For a refund, the customer-receive row needs a DCC amount and a pay type id starting
        // with "8017". For any other trade, a DCC amount alone is enough. Currency and amount are
        // joined with one space, for example "USD 12.50".
        if (isRefundTrade) {
            if (!TextUtils.isEmpty(tradeBaseModel.getDccAmt())
                    && !TextUtils.isEmpty(tradeBaseModel.getPayTypeId())
                    && tradeBaseModel.getPayTypeId().startsWith("8017")) {
                lines.add(new TwoColumnLine(context.getString(R.string.customer_receive), tradeBaseModel.getDccCurrency()+" "+tradeBaseModel.getDccAmt(), new VectorFormat(25)));
            }
        }
        else{
            if (!TextUtils.isEmpty(tradeBaseModel.getDccAmt())) {
                lines.add(new TwoColumnLine(context.getString(R.string.customer_payment), tradeBaseModel.getDccCurrency()+" "+tradeBaseModel.getDccAmt(), new VectorFormat(25)));
            }
        }
        // 打印金额
        String strAmountTitle = isRefundTrade
                ? context.getString(R.string.refund_amount)
                : context.getString(R.string.shop_actual_gather);
        // The currency symbol is placed directly before the comma-formatted actual money; both
        // come from MoneyUtil with this context.
        String strPrintAmount = MoneyUtil.getCurrencySymbol(context) + MoneyUtil.formatUnitPriceWithComma(context, tradeBaseModel.getActualMoney());
        lines.add(new TwoColumnLine(strAmountTitle, strPrintAmount, new VectorFormat(25, 20, false)));

        lines.add(new PartitionLine(new VectorFormat(1, 20, false)));

        // The barcode encodes the order id and is sized to the printer's current paper width; it
        // is only added when the setting is on.
        if(SettingConfigUtils.isBarCodeOpen(context)){
            lines.add(new BarCodeLine(context, tradeBaseModel.getOrderId(), new VectorFormat(PrinterManager.getInstance().getPaperWidth(), Layout.Alignment.ALIGN_CENTER)));
        }

        // 支付类型以 8017 开头时打印技术支持信息
        if (tradeBaseModel.getPayTypeId() != null && tradeBaseModel.getPayTypeId().startsWith("8017")){
            lines.add(new TextLine(context.getString(R.string.power_cyrabex), new VectorFormat(25, Layout.Alignment.ALIGN_CENTER)));
        }
        // Every receipt ends with this BlankLine after all content, whatever branches were taken
        // above.
        lines.add(new BlankLine(new VectorFormat(100)));

        return lines;

    }

    /**
     * Decodes the whole stream and closes it in finally, so the stream is closed whether decoding
     * succeeds or throws. BitmapFactory returns null for data it cannot decode, and that null is
     * returned as is.
     */
    private static Bitmap decodeAndClose(InputStream in) throws IOException {
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
