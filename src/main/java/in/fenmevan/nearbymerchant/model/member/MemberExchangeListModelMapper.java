/*
 * Flattens a date-grouped exchange record entity into one flat list of MemberExchangeModel items.
 * Each outer group carries a date and a total. Every inner record becomes its own item, with a new
 * group model copying that date and total and a customer info object filled from the record. The
 * injected Context is passed to the group model so it can format the date with localized strings.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.member.MemberExchangeListEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberExchangeListModelMapper {

    private Context context;

    @Inject
    public MemberExchangeListModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Returns null, not an empty model, when the entity is null or has no outer groups. If groups
     * exist but all of them are empty, it returns a model with an empty list. Example: groups
     * holding 3 and 0 records give a list of 3 items.
     */
    public MemberExchangeListModel transfer(MemberExchangeListEntity memberExchangeRecordListEntity) {
        MemberExchangeListModel memberExchangeListModel = null;
        if (null != memberExchangeRecordListEntity) {
            List<MemberExchangeListEntity.RecordsEntity> recordsEntityList = memberExchangeRecordListEntity.getRecords();
            if (null != recordsEntityList && recordsEntityList.size() > 0) {
                memberExchangeListModel = new MemberExchangeListModel();
                List<MemberExchangeModel> memberExchangeModels = new ArrayList<>();
                for (MemberExchangeListEntity.RecordsEntity entity : recordsEntityList) {
                    List<MemberExchangeListEntity.RecordsEntity.Records> recordsList = entity.getRecords();
                    if (null != recordsList && recordsList.size() > 0) {
                        for (MemberExchangeListEntity.RecordsEntity.Records record : recordsList) {
                            MemberExchangeModel memberExchangeModel = new MemberExchangeModel();
                            // Each item gets its own group model instance, so items from the same
                            // day hold equal but separate header data.
                            MemberExchangeModel.MemberExchangeGroupModel memberExchangeGroupModel = new MemberExchangeModel.MemberExchangeGroupModel();
                            memberExchangeModel.setGroupViewModel(memberExchangeGroupModel);
                            memberExchangeGroupModel.setDate(context,entity.getDate());
                            // The total is stored as text by string concatenation, so 5 becomes
                            // "5".
                            memberExchangeGroupModel.setTotal(""+entity.getTotal_num());
                            MemberExchangeModel.CustomerInfoEntity customerInfoEntity = new MemberExchangeModel.CustomerInfoEntity();
                            memberExchangeModel.setTxdtm(record.getExchange_time());
                            memberExchangeModel.setCustomerInfo(customerInfoEntity);
                            customerInfoEntity.setCustomerId(record.getCustomer_id());
                            customerInfoEntity.setAvatar(record.getAvatar());
                            customerInfoEntity.setGender(record.getGender());
                            customerInfoEntity.setNickname(record.getNickname());
                            // The exchange time is kept twice: the full value on the model for
                            // header grouping, and in the customer info, whose setter keeps only
                            // the part after the first space.
                            customerInfoEntity.setExchangeTime(record.getExchange_time());
                            customerInfoEntity.setCode(record.getCode());
                            memberExchangeModels.add(memberExchangeModel);
                        }
                    }
                }
                memberExchangeListModel.setViewModels(memberExchangeModels);
            }
        }
        return memberExchangeListModel;
    }
}
