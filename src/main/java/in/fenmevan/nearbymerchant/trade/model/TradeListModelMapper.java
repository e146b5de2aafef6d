/*
 * Turns trade records into list view models grouped by calendar day. Each trade's pay-type name,
 * logo and user name come from the injected AppConfigModelCache. There are three paths: card
 * records from the local database, where day totals are summed during the loop; server trade items
 * paired with per-day stat items into TradeListModel objects that each carry their own header; and
 * server stat and trade items turned into a TradeListViewModelWrapper. In that wrapper the group
 * map keys and the items' groupId values both come from getHeaderId, which is how headers and rows
 * line up.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.essential.manager.LanguageManager;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.FormatUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.TextUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.database.CardTradeRecordEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.trade.common.BusinessType;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class TradeListModelMapper extends BaseTradeModelMapper {
    /**
     * Supplies the TradeConfigModel lookups that give each trade its pay-type logo, name and user
     * name.
     */
    private AppConfigModelCache appConfigModelCache;

    @Inject
    public TradeListModelMapper(AppConfigModelCache appConfigModelCache) {
        this.appConfigModelCache = appConfigModelCache;
    }


    /**
     * Resolves a tag colour string. The literal "primary" maps to the app primary colour and
     * anything else goes through Color.parseColor. A value that cannot be parsed logs its stack
     * trace and falls back to the primary colour instead of failing the whole list.
     */
    private int getColor(Context context, String stringColor) {
        switch (stringColor) {
            case "primary":
                return context.getResources().getColor(R.color.primary);
            default:
                try {
                    return Color.parseColor(stringColor);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                return context.getResources().getColor(R.color.primary);
        }
    }

    /**
     * Builds the localized order-count caption for a group header. The count is first wrapped in
     * orange HTML by FormatUtil, then inserted into a plural string chosen by that count, so a
     * count of 1 and a count of 5 can get different grammatical forms. Preauth lists use the
     * preauth_complete plural instead of total.
     */
    private Spanned getGroupOrderSum(Context context, int count, boolean isPreauthTrade) {
        String tradeGroupCount = FormatUtil.formatColorHtml(context, String.valueOf(count),
                R.color.palette_orange);

        return isPreauthTrade ?
                Html.fromHtml(context.getResources().getQuantityString(R.plurals.preauth_complete,
                        count, tradeGroupCount)) :
                Html.fromHtml(context.getResources().getQuantityString(R.plurals.total, count,
                        tradeGroupCount));
    }

    /**
     * Derives the numeric day id used to group trades. The part before the first space is kept and
     * the dashes are dropped, so a "yyyy-MM-dd HH:mm:ss" time and a bare "yyyy-MM-dd" date of the
     * same day both give the same yyyyMMdd long. Input in any other shape makes Long.parseLong
     * throw NumberFormatException.
     */
    private long getHeaderId(String dateTime) {
        String date = dateTime.contains(" ") ?
                dateTime.substring(0, dateTime.indexOf(" ")) : dateTime;
        return Long.parseLong(date.replace("-", ""));
    }

    /**
     * Creates one orange-bordered TextView per tag, with 4dp horizontal padding, 14sp text and the
     * tag colour resolved by getColor. An empty tag list gives an empty list.
     */
    private List<TextView> getTagViews(Context context, List<TradeListEntity.Tag> tags) {
        List<TextView> tagViews = new ArrayList<>();
        for (TradeListEntity.Tag tag : tags) {
            TextView mTextView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mTextView.setPadding(ScreenUtil.dip2px(context, 4), 0,
                    ScreenUtil.dip2px(context, 4), 0);
            params.topMargin = ScreenUtil.dip2px(context, 5);
            params.rightMargin = ScreenUtil.dip2px(context, 5);
            mTextView.setText(tag.getText());
            mTextView.setBackgroundResource(R.drawable.selector_shape_orange_corner_edge);
            mTextView.setEnabled(true);
            mTextView.setTextColor(getColor(context, tag.getColor()));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tagViews.add(mTextView);
        }

        return tagViews;
    }

    /**
     * Formats the header date of a group. Null or empty input gives "", and text that already
     * holds the localized today or yesterday word is returned as it is. Anything else is read as
     * "yyyy-MM-dd" and rewritten as "yyyy/MM/dd" plus the weekday.
     */
    private String getTradeGroupDate(Context context, String groupDate) {
        if (groupDate == null || groupDate.equals("")) {
            return "";
        }

        String mGroupDate = groupDate;
        String todayString = context.getString(R.string.today);
        String yesterdayString = context.getString(R.string.yesterday);

        if (!groupDate.contains(todayString) && !groupDate.contains(yesterdayString)) {
            mGroupDate = DateUtil.transferFormat(groupDate, "yyyy-MM-dd", "yyyy/MM/dd E");
            LanguageManager languageManager = LanguageManager.getInstance(context);
            // For Chinese, the week word in the formatted weekday is replaced with the zhou word.
            // For Japanese, the week word is appended. Other languages keep DateUtil's output
            // unchanged.
            if (languageManager.isCurrentChinese()) {
                mGroupDate = mGroupDate.replaceAll(context.getString(R.string.week),
                        context.getString(R.string.common_zhou));
            } else if (languageManager.isCurrentJapanese()) {
                mGroupDate += context.getString(R.string.week);
            }
        }

        return mGroupDate;
    }

    /**
     * Keeps only the HH:mm:ss part of a full server timestamp, or returns "" when the timestamp is
     * empty.
     */
    private String getTradeListOrderTime(String orderTime) {
        if (TextUtils.isEmpty(orderTime)) {
            return "";
        }

        return DateUtil.transferFormat(orderTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
    }

    /**
     * Maps locally stored card records into list items and computes the day groups while
     * iterating, because this path receives no stat items to take totals from.
     */
    public TradeListViewModelWrapper transferCardTradeList(Context context,
                                                           List<CardTradeRecordEntity> entities) {
        List<TradeListItemViewModel> itemViewModels = new ArrayList<>(entities.size());
        Map<Long, TradeGroupModel> groupModelMap = new HashMap<>();
        // Reads the card pay code from shared preferences, or "" when it was never stored. The
        // same code is used for every record and is combined with a per-record response code for
        // the config lookup.
        String paycode = SpManager.getInstance(context).getString("string_card_pay_type",
                "");

        for (CardTradeRecordEntity entity : entities) {
            TradeListItemViewModel mModel = new TradeListItemViewModel();

            boolean isVoid = entity.isIs_void();
            // Void records switch to a different response code so the config lookup returns the
            // voided variant. They are also shown grey, not activated, and labelled void.
            String respcode = "000000";
            if (isVoid) {
                mModel.setStatusDesc(context.getString(R.string.trade_void));
                mModel.setStatusColor(ResourceUtil.getColor(context.getResources(), R.color
                        .palette_gray_mid));
                respcode = "201000";
            }

            TradeConfigModel tradeConfigModel = appConfigModelCache.getTradeConfigByPCode(paycode,
                    respcode, false, isVoid);
            mModel.setActivatedAppearance(!isVoid);
            mModel.setOrderId(entity.getTrace_no());
            mModel.setTime(DateUtil.longToStr(entity.getDate_time(), "HH:mm:ss"));
            mModel.setDesc(entity.getIssuer());
            mModel.setCustomerName(entity.getIssuer());

            String confirmCode = entity.getTrace_no();

            // A positive invoice number takes priority as the confirm code. Zero or a negative
            // value falls back to the trace number.
            if (entity.getInvoice_no() > 0) {
                confirmCode = entity.getFormatInvoiceNo();
            }

            mModel.setConfirmCode(confirmCode);
            // The total amount is stored in minor units, so it is converted with two decimals and
            // then prefixed with the device currency symbol.
            mModel.setActualAmount(MoneyUtil.getCurrencySymbol(context) + MoneyUtil
                    .convertFromUnitPrice(context, entity.getTotal_amount(), 2));

            if (tradeConfigModel != null) {
                mModel.setIconUri(tradeConfigModel.getPayTypeLogo());
            }

            long groupId = getHeaderId(DateUtil.longToStr(entity.getDate_time(), "yyyy-MM-dd " +
                    "HH:mm:ss"));
            mModel.setGroupId(groupId);
            // Records of the same day share one TradeGroupModel through the map, which is created
            // on the first record seen for that day.
            TradeGroupModel groupModel = groupModelMap.get(groupId);
            if (groupModel == null) {
                groupModel = new TradeGroupModel();
            }

            // Void records still create or refresh their day group but add neither money nor
            // count. total_amount must be a plain integer string, or Long.parseLong throws.
            if (!isVoid) {
                groupModel.addTradeMoney(Long.parseLong(entity.getTotal_amount()));
                groupModel.increaseTradeCount();
            }

            groupModel.setTradeGroupDate(DateUtil.longToStr(entity.getDate_time(), "yyyy/MM/dd E"));
            // The group's money and caption are rebuilt from the running totals after every
            // record, so when the loop ends they cover all non-void records of that day. For
            // example, non-void records of 100 and 250 leave a total of 350 and a count of 2.
            groupModel.setTradeGroupMoney(MoneyUtil.convertFromUnitPrice(context, groupModel
                    .getTempTradeMoney(), 2));
            groupModel.setTradeGroupOrderSum(getGroupOrderSum(context, groupModel
                            .getTempTradeCount(),
                    false));
            groupModelMap.put(groupId, groupModel);
            itemViewModels.add(mModel);
        }

        return new TradeListViewModelWrapper(groupModelMap, itemViewModels);
    }

    /**
     * Picks which stat list feeds the group headers: trade stat items for preauth lists, ordinary
     * stat items otherwise.
     */
    public List<TradeListModel> transferTradeList(final Context context, final TradeListEntity
            tradeListEntity, boolean isPreauth) {
        return isPreauth ? transferTradeList(context, tradeListEntity, tradeListEntity
                .getTradeStatItems(), isPreauth) : transferTradeList(context, tradeListEntity,
                tradeListEntity.getStatItems(), isPreauth);
    }

    /**
     * Builds TradeListModel objects in the order of the trade items, each with header data taken
     * from its matching stat item. Observable.from and forEach run synchronously here with no
     * scheduler, so the list is full before the method returns.
     */
    public List<TradeListModel> transferTradeList(final Context context, final TradeListEntity
            tradeListEntity, final List<TradeListEntity.StatItem> statItems, boolean isPreauth) {
        final List<TradeListModel> tradeListModels = new ArrayList<>();
        Observable.from(tradeListEntity.getTradeItems()).forEach(tradeItem -> {
            TradeListModel mModel = new TradeListModel();
            mModel.setOrderId(tradeItem.getSyssn());
            mModel.setConfirmCode(formatOrderId(tradeItem.getSyssn()));
            mModel.setPayTypeId(tradeItem.getBusinessCode());
            mModel.setPayTypeCode(BusinessType.from(tradeItem.getBusinessType()));

            // The lookup keys on business code, trade status and the cancel value, so a cancelled
            // trade can get a different name or logo.
            TradeConfigModel tradeConfigModel = appConfigModelCache.getTradeConfigModel
                    (tradeItem.getBusinessCode(), tradeItem.getTradeStatus(),
                            tradeItem.getCancel());

            mModel.setPayTypeName(tradeConfigModel.getPayTypeName());
            mModel.setPayTypeLogo(tradeConfigModel.getPayTypeLogo());
            mModel.setPayTypeUserName(tradeConfigModel.getUserName());

            // Preauth lists prefer the string trade_txamt and fall back to the numeric txAmt when
            // it is empty. Other lists always use txAmt.
            if (isPreauth) {
                if (TextUtils.isEmpty(tradeItem.getTrade_txamt())) {
                    mModel.setActualMoney(String.valueOf(tradeItem.getTxAmt()));
                } else {
                    mModel.setActualMoney(tradeItem.getTrade_txamt());
                }
            } else {
                mModel.setActualMoney(String.valueOf(tradeItem.getTxAmt()));
            }

            mModel.setOrderMoney(String.valueOf(tradeItem.getPrepayAmt()));
            mModel.setOrderStatus(tradeItem.getCancel());
            mModel.setTagViews(getTagViews(context, tradeItem.getTags()));
            mModel.setOrderType(tradeItem.getTradeStatus());
            mModel.setHeaderId(getHeaderId(tradeItem.getSystemTime()));
            mModel.setOrderTime(getTradeListOrderTime(tradeItem.getSystemTime()));
            mModel.setMonth(tradeListEntity.getMonth());
            mModel.setId(tradeItem.getId());
            // Finds the first stat item whose date is a prefix of the trade's system time.
            // firstOrDefault emits null when none matches, so a trade whose day has no stats still
            // reaches the header code below.
            Observable.from(statItems).firstOrDefault(null, statItem ->
                    tradeItem.getSystemTime().startsWith(statItem.getDate())).subscribe(statItem -> {
                if (statItem == null) {
                    // The substitute stat item carries only the trade's day, reformatted to
                    // "yyyy-MM-dd", so the header shows the right date. Its count and amount are
                    // whatever a fresh StatItem holds.
                    statItem = new TradeListEntity.StatItem();
                    statItem.setDate(DateUtil.transferFormat(tradeItem.getSystemTime(),
                            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                }

                // A new group model is made for each trade rather than shared, so trades of the
                // same day hold equal but separate header objects.
                TradeGroupModel groupModel = new TradeGroupModel();
                groupModel.setTradeGroupDate(getTradeGroupDate(context, statItem.getDate()));
                groupModel.setTradeGroupOrderSum(getGroupOrderSum(context, statItem
                        .getTotalNum(), isPreauth));
                groupModel.setTradeGroupMoney(MoneyUtil.formatUnitPriceWithComma(context,
                        statItem.getTotalAmt()));
                mModel.setTradeGroupModel(groupModel);
            });

            tradeListModels.add(mModel);
        });

        return tradeListModels;
    }

    /**
     * Produces the wrapper for the grouped list. Day headers come from the stat items, rows come
     * from the trade items, and each row finds its header through groupId.
     */
    public TradeListViewModelWrapper transferTradeList(Context context,
                                                       List<TradeListEntity.StatItem> statItems,
                                                       List<TradeListEntity.TradeItem> tradeItems) {
        Map<Long, TradeGroupModel> groupModelMap = new HashMap<>();
        List<TradeListItemViewModel> itemViewModelList = new ArrayList<>();

        //首先解析每天的交易笔数和交易金额
        for (TradeListEntity.StatItem item : statItems) {
            TradeGroupModel groupModel = new TradeGroupModel();
            groupModel.setTradeGroupDate(getTradeGroupDate(context, item.getDate()));
            groupModel.setTradeGroupOrderSum(getGroupOrderSum(context, item.getTotalNum(), false));
            groupModel.setTradeGroupMoney(MoneyUtil.formatUnitPriceWithComma(context, item
                    .getTotalAmt()));
            // Keyed by getHeaderId of the stat date, so the key equals the groupId derived below
            // from the system time of a trade on the same day. A later stat item with the same
            // date replaces the earlier one.
            groupModelMap.put(getHeaderId(item.getDate()), groupModel);
        }

        for (TradeListEntity.TradeItem item : tradeItems) {
            TradeListItemViewModel mModel = new TradeListItemViewModel();

            mModel.setId(item.getId());
            mModel.setOrderId(item.getSyssn());
            mModel.setConfirmCode(formatOrderId(item.getSyssn()));
            mModel.setGroupId(getHeaderId(item.getSystemTime()));
            mModel.setRefund("refund".equals(item.getTradeStatus()));
            //判断是否是失败的订单
            String resCode = item.getRespCode();
            int cancel = item.getCancel();
            int cryptoCurrencyStatus = item.getCryptoTradeStatus();

            //是否失败的订单
            boolean isFaileTrade = !"0000".equalsIgnoreCase(resCode)
                    && !"1143".equalsIgnoreCase(resCode);
            //是否已撤销
            boolean isCanceled = cancel != 0;

            mModel.setActivatedAppearance(!isFaileTrade && !isCanceled);

            // Failed or cancelled trades look up the config with -3 instead of 0, so they can get
            // different pay-type text or a different logo.
            TradeConfigModel tradeConfigModel = appConfigModelCache.getTradeConfigModel(item
                            .getBusinessCode(), item.getTradeStatus(),
                    isFaileTrade || isCanceled ? -3 : 0);

            mModel.setIconUri(tradeConfigModel.getPayTypeLogo());
            mModel.setCustomerName(tradeConfigModel.getUserName());
            mModel.setDate(DateUtil.transferFormat(item.getSystemTime(), "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd"));
            mModel.setTime(getTradeListOrderTime(item.getSystemTime()));
            mModel.setActualAmount(MoneyUtil.formatUnitPriceWithComma(context, item.getTxAmt()));
            mModel.setCurrencySymbol(MoneyUtil.getCurrencySymbol(context));
            // The order amount line is set only when the prepay amount differs from the charged
            // amount.
            if (item.getPrepayAmt() != item.getTxAmt()) {
                mModel.setOrderAmountWithCurrencySymbol(MoneyUtil.getCurrencySymbol(context) +
                        MoneyUtil.formatUnitPriceWithComma(context, item.getPrepayAmt()));
            }

            // Sets the defaults: success text in yellow, with the pay-type name as the
            // description. The branches below only override them.
            String statusDesc = context.getString(R.string.success);

            String desc = tradeConfigModel.getPayTypeName();

            int statusColor = ResourceUtil.getColor(context.getResources(), R.color
                    .palette_yellow2);

            //如果发生了撤销 退款
            if (isCanceled) {
                desc = tradeConfigModel.getPayTypeName();
                // Only cancel values 2, 3 and 5 are labelled refunded in grey. Any other non-zero
                // cancel value keeps the yellow success defaults.
                if (cancel == 2 || cancel == 3 || cancel == 5) {
                    statusDesc = context.getString(R.string.trade_refund);
                    statusColor = ResourceUtil.getColor(context.getResources(), R.color
                            .palette_gray_mid);
                }
            } else {
                // For trades that are not cancelled, the crypto status picks the label: 0 and 1
                // show confirming in dark orange, 2 to 4 show success in green, and 7 shows refund
                // processing in dark orange. Any other value keeps the yellow success default.
                switch (cryptoCurrencyStatus) {
                    case 0:
                    case 1:
                        statusDesc = context.getString(R.string.confirming);
                        statusColor = ResourceUtil.getColor(context.getResources(), R.color
                                .palette_orange_dark);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        statusDesc = context.getString(R.string.success);
                        statusColor = ResourceUtil.getColor(context.getResources(), R.color
                                .palette_shallow_green);
                        break;
                    case 7:
                        statusDesc = context.getString(R.string.trade_refund_processing);
                        statusColor = ResourceUtil.getColor(context.getResources(), R.color
                                .palette_orange_dark);
                        break;
                }

                //如果失败，处理未确认的情况
                if (isFaileTrade) {
                    desc = tradeConfigModel.getPayTypeName();
                    statusDesc = context.getString(R.string.failed);
                    statusColor = ResourceUtil.getColor(context.getResources(), R.color
                            .palette_gray_mid);
                }
            }

            mModel.setDesc(desc);
            mModel.setStatusDesc(statusDesc);
            mModel.setStatusColor(statusColor);

            itemViewModelList.add(mModel);
        }

        return new TradeListViewModelWrapper(groupModelMap, itemViewModelList);
    }
}
