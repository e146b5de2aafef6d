/*
 * Display model for one member, filled by MemberModelMapper for both list rows and the detail
 * page. It holds ready-to-show strings: money with the currency symbol, count text, and
 * placeholder text for a missing birthday, phone or name. It also holds styled Spanned versions of
 * the total count and total money, the avatar as a Uri, two tag lists and, on the detail path, the
 * current activity beans.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.net.Uri;
import android.text.Spanned;

import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.model.BaseModel;

import java.util.List;

public  class MemberModel extends BaseModel{

    private String memberId;      // 用户id
    /**
     * Parsed from the avatar URL; a missing URL becomes an empty string before parsing.
     */
    private Uri memberUri;              //会员头像
    private String memberNickName;      //会员昵称
    /**
     * Sex code 0, 1 or 2 from the mapper, where any unknown gender is stored as 0.
     */
    private int sex;                    //会员性别
    /**
     * benefitTags keeps the raw tag list, while serviceIcons keeps the same tags with null or
     * empty entries removed.
     */
    private List<String> benefitTags;  //会员权益标签组
    private List<String> serviceIcons;  //会员权益标签组
    private String birthday;            //会员生日
    private String phone;               //会员手机号
    private String realName;            //会员姓名
    /**
     * Copied from the entity as received, with no formatting.
     */
    private String latestConsumeTime;        //最新消费时间
    /**
     * Only the detail mapping sets this; list rows leave it null.
     */
    private List<MemberDetailEntity.ActvinfoBean> actvinfoBeens; // 当前活动
    /**
     * Stored as the currency symbol followed by the comma-grouped amount; the total money field
     * uses the same form.
     */
    private String averageConsumeMoney;      //平均消费金额
    private String totalConsumeMoney;        //总消费金额,消费活跃度
    /**
     * Holds the count inserted into the common_place_holder_bi template, not the bare number.
     */
    private String totalConsumeCount;    //消费次数
    /**
     * Built with Html.fromHtml from a string resource, with the number colored orange.
     */
    private Spanned totalConsumeMoneyDes;//总消费sp
    private Spanned totalConsumeCountDes;//消费次数sp

    public void setBenefitTags(List<String> benefitTags) {
        this.benefitTags = benefitTags;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public void setMemberUri(Uri memberUri) {
        this.memberUri = memberUri;
    }

    public void setTotalConsumeCountDes(Spanned totalConsumeCountDes) {
        this.totalConsumeCountDes = totalConsumeCountDes;
    }

    public void setTotalConsumeMoneyDes(Spanned totalConsumeMoneyDes) {
        this.totalConsumeMoneyDes = totalConsumeMoneyDes;
    }

    public List<MemberDetailEntity.ActvinfoBean> getActvinfoBeens() {
        return actvinfoBeens;
    }

    public String getAverageConsumeMoney() {
        return averageConsumeMoney;
    }

    public List<String> getBenefitTags() {
        return benefitTags;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getLatestConsumeTime() {
        return latestConsumeTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public Uri getMemberUri() {
        return memberUri;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public List<String> getServiceIcons() {
        return serviceIcons;
    }

    public int getSex() {
        return sex;
    }

    public String getTotalConsumeCount() {
        return totalConsumeCount;
    }

    public Spanned getTotalConsumeCountDes() {
        return totalConsumeCountDes;
    }

    public String getTotalConsumeMoney() {
        return totalConsumeMoney;
    }

    public Spanned getTotalConsumeMoneyDes() {
        return totalConsumeMoneyDes;
    }

    public void setActvinfoBeens(List<MemberDetailEntity.ActvinfoBean> actvinfoBeens) {
        this.actvinfoBeens = actvinfoBeens;
    }

    public void setAverageConsumeMoney(String averageConsumeMoney) {
        this.averageConsumeMoney = averageConsumeMoney;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setLatestConsumeTime(String latestConsumeTime) {
        this.latestConsumeTime = latestConsumeTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setServiceIcons(List<String> serviceIcons) {
        this.serviceIcons = serviceIcons;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTotalConsumeCount(String totalConsumeCount) {
        this.totalConsumeCount = totalConsumeCount;
    }

    public void setTotalConsumeMoney(String totalConsumeMoney) {
        this.totalConsumeMoney = totalConsumeMoney;
    }


}
