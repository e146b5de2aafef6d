/*
 * Holds three strings for a member card preview: the gather-points condition, the present details
 * and the activity time, each with a getter and setter.
 */
package in.fenmevan.nearbymerchant.model.member;

public class MemberCardPreviewMode {
    /**
     * Set only through the setter or the public field; nothing in this class builds the text or
     * checks its format.
     */
    public String gatherPointsConditionHtml;
    public String presentsDetailInfoHtml;
    public String activityTimeHtml;

    public void setActivityTimeHtml(String activityTimeHtml) {
        this.activityTimeHtml = activityTimeHtml;
    }

    public void setGatherPointsConditionHtml(String gatherPointsConditionHtml) {
        this.gatherPointsConditionHtml = gatherPointsConditionHtml;
    }

    public void setPresentsDetailInfoHtml(String presentsDetailInfoHtml) {
        this.presentsDetailInfoHtml = presentsDetailInfoHtml;
    }

    public String getActivityTimeHtml() {
        return activityTimeHtml;
    }

    public String getGatherPointsConditionHtml() {
        return gatherPointsConditionHtml;
    }

    public String getPresentsDetailInfoHtml() {
        return presentsDetailInfoHtml;
    }
}
