/*
 * Holds the fan summary filled by NotifyModelMapper.transfer(NotifySummary). The total and
 * inactive counts are kept both as display text and as a raw number, while the active count exists
 * only as text.
 */
package in.fenmevan.nearbymerchant.model.notify;

public class NotifySummaryModel
{
    /**
     * String.valueOf of the member count with no unit suffix, unlike the active and inactive
     * texts.
     */
    public String totalCount; //粉丝总数
    public long totalCountL; //粉丝总数 long
    public String activeCount; //活跃粉丝数
    /**
     * The inactive count followed by a person-unit string.
     */
    public String inActiveCount; //流失前兆数
    public int inActiveCountL; //流失前兆数
    /**
     * The summary period followed by a description string.
     */
    public String inActiveDes; //流失前兆描述

    public String getActiveCount()
    {
        return activeCount;
    }

    public String getInActiveCount()
    {
        return inActiveCount;
    }

    public int getInActiveCountL()
    {
        return inActiveCountL;
    }

    public String getInActiveDes()
    {
        return inActiveDes;
    }

    public String getTotalCount()
    {
        return totalCount;
    }

    public long getTotalCountL()
    {
        return totalCountL;
    }

    public void setActiveCount(String activeCount)
    {
        this.activeCount = activeCount;
    }

    public void setInActiveCount(String inActiveCount)
    {
        this.inActiveCount = inActiveCount;
    }

    public void setInActiveCountL(int inActiveCountL)
    {
        this.inActiveCountL = inActiveCountL;
    }

    public void setInActiveDes(String inActiveDes)
    {
        this.inActiveDes = inActiveDes;
    }

    public void setTotalCount(String totalCount)
    {
        this.totalCount = totalCount;
    }

    public void setTotalCountL(long totalCountL)
    {
        this.totalCountL = totalCountL;
    }
}
