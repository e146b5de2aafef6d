/*
 * Maps two server entities to models: a sign info entity becomes a list of SignInfoModel rate
 * entries, and an audit info entity becomes one AuditInfoModel. Both methods return null for null
 * input rather than an empty result. The mapper sets up no state in its injected constructor.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.net.Uri;

import in.fenmevan.nearbymerchant.data.entity.AuditInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.SignInfoEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * entity ->model
 */

public class SignInfoModelMapper {
    @Inject
    public SignInfoModelMapper(Context context) {

    }

    public List<SignInfoModel> transfer(SignInfoEntity signInfoEntity) {

        // Null gives null here, not an empty list, so callers must check the result. The entity's
        // ratios list must be non-null.
        if (signInfoEntity == null) {
            return null;
        }

        List<SignInfoModel> list = new ArrayList<>();

        SignInfoModel signInfoModel;
        for (SignInfoEntity.RatiosBean ratiosBean : signInfoEntity.getRatios()) {
            signInfoModel = new SignInfoModel();
            signInfoModel.setName(ratiosBean.getName());
            signInfoModel.setRate(ratiosBean.getRatio());
            // Each url string is passed to Uri.parse as it is.
            signInfoModel.setUrl(Uri.parse(ratiosBean.getUrl()));
            list.add(signInfoModel);
        }

        return list;
    }

    public AuditInfoModel transfer(AuditInfoEntity auditInfoEntity) {

        if (auditInfoEntity == null) {
            return null;
        }

        AuditInfoModel auditInfoModel = new AuditInfoModel();

        // The per-payment amount is copied whether or not audit details are present.
        auditInfoModel.setAmtPerWXPay(auditInfoEntity.getAmt_per_wxpay());

        AuditInfoEntity.AuditInfoBean infoBean = auditInfoEntity.getAudit_info();

        // 判断信息是否存在
        if (infoBean != null) {
            auditInfoModel.setInfo(infoBean.getInfo());
            auditInfoModel.setState(infoBean.getState());
            // The bean's title fills both the audit state and the title.
            auditInfoModel.setAuditState(infoBean.getTitle());
            auditInfoModel.setTitle(infoBean.getTitle());
            auditInfoModel.setMemo(infoBean.getMemo());
            // hasInfo tells callers whether info, state, title and memo were filled. When it is
            // false, those fields are left unset.
            auditInfoModel.setHasInfo(true);
        } else {
            auditInfoModel.setHasInfo(false);
        }

        return auditInfoModel;
    }
}
