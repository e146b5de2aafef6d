/*
 * Builds the three HTML display strings of a member-card preview from its parcelable. Each
 * variable part is wrapped in royal purple color markup by FormatUtil.formatColorHtml and then
 * placed into a string resource. The injected Context supplies the resources, the currency symbol
 * and the color, and the mapper keeps no other state.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import com.cyrabex.essential.utils.DateUtil;
import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

public class MemberCardPreviewModeMapper {

    private Context context;
    @Inject
    public MemberCardPreviewModeMapper(Context context) {
        this.context = context;
    }

    public MemberCardPreviewMode transfer(MemberCardPreviewPcl memberCardPreviewPcl) {
        MemberCardPreviewMode model = new MemberCardPreviewMode();
        String key;
        // The currency symbol and the condition amount are joined with no space, so a symbol and
        // 50 form one token that is colored as a whole.
        key = MoneyUtil.getCurrencySymbolNoBlank(context) + memberCardPreviewPcl.getConditionMoney();
        key = FormatUtil.formatColorHtml(context, key, R.color.palette_purple_royal);
        model.setGatherPointsConditionHtml(context.getString(R.string.member_card_preview_gather_point_condition, key));
        // The points value and the points label form one colored key; the presents name is colored
        // on its own, and both fill the detail template.
        key = memberCardPreviewPcl.getPointsType() + context.getString(R.string.points_str);
        key = FormatUtil.formatColorHtml(context, key, R.color.palette_purple_royal);
        String value = memberCardPreviewPcl.getPresentsName();
        value = FormatUtil.formatColorHtml(context, value, R.color.palette_purple_royal);
        model.setPresentsDetailInfoHtml(context.getString(R.string.member_card_preview_present_detail, key, value));
        key = DateUtil.longToStr(memberCardPreviewPcl.getEndTime(), "yyyy.M.d");
        key = FormatUtil.formatColorHtml(context, key, R.color.palette_purple_royal);
        // A start time of zero means there is no start date, so only the end date fills the time
        // template. Otherwise the text is built by concatenation as start date, then the
        // common_arrive string, then end date.
        if (0 == memberCardPreviewPcl.getStartTime()) {
            model.setActivityTimeHtml(context.getString(R.string.member_card_preview_time, key));
        } else {
            value = DateUtil.longToStr(memberCardPreviewPcl.getStartTime(), "yyyy.M.d");
            value = FormatUtil.formatColorHtml(context, value, R.color.palette_purple_royal);
            String displayTime = value + context.getString(R.string.common_arrive)
                    + key;
            model.setActivityTimeHtml(displayTime);
        }
        return model;
    }
}
