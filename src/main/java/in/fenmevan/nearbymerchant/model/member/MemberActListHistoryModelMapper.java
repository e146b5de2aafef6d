/*
 * Turns a member activity list entity into a MemberActListHistoryModel by converting each activity
 * into display text. map copies the list-level values, then calls convertActivity per entity.
 * convertActivity uses the injected context field and passes it on to the three build helpers,
 * which read resource strings and colours from it. Two helpers return HTML strings with colour
 * markup from FormatUtil; the count helper returns a SpannableStringBuilder.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActListEntity;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel.MemberActHistoryModel;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberActListHistoryModelMapper {
    public Context context;

    @Inject
    public MemberActListHistoryModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Fills the present-detail template's two arguments in order: first the points cost with the
     * points suffix, then the gift name, each wrapped in royal-purple HTML colour markup.
     */
    public final String buildPresentDetailHtml(Context context, String exchangePt, String giftName) {
        return context.getString(R.string.member_card_preview_present_detail,
                FormatUtil.formatColorHtml(context, exchangePt + context.getString(R.string.points_str),
                        R.color.palette_royal_purple),
                FormatUtil.formatColorHtml(context, giftName,
                        R.color.palette_royal_purple));
    }

    /**
     * Builds prefix + count + suffix and styles only the count, at 18dp, black and stroked. The
     * span range comes from the two resource string lengths, so it always covers exactly the
     * inserted count.
     */
    public final SpannableStringBuilder buildTotalCountText(Context context, String count) {
        StringBuilder cardSendCountText = new StringBuilder();
        String memberTotalText = context.getString(R.string.member_total);
        String memberCountTakeText = context.getString(R.string.member_count_take);
        cardSendCountText.append(memberTotalText).append(count).append(memberCountTakeText);
        SpannableStringBuilder cardSendCountTextSSB = new SpannableStringBuilder(cardSendCountText);
        // Example: a 2-char prefix, count "15" and a 3-char suffix give length 7, so the span is
        // [2, 7-3=4), which is "15". An empty count gives an empty range.
        int countTextStartIndex = memberTotalText.length();
        int countTextEndIndex = cardSendCountText.length() - memberCountTakeText.length();
        // EXCLUSIVE_EXCLUSIVE means that text inserted later at either edge of the count is not
        // styled.
        cardSendCountTextSSB.setSpan(new AbsoluteSizeSpan(18, true),
                countTextStartIndex, countTextEndIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        cardSendCountTextSSB.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(),
                        R.color.palette_black)),
                countTextStartIndex, countTextEndIndex,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        cardSendCountTextSSB.setSpan(new StrokeSpan(context),
                countTextStartIndex, countTextEndIndex, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return cardSendCountTextSSB;
    }

    /**
     * The currency symbol is put in front of the already converted amount before colouring, so the
     * symbol is also purple.
     */
    public final String buildCollectPointConditionHtml(Context context, String collectPointCondition) {
        return context.getString(R.string.member_card_preview_gather_point_condition,
                FormatUtil.formatColorHtml(context, MoneyUtil.getCurrencySymbolNoBlank(context) + collectPointCondition,
                        R.color.palette_royal_purple)
        );
    }

    /**
     * Fills every row field from one entity. Both times must be in yyyy-MM-dd HH:mm:ss form to be
     * reformatted to yyyy.MM.dd.
     */
    public final MemberActHistoryModel convertActivity(MemberActEntity memberActEntity) {
        MemberActHistoryModel actHistoryModel = new MemberActHistoryModel();
        actHistoryModel.setActDuration(DateUtil.transferFormat(memberActEntity.getStart_time(),
                "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd") +
                " - " + DateUtil.transferFormat(memberActEntity.getExpire_time(),
                "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
        actHistoryModel.setSendCardCount(buildTotalCountText(context, memberActEntity.getCustomer_num()));
        actHistoryModel.setCollectPointCount(memberActEntity.getTotal_pt());
        actHistoryModel.setExchangedCount(memberActEntity.getExchange_num());
        // obtain_amt goes through MoneyUtil.convertFromUnitPrice first, and the HTML helper then
        // adds the currency symbol.
        actHistoryModel.setCollectPointCondition(buildCollectPointConditionHtml(
                context, MoneyUtil.convertFromUnitPrice(memberActEntity.getObtain_amt(), context)
                )
        );
        actHistoryModel.setActGift(buildPresentDetailHtml(context, memberActEntity.getExchange_pt(), memberActEntity.getGoods_name()));
        // Only the exact string "0" marks an activity that gathers multiple points per payment.
        actHistoryModel.setGatherMultiplePoints("0".equals(memberActEntity.getObtain_limit()));
        return actHistoryModel;
    }

    /**
     * Expects a non-null activity list. An empty list gives an empty row list, while the server
     * time and total are still copied.
     */
    public MemberActListHistoryModel map(MemberActListEntity memberActListEntity) {
        MemberActListHistoryModel actListHistoryModel = new MemberActListHistoryModel();
        actListHistoryModel.setServerTime(memberActListEntity.getNow());
        actListHistoryModel.setTotalActCount(memberActListEntity.getTotal_num());
        // Presized to the entity count because each entity adds exactly one row.
        List<MemberActHistoryModel> actHistoryModels = new ArrayList<MemberActHistoryModel>(memberActListEntity.getActivities().size());
        for (MemberActEntity memberActEntity : memberActListEntity.getActivities()) {
            actHistoryModels.add(convertActivity(memberActEntity));
        }
        actListHistoryModel.setActHistoryModels(actHistoryModels);
        return actListHistoryModel;
    }
}
