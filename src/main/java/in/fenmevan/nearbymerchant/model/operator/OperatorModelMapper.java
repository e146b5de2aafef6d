/*
 * Converts Operator entities into OperatorModel rows, taking the owning-account mobile from the
 * user cache and a localized valid or invalid label from the status. One overload maps a single
 * entity, one maps a plain list, and one builds a filter-panel list of a title, a leading entry,
 * the mapped operators, an optional padding entry and a closing line.
 */
package in.fenmevan.nearbymerchant.model.operator;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.trade.model.FilterLineModel;
import in.fenmevan.nearbymerchant.trade.model.FilterTitleModel;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 操作员Model转换器
 */

public class OperatorModelMapper {

    public Context context;
    public UserCache userCache;

    @Inject
    public OperatorModelMapper(Context context) {
        this.context = context;
        // The cache is fetched once here, and every later transfer reads the mobile and the
        // operator id and name from this instance.
        this.userCache = UserCache.getInstance(context);
    }

    /**
     * 将Operator实体转换为OperatorModel实体
     *
     * @param operatorEntity Operator实体
     * @return OperatorModel实体
     */
    public OperatorModel transfer(Operator operatorEntity) {
        OperatorModel operatorModel = new OperatorModel();
        operatorModel.setId(operatorEntity.getOpuid());
        operatorModel.setName(operatorEntity.getOpname());
        operatorModel.setMobile(operatorEntity.getMobile());
        operatorModel.setStatus(operatorEntity.getStatus());
        operatorModel.setBelongAccountMobile(userCache.getMobile()); // 默认为当前登录用户的帐号手机
        operatorModel.setHasRemotePayPerm(operatorEntity.hasRemotePayPerm());
        // Must run after setStatus, because the label is derived from the status set just above.
        setStatusDesc(operatorModel);
        return operatorModel;
    }

    /**
     * 初始化OperatorModel的显示值
     */
    public void setStatusDesc(OperatorModel operatorModel) {
        //状态 1 为有效
        if (operatorModel.isActive()) {
            // The label is derived from isActive, so a later status change needs another call here
            // to keep the text in step.
            operatorModel.setStatusDesc(context.getString(R.string.common_valid));
        } else {
            operatorModel.setStatusDesc(context.getString(R.string.common_invalid));
        }
    }

    /**
     * Keeps input order; an empty list gives an empty result.
     */
    public List<OperatorModel> transfer(List<Operator> operatorEntities) {
        List<OperatorModel> operatorModels = new ArrayList<>();
        for (Operator operatorEntity : operatorEntities) {
            operatorModels.add(transfer(operatorEntity));
        }
        return operatorModels;
    }

    /**
     * 带标题和横线的List转换
     */
    public List<BaseViewHolderModel> transfer(List<Operator> operatorEntities, boolean isSupportAll) {
        // Leading entry at position 0. With isSupportAll true it carries the logged-in operator's
        // id and name; otherwise it has a null id and the "all" label.
        OperatorModel mine = new OperatorModel();
        if (isSupportAll) {
            mine.setId(userCache.getOpId());
            mine.setName(userCache.getOpName());
        } else {
            mine.setId(null);
            mine.setName(context.getString(R.string.all));
        }


        List<OperatorModel> operatorModels = new ArrayList<>();
        mine.setOriginPos(0);
        operatorModels.add(0, mine);
        // Mapped operators take positions 1, 2, 3 and so on, in input order.
        int pos = 1;
        for (Operator operatorEntity : operatorEntities) {
            OperatorModel operatorModel = transfer(operatorEntity);
            operatorModel.setOriginPos(pos++);
            operatorModels.add(operatorModel);
        }
        List<BaseViewHolderModel> models = new ArrayList<>();
        // With fewer than two mapped operators the size is 2 or less, counting the leading entry,
        // and an empty list is returned with no title or line.
        if (operatorModels.size() > 2) {
            FilterTitleModel filterTitleModel = new FilterTitleModel();
            filterTitleModel.setTitle(context.getString(R.string.pipeline_filter_page_choose_opuser_tip));
            models.add(filterTitleModel);
            models.addAll(operatorModels);
            // Keeps the number of operator cells even. With two operators, the title plus 3
            // entries makes 4, so one padding entry at position -1 is added. With three operators,
            // 1 + 4 = 5 and nothing is added.
            if (models.size() % 2 == 0) {
                OperatorModel null_ = new OperatorModel();
                null_.setOriginPos(-1);
                models.add(null_);
            }
            models.add(new FilterLineModel());
        }
        return models;
    }
}
