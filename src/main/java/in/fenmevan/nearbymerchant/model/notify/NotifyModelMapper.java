/*
 * Maps notify entities to view models. One transfer overload turns a NotifySummary into a
 * NotifySummaryModel; the other turns a list of NotifyType into NotifyTypeModel rows in the same
 * order. Counts are joined with localized strings taken from the injected Context.
 */
package in.fenmevan.nearbymerchant.model.notify;

import android.content.Context;
import android.net.Uri;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifySummary;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotifyModelMapper
{
    public Context context;

    @Inject
    public NotifyModelMapper(Context context)
    {
        this.context = context;
    }

    public NotifySummaryModel transfer(NotifySummary summary)
    {
        NotifySummaryModel model = new NotifySummaryModel();
        // The member count is stored twice: as plain text here, and as a raw long a few lines
        // below.
        model.setTotalCount(String.valueOf(summary.getMember_count()));
        // Plain concatenation: an active count of 12 becomes "12" followed by the common_person
        // string.
        model.setActiveCount(summary.getActive_member_count() + context.getString(R.string.common_person));
        model.setInActiveCount(summary.getInactive_member_count() + context.getString(R.string.common_person));
        // The period value comes first, followed by the inactive-count description text.
        model.setInActiveDes(summary.getPeriod() + context.getString(R.string.notify_inactive_count_des));
        model.setTotalCountL(summary.getMember_count());
        model.setInActiveCountL(summary.getInactive_member_count());
        return model;
    }

    public List<NotifyTypeModel> transfer(List<NotifyType> notifyTypes)
    {
        List<NotifyTypeModel> models = new ArrayList<>();
        for (NotifyType type : notifyTypes)
        {
            NotifyTypeModel typeModel = new NotifyTypeModel();
            typeModel.setId(type.getId());
            typeModel.setTitle(type.getName());
            typeModel.setIcon(Uri.parse(type.getIcon_url()));
            typeModel.setDes(type.getDescr());
            // The format string receives used_count first and max_count second.
            typeModel.setLimitDes(String.format(context.getString(R.string.notify_type_limit_des),type.getUsed_count(),type.getMax_count()));
            typeModel.setUsedCount(type.getUsed_count());
            // A type can be created only when its used_coupon flag is false.
            typeModel.setCreateAble(!type.isUsed_coupon());
            models.add(typeModel);
        }
        return models;
    }
}
