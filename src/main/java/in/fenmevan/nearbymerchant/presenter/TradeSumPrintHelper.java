/*
 * Builds the ordered print commands for a trade summary receipt from the cached shop and operator
 * details plus the summary model. buildReceiptLines lays out a centered shop name and a header
 * block with start and end times. It then adds one section per payment type with consume, refund
 * and net rows, and ends with a closing blank feed. The shiftReceipt flag, set beforehand through
 * setShiftReceipt, adds the operator line and swaps the reference-number row for a trade-method
 * row. The flag stays on the helper, so it applies to every later build until it is reset.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.Layout;

import com.cyrabex.essential.utils.StringUtil;
import com.cyrabex.essential.utils.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.print.command.BlankLine;
import in.fenmevan.nearbymerchant.print.command.DashLine;
import in.fenmevan.nearbymerchant.print.command.PartitionLine;
import in.fenmevan.nearbymerchant.print.command.TextLine;
import in.fenmevan.nearbymerchant.print.command.ThreeColumnLine;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorFormat;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModel;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumStatModel;
import in.fenmevan.nearbymerchant.trade.presenter.BasePrintHelper;

import java.util.ArrayList;
import java.util.List;

public class TradeSumPrintHelper extends BasePrintHelper<PrintTradeSumModel> {

    /**
     * Defaults to false, which produces the reference-number variant of the header.
     */
    public boolean shiftReceipt = false;

    public void setShiftReceipt(boolean shiftReceipt) {
        this.shiftReceipt = shiftReceipt;
    }

    @Override
    public List<VectorLine> buildReceiptLines(Context context, PrintTradeSumModel data) {
        List<VectorLine> receiptLines = new ArrayList<>();

        UserCache userCache = UserCache.getInstance(context);

        String shopTitle = userCache.getShopName();

        String opTitle;
        String opId = userCache.getOpId();
        // An empty operator id is treated as the main account and printed with its localized
        // label; otherwise name and id are joined with a space, so name "Cashier" and id "07"
        // print "Cashier 07".
        if (TextUtils.isEmpty(opId)) {
            opTitle = context.getString(R.string.operator_main_account);
        } else {
            opTitle = userCache.getOpName() + " " + userCache.getOpId();
        }

        String operate_account = StringUtil.addColon(context.getString(R.string.common_operate_account));

        String startTime = data.getStartTime();
        String starTimeTitle = StringUtil.addColon(context.getString(R.string.start_time));
        String endTime = data.getEndTime();
        String endTimeTitle = StringUtil.addColon(context.getString(R.string.end_time));

        // Shift receipts always print the localized "all" label for the trade method rather than a
        // value from the model.
        String tradeMethod = context.getString(R.string.all);
        String tradeMethodTitle = StringUtil.addColon(context.getString(R.string.trade_method));

        String refNum = data.getRefNum();
        String refNumTitle = StringUtil.addColon(context.getString(R.string.receipt_num));

        String typeTitle = context.getString(R.string.type);
        String tradeCountTitle = context.getString(R.string.trade_count);
        String moneyTitle = context.getString(R.string.amount);
        String consumeTitle = context.getString(R.string.consume_text);
        String refundTitle = context.getString(R.string.refund);
        String amountTitle = context.getString(R.string.net_amount);

        // A single partition line instance is added several times, so the list holds repeated
        // references to it.
        PartitionLine partitionLine = new PartitionLine(new VectorFormat(1));
        VectorFormat twoColumnFormat = new VectorFormat(23);
        receiptLines.add(new TextLine(shopTitle, new VectorFormat(30, Layout.Alignment.ALIGN_CENTER)));
        receiptLines.add(partitionLine);
        if (shiftReceipt) {
            receiptLines.add(new TwoColumnLine(operate_account, opTitle, twoColumnFormat));
        }
        receiptLines.add(new TwoColumnLine(starTimeTitle, startTime, twoColumnFormat));
        receiptLines.add(new TwoColumnLine(endTimeTitle, endTime, twoColumnFormat));
        if (shiftReceipt) {
            receiptLines.add(new TwoColumnLine(tradeMethodTitle, tradeMethod, twoColumnFormat));
        } else {
            receiptLines.add(new TwoColumnLine(refNumTitle, refNum, twoColumnFormat));
        }
        receiptLines.add(partitionLine);

        List<PrintTradeSumStatModel> tradeSumStatModels = data.getTradeSumStatModels();
        // A null stats list skips the whole section, leaving the two partition lines next to each
        // other.
        if (tradeSumStatModels != null) {
            for (PrintTradeSumStatModel tradeSumStatModel : tradeSumStatModels) {
                // Each payment type yields six lines: a centered type header, a column header row,
                // the consume, refund and net rows, and then a dash separator.
                receiptLines.add(new TextLine(tradeSumStatModel.getPayType(), new VectorFormat(25, Layout.Alignment.ALIGN_CENTER)));
                receiptLines.add(new ThreeColumnLine(typeTitle, tradeCountTitle, moneyTitle, new VectorFormat(20)));
                receiptLines.add(new ThreeColumnLine(consumeTitle, tradeSumStatModel.getConsumeNum(), tradeSumStatModel.getConsumeMoney(), twoColumnFormat));
                receiptLines.add(new ThreeColumnLine(refundTitle, tradeSumStatModel.getRefundNum(), tradeSumStatModel.getRefundMoney(), twoColumnFormat));
                receiptLines.add(new ThreeColumnLine(amountTitle, tradeSumStatModel.getAmountNum(), tradeSumStatModel.getAmountMoney(), twoColumnFormat));
                receiptLines.add(new DashLine());
            }
            // Drops the dash after the final payment type so the closing partition line follows
            // the net row directly.
            receiptLines.remove(receiptLines.size() - 1);
        }
        receiptLines.add(partitionLine);

        // Ends the receipt with a blank line after the closing partition line.
        receiptLines.add(new BlankLine(new VectorFormat(120)));

        return receiptLines;
    }
}
