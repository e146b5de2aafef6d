/*
 * Overrides buildReceiptLines from BasePrintHelper to turn one CryptoTradeModel into an ordered
 * list of VectorLine print commands. The list runs from a shop header through two-column detail
 * rows and a separated amount row to an optional barcode and trailing blank space. getStatusText
 * maps the numeric order status to a localized label for the status row. Refund orders swap
 * several titles and print a shorter set of rows. Shop name, address and currency symbol come from
 * the UserCache instance, not from the model.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;
import android.text.Layout;

import androidx.annotation.NonNull;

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
import in.fenmevan.nearbymerchant.trade.model.CryptoTradeModel;
import in.fenmevan.nearbymerchant.trade.presenter.BasePrintHelper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class CryptoPrintHelper extends BasePrintHelper<CryptoTradeModel> {

    @NonNull
    public final String getStatusText(Context context, CryptoTradeModel order) {
        String statusText = context.getString(R.string.failed);
        switch (order.getOrderStatus()) {
            case 0:
                statusText = context.getString(R.string.success);
                break;
            case 7:
                statusText = context.getString(R.string.success_overcharge);
                break;
            case 8:
                statusText = context.getString(R.string.success_lesscharge);
                break;
            case -2:
            case -1:
            case 6:
                statusText = context.getString(R.string.confirming);
                break;
            case 3:
                statusText = context.getString(R.string.trade_refund);
                break;
            case 10:
                statusText = context.getString(R.string.trade_refund_processing);
                break;
            default:
                break;
        }

        return statusText;
    }

    @Override
    public List<VectorLine> buildReceiptLines(Context context, CryptoTradeModel printModel) {
        List<VectorLine> commandList = new ArrayList<>();

        // Only an order type equal to "refund" in any letter case counts as a refund; a null order
        // type gives false, since equalsIgnoreCase returns false for null.
        boolean isRefund = "refund".equalsIgnoreCase(printModel.getOrderType());
        UserCache userCache = UserCache.getInstance(context);
        String shopName = userCache.getShopName();
        String shopAddress = userCache.getShopAddress();
        String currencySign = userCache.getCurrencySymbol();
        String currency = printModel.getCryptoCurrency();

        // 打印流水
        String printNumTitle = context.getString(R.string.print_num);
        // An empty print number falls back to "1", so the receipt still shows a number when none
        // was set on the model.
        String printNum = TextUtils.isEmpty(printModel.getPrintNum()) ? "1" : printModel.getPrintNum();

        String confirmCodeTitle = context.getString(R.string.pay_confirm_code);
        String confirmCode = printModel.getConfirmCode();

        // 交易方式
        String typeTitle = StringUtil.addColon(context.getString(R.string.trade_type_new));
        // The trade-type row shows refund or success from the order type alone, not from the order
        // status.
        String curStatus = context.getString(isRefund?R.string.filter_trade_status_refund :R.string.filter_trade_status_success);

        // 接单方式
        String payType = printModel.getPayTypeName();
        String payTypeTitle = StringUtil.addColon(context.getString(R.string.trade_method));

        // 交易日期
        String date = printModel.getOrderTime();
        // Only the refund time title gets a colon added; the normal trade time title is printed as
        // the resource gives it.
        String dateTitle =
                isRefund ? StringUtil.addColon(context.getString(R.string.refund_time))
                        : context.getString(R.string.trade_time);

        // 交易单号
        String tradeId = printModel.getOrderId();
        String tradeIdTitle = isRefund ? context.getString(R.string.trade_refund_order_sn) :
                context.getString(R.string.trade_detail_order_sn);

        // 原订单号
        String preAmountId = printModel.getOriginOrderId();
        String preTradeIdTitle = StringUtil.addColon(context.getString(R.string.refund_origin_orderid));

        // 链上单号
        String cryptoChainId = printModel.getCryptoChainId();
        String cryptoChainIdTitle = context.getString(R.string.chain_order_no);

        // 操作员
        String operate = printModel.getOperateName();
        String operateTitle = StringUtil.addColon(context.getString(R.string.common_operate_account));

        // 交易状态
        String status = getStatusText(context, printModel);
        String statusTitle = context.getString(R.string.order_status);

        // 订单总金额
        String orderAmount = currencySign
                + MoneyUtil.formatUnitPriceWithComma(context, printModel.getOrderMoney());
        String orderAmountTitle = context.getString(R.string.order_amount);

        // 订单总数量
        String orderQuantity = currency + printModel.getCryptoOrderQuantity();
        String orderQuantityTitle = context.getString(R.string.order_quantity);

        // 实收金额
        String actualAmount = currencySign
                + MoneyUtil.formatUnitPriceWithComma(context, printModel.getActualMoney());
        String actualAmountTitle =
                context.getString(isRefund ? R.string.refund_amount : R.string.actual_amount);

        // 实收数量
        String actualQuantity = currency + printModel.getCryptoQuantity();
        String actualQuantityTitle = context.getString(isRefund ? R.string.crypto_refund_quantity
                : R.string.actual_quantity);

        // 备注
        String memo = printModel.getMemo();
        String memoTitle = context.getString(R.string.note);

        // This one format is shared by every detail row. The first PartitionLine instance is added
        // both under the header and after the memo row.
        VectorFormat bigSmallFormat = new VectorFormat(25);
        PartitionLine partitionLine = new PartitionLine(new VectorFormat(1));

        commandList.add(new TextLine(shopName, new VectorFormat(30, Layout.Alignment.ALIGN_CENTER)));
        commandList.add(new TextLine(shopAddress, new VectorFormat(25, Layout.Alignment.ALIGN_CENTER)));
        commandList.add(partitionLine);

        // 打印流水号
        commandList.add(new TwoColumnLine(printNumTitle, printNum, bigSmallFormat));
        commandList.add(new TwoColumnLine(typeTitle, curStatus, bigSmallFormat));
        // 支付确认码
        commandList.add(new TwoColumnLine(confirmCodeTitle, confirmCode, bigSmallFormat));
        // 币付类型
        commandList.add(new TwoColumnLine(payTypeTitle, payType, bigSmallFormat));
        // 交易日期
        commandList.add(new TwoColumnLine(dateTitle, date, bigSmallFormat));

        // 订单单号
        commandList.add(new TwoColumnLine(tradeIdTitle, tradeId, bigSmallFormat));
        // 链上单号
        commandList.add(new TwoColumnLine(cryptoChainIdTitle, cryptoChainId, bigSmallFormat));
        // 操作员
        commandList.add(new TwoColumnLine(operateTitle, operate, bigSmallFormat));

        // Refund receipts add the original order id and skip the order amount, order quantity and
        // status rows. Both branches print the actual quantity row, with a refund-specific title
        // on refunds.
        if (isRefund) {
            // 原订单号
            commandList.add(new TwoColumnLine(preTradeIdTitle, preAmountId, bigSmallFormat));
            // 实收数量
            commandList.add(new TwoColumnLine(actualQuantityTitle, actualQuantity, bigSmallFormat));
        } else {
            // 订单金额
            commandList.add(new TwoColumnLine(orderAmountTitle, orderAmount, bigSmallFormat));
            // 订单数量
            commandList.add(new TwoColumnLine(orderQuantityTitle, orderQuantity, bigSmallFormat));
            // 实收数量
            commandList.add(new TwoColumnLine(actualQuantityTitle, actualQuantity, bigSmallFormat));
            // 币付状态
            commandList.add(new TwoColumnLine(statusTitle, status, bigSmallFormat));
        }

        // 备注
        if (!TextUtils.isEmpty(memo)) {
            // The memo row is printed only when the memo is not empty.
            commandList.add(new TwoColumnLine(memoTitle, memo, bigSmallFormat));
        }
        commandList.add(partitionLine);

        VectorFormat vectorRefundFormat = new VectorFormat(25, 20, false);
        // The actual amount row sits below the separator with its own format. The closing
        // separator after it uses a matching format instead of the earlier one.
        commandList.add(new TwoColumnLine(actualAmountTitle, actualAmount, vectorRefundFormat));

        partitionLine = new PartitionLine(new VectorFormat(1, 20, false));
        commandList.add(partitionLine);

        // When the barcode setting is on, a barcode of the order id is printed, centred and sized
        // to the printer's paper width from PrinterManager.
        if (SettingConfigUtils.isBarCodeOpen(context)) {
            commandList.add(new BarCodeLine(context, printModel.getOrderId(),
                    new VectorFormat(PrinterManager.getInstance().getPaperWidth(), Layout.Alignment.ALIGN_CENTER)));
        }
        // Every receipt ends with a trailing blank line, whether or not a barcode was added.
        commandList.add(new BlankLine(new VectorFormat(100)));
        return commandList;
    }
}
