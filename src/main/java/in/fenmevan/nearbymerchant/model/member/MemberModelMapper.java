/*
 * Maps member entities from the data layer into display models: a member list with its overdue
 * reminder, a member detail with its activities, a single member, and a member privilege detail.
 * The list and detail paths both go through the single-member mapping, which turns missing text
 * into placeholders and formats money and counts with the injected Context. Only the list mapping
 * wraps failures in ParseDomainDataException.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberModelMapper {

    private Context context;

    @Inject
    public MemberModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Each list entry is mapped into a fresh model by passing null as the target. Any exception,
     * such as a null overdue block or member list, becomes a ParseDomainDataException carrying the
     * original message, so no partial list is returned.
     */
    public MemberListModel map(MemberListInfoEntity memberList) {
        MemberListModel memberListModel = new MemberListModel();

        try {
            memberListModel.setOverdueWarn(memberList.overdue.warn);
            memberListModel.setOverdueNote(memberList.overdue.note);

            List<MemberModel> memberModelList = new ArrayList<>();
            for (MemberEntity entity : memberList.members) {
                memberModelList.add(map(null, entity));
            }
            memberListModel.setViewModels(memberModelList);
        } catch (Exception e) {
            throw new ParseDomainDataException(e.getMessage());
        }

        return memberListModel;
    }

    /**
     * Sets the activity list first and then fills the same model from the base info, so the detail
     * model carries both.
     */
    public MemberModel map(MemberDetailEntity memberDetailEntity) {
        MemberModel memberModel = new MemberModel();
        memberModel.setActvinfoBeens(memberDetailEntity.getActvinfo());
        return map(memberModel, memberDetailEntity.getBaseinfo());
    }

    /**
     * Fills the given model in place, or a new one when it is null, and returns it. The entity
     * must be non-null, and getTag must return a non-null list because the list is iterated.
     */
    public MemberModel map(MemberModel memberModel, MemberEntity memberEntity) {

        if (null == memberModel) {
            memberModel = new MemberModel();
        }
        memberModel.setMemberId(memberEntity.customer_id);

        String avatar_url = memberEntity.avatar;
        // A null avatar becomes an empty string, so Uri.parse always receives a string.
        if (null == avatar_url) {
            avatar_url = "";
        }
        memberModel.setMemberUri(Uri.parse(avatar_url));
        // Genders 0, 1 and 2 pass through unchanged, and any other code becomes 0.
        switch (memberEntity.gender) {
            case 0:
                memberModel.setSex(0);
                break;
            case 1:
                memberModel.setSex(1);
                break;
            case 2:
                memberModel.setSex(2);
                break;
            default:
                memberModel.setSex(0);
                break;
        }

        String nickName = memberEntity.nickname;
        if (null == nickName) {
            nickName = "";
        }

        memberModel.setMemberNickName(nickName);
        memberModel.setBenefitTags(memberEntity.getTag());
        memberModel.setBenefitTags(memberEntity.getTag());
        // serviceIcons keeps only the non-empty tags, so ["a", "", null] gives ["a"], while
        // benefitTags holds the raw list.
        List<String> benefitUrlList = new ArrayList<>();
        for (String url : memberEntity.getTag()) {
            if (!TextUtils.isEmpty(url)) {
                benefitUrlList.add(url);
            }
        }
        memberModel.setServiceIcons(benefitUrlList);
        // A missing or empty birthday, mobile or name shows the common_empty placeholder instead
        // of blank text.
        if (TextUtils.isEmpty(memberEntity.getBirthday())) {
            memberModel.setBirthday(context.getString(R.string.common_empty));
        } else {
            memberModel.setBirthday(memberEntity.getBirthday());
        }

        if (TextUtils.isEmpty(memberEntity.getMobile())) {
            memberModel.setPhone(context.getString(R.string.common_empty));
        } else {
            memberModel.setPhone(memberEntity.getMobile());
        }

        if (TextUtils.isEmpty(memberEntity.getName())) {
            memberModel.setRealName(context.getString(R.string.common_empty));
        } else {
            memberModel.setRealName(memberEntity.getName());
        }
        memberModel.setLatestConsumeTime(memberEntity.getLast_txdtm());
        // The currency symbol is prepended to the comma-formatted amount. The styled total below
        // uses the amount without the symbol, colored orange, inside its template.
        memberModel.setAverageConsumeMoney(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.formatUnitPriceWithComma(context, memberEntity.getPer_txamt()));
        // The count fills the common_place_holder_bi template as plain text, and is separately
        // colored orange in the business-times hint.
        memberModel.setTotalConsumeCount(context.getString(R.string.common_place_holder_bi, String.valueOf(memberEntity.getNum())));
        memberModel.setTotalConsumeCountDes(Html.fromHtml(context.getString(R.string.member_list_page_business_times_hint,
                FormatUtil.formatColorHtml(context, String.valueOf(memberEntity.getNum()), R.color.palette_orange))));
        memberModel.setTotalConsumeMoney(MoneyUtil.getCurrencySymbol(context) + MoneyUtil.formatUnitPriceWithComma(context, memberEntity.getTxamt()));
        memberModel.setTotalConsumeMoneyDes(Html.fromHtml(context.getString(R.string.outreach_consume_money, FormatUtil.formatColorHtml(context, MoneyUtil.formatUnitPriceWithComma(context, memberEntity.getTxamt()), R.color.palette_orange))));
        return memberModel;
    }

    /**
     * Returns the passed model unchanged, possibly null, when the entity or its privilege is null
     * or the privilege id is 0. Otherwise it fills the given model, or a new one, from the
     * privilege.
     */
    public MemberRightDetailModel map(MemberRightDetailEntity rightDetailEntity, MemberRightDetailModel memberRightDetailModel) {

        if (null != rightDetailEntity) {
            if (null != rightDetailEntity.getPrivilege() && 0 != rightDetailEntity.getPrivilege().getId()) {
                if (null == memberRightDetailModel) {
                    memberRightDetailModel = new MemberRightDetailModel();
                }
                MemberRightDetailEntity.PrivilegeBean privilegeBean = rightDetailEntity.getPrivilege();
                memberRightDetailModel.setId(String.valueOf(privilegeBean.getId()));
                memberRightDetailModel.setRightContent(privilegeBean.getContent());
                memberRightDetailModel.setPromotionUrl(privilegeBean.getPromotion_url());
                // Status 1 sets true and status 3 sets false; any other status leaves the model's
                // existing status as it was.
                if (privilegeBean.getStatus() == 1) {
                    memberRightDetailModel.setStatus(true);
                } else if (privilegeBean.getStatus() == 3) {
                    memberRightDetailModel.setStatus(false);
                }
            }
        }
        return memberRightDetailModel;
    }


}
