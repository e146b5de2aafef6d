/*
 * Builds the printed summary of trade statistics from the filter the user chose and the totals
 * returned for it. TradeStatPrintModel bundles these two inputs, because BasePrintHelper takes a
 * single model type. buildReceiptLines prints a title, one label/value row for each filter field
 * and each total, the print time and a blank tail. getShopText and getOperatorText print the "all"
 * string when the filter has no shop or operator.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.content.Context;
import android.text.Layout;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.StringUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.print.command.BlankLine;
import in.fenmevan.nearbymerchant.print.command.DashLine;
import in.fenmevan.nearbymerchant.print.command.PartitionLine;
import in.fenmevan.nearbymerchant.print.command.TextLine;
import in.fenmevan.nearbymerchant.print.command.TwoColumnLine;
import in.fenmevan.nearbymerchant.print.command.VectorFormat;
import in.fenmevan.nearbymerchant.print.command.VectorLine;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterCondition;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class TradeStatPrintHelper extends BasePrintHelper<TradeStatPrintHelper.TradeStatPrintModel> {
    /**
     * Immutable pair of the active filter and its totals; buildReceiptLines reads both, so both
     * are needed to print.
     */
    public static class TradeStatPrintModel {
        public final TradeFilterCondition tradeFilterCondition;
        public final TradeFilterResultModel tradeFilterResultModel;

        public TradeStatPrintModel(TradeFilterCondition tradeFilterCondition, TradeFilterResultModel tradeFilterResultModel) {
            this.tradeFilterCondition = tradeFilterCondition;
            this.tradeFilterResultModel = tradeFilterResultModel;
        }

        public TradeFilterCondition getTradeFilterCondition() {
            return tradeFilterCondition;
        }

        public TradeFilterResultModel getTradeFilterResultModel() {
            return tradeFilterResultModel;
        }
    }

    @Override
    public List<VectorLine> buildReceiptLines(Context context, TradeStatPrintModel tradeStatPrintModel) {
        List<VectorLine> lines = new ArrayList<>();
        TradeFilterCondition tradeFilterCondition = tradeStatPrintModel.getTradeFilterCondition();
        TradeFilterResultModel tradeFilterResultModel = tradeStatPrintModel.getTradeFilterResultModel();

        String strTitle = context.getString(R.string.pipeline_trade_stat_page_nav_title);
        String strShop   = getShopText(context, tradeFilterCondition);
        String strShopTitle    = StringUtil.addColon(context.getString(R.string.common_store));
        String strCasher = getOperatorText(context, tradeFilterCondition);
        String strCasherTitle = StringUtil.addColon(context.getString(R.string.common_operate_account));
        String strTimeUiShow = tradeFilterCondition.getFilterTimeModel().getTimeUiShow();
        String strTimeTitle = StringUtil.addColon(context.getString(R.string.common_time));
        String strTpTypeName = tradeFilterCondition.getTradeTypeModel().getTradeTypeName();
        String strTpTypeTitle = StringUtil.addColon(context.getString(R.string.trade_method));
        String strStatusName = tradeFilterCondition.getStatusModel().getStatusName();
        String strStatusTitle = StringUtil.addColon(context.getString(R.string.trade_type_new));

        String strMoney = MoneyUtil.formatUnitPriceWithComma(context, tradeFilterResultModel.getTotalAmt());
        // The currency symbol goes into the amount label through a format argument, so the amount
        // value itself is printed without a symbol.
        String strMoneyTitle = StringUtil.addColon(context.getString(R.string.trade_deal_money_with_payment_unit, MoneyUtil.getCurrencySymbolNoBlank(context)));
        String strCount = String.valueOf(tradeFilterResultModel.getTotalNum());
        String strCountTitle = context.getString(R.string.trade_count);
        // The timestamp is the moment of printing, not a trade time, formatted as 24-hour
        // yyyy-MM-dd HH:mm:ss.
        String strNow = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss");

        lines.add( new TextLine( strTitle, new VectorFormat(35, Layout.Alignment.ALIGN_CENTER)));
        lines.add( new PartitionLine());

        lines.add( new TwoColumnLine( strShopTitle, strShop, new VectorFormat(25)));
        lines.add( new TwoColumnLine( strCasherTitle, strCasher, new VectorFormat(25)));
        lines.add( new TwoColumnLine( strTimeTitle, strTimeUiShow, new VectorFormat(25)));
        lines.add( new TwoColumnLine( strTpTypeTitle, strTpTypeName, new VectorFormat(25)));
        lines.add( new TwoColumnLine( strStatusTitle, strStatusName, new VectorFormat(25)));
        lines.add( new TwoColumnLine( strMoneyTitle, strMoney, new VectorFormat(25)));
        lines.add( new TwoColumnLine( strCountTitle, strCount, new VectorFormat(25)));

        lines.add(new DashLine());

        lines.add( new TextLine( strNow, new VectorFormat(25, Layout.Alignment.ALIGN_NORMAL)));
        lines.add( new PartitionLine());

        lines.add( new BlankLine(new VectorFormat(120)));

        return lines;
    }

    /**
     * Only a null operator uid prints the "all" text. An empty but non-null uid still returns
     * getOpName().
     */
    public final String getOperatorText(Context context, TradeFilterCondition tradeFilterCondition) {
        if (tradeFilterCondition.getShopModel().getOpUid() == null) {
            return context.getString(R.string.all);
        }
        return tradeFilterCondition.getShopModel().getOpName();
    }

    /**
     * Same rule for the shop: only a null shop id maps to "all", otherwise the shop name is
     * printed.
     */
    public final String getShopText(Context context, TradeFilterCondition tradeFilterCondition) {
        if (tradeFilterCondition.getShopModel().getShopId() == null) {
            return context.getString(R.string.all);
        }
        return tradeFilterCondition.getShopModel().getShopName();
    }
}
