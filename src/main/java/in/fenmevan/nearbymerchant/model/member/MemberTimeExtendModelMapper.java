/*
 * Turns an AccountPayStateEntity into a MemberTimeExtendModel for showing a membership's pay state
 * and end date. It copies the goods name and picks a pay-status code from "1" to "5" from three
 * things: the expire time, the entity status, and how the expire time compares with the entity's
 * own now value. For status 1 or 2 it also reformats the expire time from yyyy-MM-dd HH:mm:ss to
 * yyyy.MM.dd. A null entity raises NearNetWorkException with a localized retry message, which is
 * the only use of the injected Context.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.exception.NearNetWorkException;
import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.account.AccountPayStateEntity;

import javax.inject.Inject;

/**
 * 时间续期mapper
 */
public class MemberTimeExtendModelMapper
{
    public Context context;

    @Inject
    public MemberTimeExtendModelMapper(Context context)
    {
        this.context = context;
    }

    /**
     * Codes: "1" for an empty expire time or for a status other than 1 or 2. Status 1 gives "2"
     * when DateUtil.compareTime(expire, now) is positive, else "3". Status 2 gives "4" or "5" by
     * the same test.
     */
    public MemberTimeExtendModel transfer(AccountPayStateEntity pay)
    {
        MemberTimeExtendModel model = new MemberTimeExtendModel();
        if (pay == null)
        {
            throw new NearNetWorkException(context.getString(R.string.data_error_please_retry));
        }
        model.setServiceTitle(pay.getGoods_name());
        String now = pay.getNow();
        String expireTime = pay.getExpire_time();
        // A null or empty expire time skips the status comparison, so serviceExpireTime stays
        // unset.
        if (TextUtils.isEmpty(expireTime))
        {
            model.setPayStatus("1");
        }
        else
        {
            if (1 == pay.getStatus())
            {
                if (DateUtil.compareTime(expireTime, now, "yyyy-MM-dd HH:mm:ss") > 0)
                {
                    model.setPayStatus("2");
                }
                else
                {
                    model.setPayStatus("3");
                }
            }
            else if (2 == pay.getStatus())
            {
                if (DateUtil.compareTime(expireTime, now, "yyyy-MM-dd HH:mm:ss") > 0)
                {
                    model.setPayStatus("4");
                }
                else
                {
                    model.setPayStatus("5");
                }
            }
            else
            {
                // any other status: no expire time is shown
                model.setPayStatus("1");
                // Returning here leaves serviceExpireTime unset for any status other than 1 or 2.
                return model;
            }

            // 设置过期时间
            model.setServiceExpireTime(DateUtil.transferFormat(pay.getExpire_time(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
        }

        return model;
    }
}
