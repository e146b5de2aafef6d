/*
 * Maps two kinds of message entities into MessageModel objects, one at a time or as lists that
 * keep input order. Both transfer overloads mark a message as new when its timestamp falls after
 * the given refresh time, which is counted in seconds.
 */
package in.fenmevan.nearbymerchant.model;

import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageModelMapper {

    public static MessageModel transfer(long refreshTimeStamp,
        MessageListEntity.MessagesEntity entity) {
        MessageModel model = new MessageModel();
        model.setActiontype(entity.getActiontype());
        model.setContent(entity.getContent());
        model.setMsgId(entity.getMsg_id());
        model.setType(entity.getType());
        model.setTitle(entity.getTitle());
        model.setRefId(entity.getRef_id());
        model.setRefType(entity.getRef_type());
        model.setRefTitle(entity.getRef_title());
        String timestamp = entity.getTimestamp();
        model.setTimestamp(timestamp);
        model.setActiontype(entity.getActiontype());
        model.setUrl(entity.getUrl());
        // The head image is picked by type, so type 3 gives the image server prefix followed by
        // "3.png".
        model.setHeadImageUrl("https://images.example/msgcenter/" + entity.getType() + ".png");
        // The timestamp is parsed as "yyyy-MM-dd HH:mm:ss", cut from milliseconds to seconds and
        // compared strictly: a message at second 1000 is not new for refreshTimeStamp 1000 but is
        // for 999; an empty timestamp is never new.
        boolean isNew = !TextUtils.isEmpty(timestamp) && DateUtil.strToLong(timestamp, "yyyy-MM-dd HH:mm:ss") / 1000 > refreshTimeStamp;

        model.setNew(isNew);
        return model;
    }

    /**
     * entities must not be null; each entry is mapped with the same refresh time.
     */
    public static List<MessageModel> transferToList(long refreshTimeStamp,
        List<MessageListEntity.MessagesEntity> entities) {
        List<MessageModel> models = new ArrayList<MessageModel>();
        for (int i = 0; i < entities.size(); i++) {
            models.add(transfer(refreshTimeStamp, entities.get(i)));
        }
        return models;
    }

    public static List<MessageModel> transferToList(long refreshTimeStamp, DataMsgListEntity listEntity) {
        List<MessageModel> messageModels = new ArrayList<>();

        // listEntity and its getDatas() list must not be null.
        for (int i = 0; i < listEntity.getDatas().size(); i++) {
            messageModels.add(transfer(refreshTimeStamp, listEntity.getDatas().get(i)));
        }

        return messageModels;
    }

    /**
     * Sets no actiontype, title or reference fields, so actiontype stays 0 and both jump checks on
     * the model return false; the head image comes from the entity's own image URL.
     */
    public static MessageModel transfer(long refreshTimeStamp, DataMsgEntity dataMsgEntity) {
        MessageModel messageModel = new MessageModel();
        messageModel.setMsgId(dataMsgEntity.getId());
        messageModel.setContent(dataMsgEntity.getDesc());
        messageModel.setUrl(dataMsgEntity.getInfo_url());
        messageModel.setHeadImageUrl(dataMsgEntity.getImg_url());

        String timestamp = dataMsgEntity.getCtime();
        messageModel.setTimestamp(timestamp);
        messageModel.setType(dataMsgEntity.getType());
        boolean isNew = !TextUtils.isEmpty(timestamp) && DateUtil.strToLong(timestamp, "yyyy-MM-dd HH:mm:ss") / 1000 > refreshTimeStamp;
        messageModel.setNew(isNew);

        return messageModel;
    }
}
