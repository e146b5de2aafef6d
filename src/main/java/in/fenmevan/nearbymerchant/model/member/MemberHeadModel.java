/*
 * Holds the data for the member list header. It keeps three string maps built from the filters,
 * sorts and flags, and the total and today's new member counts as strings. The accessors carry an
 * m prefix that the fields lack. The maps start as null and hold whatever the mapper sets.
 */
package in.fenmevan.nearbymerchant.model.member;

import java.util.Map;

public class MemberHeadModel {

    // 筛选项 <== filters产生
    private Map<String, String> filtersMap = null;
    // 排序项 <== sorts产生
    private Map<String, String> sortsMap = null;

    // 唯独排序项 <== flags产生
    private Map<String, String> flagsMap = null;
    // 总会员数
    private String totalMemberCount;
    // 新增会员数
    private String todayNewMemberCount;

    public Map<String, String> getmFiltersMap() {
        return filtersMap;
    }

    public Map<String, String> getmFlagsMap() {
        return flagsMap;
    }

    public Map<String, String> getmSortsMap() {
        return sortsMap;
    }

    public String getmTodayNewMemberCount() {
        return todayNewMemberCount;
    }

    public String getmTotalMemberCount() {
        return totalMemberCount;
    }

    public void setmFiltersMap(Map<String, String> mFiltersMap) {
        this.filtersMap = mFiltersMap;
    }

    public void setmFlagsMap(Map<String, String> mFlagsMap) {
        this.flagsMap = mFlagsMap;
    }

    public void setmSortsMap(Map<String, String> mSortsMap) {
        this.sortsMap = mSortsMap;
    }

    public void setmTodayNewMemberCount(String mTodayNewMemberCount) {
        this.todayNewMemberCount = mTodayNewMemberCount;
    }

    public void setmTotalMemberCount(String mTotalMemberCount) {
        this.totalMemberCount = mTotalMemberCount;
    }

    /**
     * The labels use the m-prefixed accessor names rather than the field names. The maps print
     * through their own toString, and the counts are printed in single quotes.
     */
    @Override
    public String toString() {
        return "MemberHeadModel{" +
                "mFiltersMap=" + filtersMap +
                ", mSortsMap=" + sortsMap +
                ", mFlagsMap=" + flagsMap +
                ", mTotalMemberCount='" + totalMemberCount + '\'' +
                ", mTodayNewMemberCount='" + todayNewMemberCount + '\'' +
                '}';
    }
}
