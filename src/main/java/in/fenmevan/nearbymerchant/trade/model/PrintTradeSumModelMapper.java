/*
 * Turns a PrintTradeSumEntity from the server into a PrintTradeSumModel ready for printing. Times
 * are cut from second to minute precision. Each stat bean becomes one row whose pay type is a
 * localized label and whose money values are formatted strings with the currency symbol. The
 * injected Context supplies the string resources and is passed to MoneyUtil for the symbol and
 * number format.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.pay.PrintTradeSumEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrintTradeSumModelMapper {
    private Context context;

    @Inject
    public PrintTradeSumModelMapper(Context context) {
        this.context = context;
    }

    public PrintTradeSumModel transfer(PrintTradeSumEntity entity) {
        PrintTradeSumModel model = new PrintTradeSumModel();
        // Start and end use the same pattern pair, so both printed times have minute precision.
        model.setStartTime(DateUtil.transferFormat(entity.getStart_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        model.setEndTime(DateUtil.transferFormat(entity.getEnd_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        model.setRefNum(entity.getRef_num());
        List<PrintTradeSumEntity.StatBean> data = entity.getStat();

        List<PrintTradeSumStatModel> statModelList = new ArrayList<>();
        PrintTradeSumStatModel printTradeSumStatModel;
        // getStat() must return a list because the loop iterates it directly; an empty list yields
        // an empty row list.
        for (PrintTradeSumEntity.StatBean bean : data) {
            printTradeSumStatModel = new PrintTradeSumStatModel();
            // Codes are matched ignoring case, so upper- and lower-case forms of a code give the
            // same label. Any code not listed is shown as received.
            if ("wx".equalsIgnoreCase(bean.getPaytype())) {
                printTradeSumStatModel.setPayType(context.getString(R.string.wx_collection));
            } else if ("alipay".equalsIgnoreCase(bean.getPaytype())) {
                printTradeSumStatModel.setPayType(context.getString(R.string.alipay_collection));
            } else if ("jd".equalsIgnoreCase(bean.getPaytype())) {
                printTradeSumStatModel.setPayType(context.getString(R.string.jd_collection));
            } else if ("baidu".equalsIgnoreCase(bean.getPaytype())) {
                printTradeSumStatModel.setPayType(context.getString(R.string.baidu_collection));
            } else if ("total".equalsIgnoreCase(bean.getPaytype())) {
                printTradeSumStatModel.setPayType(context.getString(R.string.total_amount));
            } else {
                printTradeSumStatModel.setPayType(bean.getPaytype());
            }

            // A negative net amount is printed with the minus sign before the currency symbol,
            // because only the absolute value is formatted. For example, -1500 becomes "-", then
            // the symbol, then 1500 as formatted by MoneyUtil.
            if(bean.getNet_amount_amt() < 0  ){
                long value = Math.abs(bean.getNet_amount_amt());
                printTradeSumStatModel.setAmountMoney("-" + MoneyUtil.getCurrencySymbol(context) + MoneyUtil.formatUnitPriceWithComma(context, value));
            }else {
                printTradeSumStatModel.setAmountMoney(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.formatUnitPriceWithComma(context, bean.getNet_amount_amt()));
            }
            printTradeSumStatModel.setAmountNum(String.valueOf(bean.getNet_amount_num()));
            // Consume and refund amounts are formatted as they come, with no separate sign
            // handling.
            printTradeSumStatModel.setConsumeMoney(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.formatUnitPriceWithComma(context, bean.getConsume_amt()));
            printTradeSumStatModel.setConsumeNum(String.valueOf(bean.getConsume_num()));
            printTradeSumStatModel.setRefundMoney(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.formatUnitPriceWithComma(context, bean.getRefund_amt()));
            printTradeSumStatModel.setRefundNum(String.valueOf(bean.getRefund_num()));
            statModelList.add(printTradeSumStatModel);
        }
        model.setTradeSumStatModels(statModelList);
        return model;
    }

}
