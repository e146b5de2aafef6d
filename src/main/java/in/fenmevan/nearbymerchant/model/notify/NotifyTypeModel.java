/*
 * Display row for one notification type, filled by NotifyModelMapper.transfer(List<NotifyType>).
 * It holds the id, title, parsed icon Uri, description, a formatted usage-limit text, the used
 * count and whether a new one may be created. The three constants give names to the type ids 1, 2
 * and 3.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.net.Uri;

public class NotifyTypeModel
{
    //1=代金券 2=营销活动 3=特价货号
    public static final int NOTIFY_TYPE_COUPON = 1; //代金券
    public static final int NOTIFY_TYPE_MARKET = 2; //营销活动
    public static final int NOTIFY_TYPE_SPECIAL_SALE = 3; //特价货号
    public String title; //标题
    public int id; //id
    public Uri icon; //图标url
    public String des; //描述
    /**
     * Built from the notify_type_limit_des format, with the used count first and the max count
     * second.
     */
    public String limitDes; //限制文字
    public int usedCount; //已使用次数
    /**
     * True only when the source type's used_coupon flag is false.
     */
    public boolean createAble; //是否可用

    public String getDes()
    {
        return des;
    }

    public Uri getIcon()
    {
        return icon;
    }

    public int getId()
    {
        return id;
    }

    public String getLimitDes()
    {
        return limitDes;
    }

    public String getTitle()
    {
        return title;
    }

    public int getUsedCount()
    {
        return usedCount;
    }

    public boolean isCreateAble()
    {
        return createAble;
    }

    public void setCreateAble(boolean createAble)
    {
        this.createAble = createAble;
    }

    public void setDes(String des)
    {
        this.des = des;
    }

    public void setIcon(Uri icon)
    {
        this.icon = icon;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setLimitDes(String limitDes)
    {
        this.limitDes = limitDes;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUsedCount(int usedCount)
    {
        this.usedCount = usedCount;
    }
}
