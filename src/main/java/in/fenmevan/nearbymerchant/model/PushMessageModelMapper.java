/*
 * Copies a push entity into a new PushMessageModel. Along the way it turns the numeric action type
 * into the jump flag and takes soundType from sound and voiceSpeakMsg from notice. The mapper
 * keeps no state. pushEntity must not be null, because it is read straight away.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.PushEntity;

/**
 * 将entity中的数据转换成model中的
 */

public class PushMessageModelMapper {
    public static final int ACTION_DO_NOT_JUMP = 0;
    public static final int ACTION_JUMP = 1;

    public PushMessageModel transfer(PushEntity pushEntity) {
        PushMessageModel pushMessageModel = new PushMessageModel();
        pushMessageModel.setTitle(pushEntity.getTitle());

        pushMessageModel.setContent(pushEntity.getContent());

        // Action type 0 sets false and 1 sets true. Any other value sets nothing, so the model
        // keeps its default of false; for example, an action type of 2 gives false.
        if (pushEntity.getActiontype() == ACTION_DO_NOT_JUMP) {
            pushMessageModel.setJumpUrlAction(false);
        } else if (pushEntity.getActiontype() == ACTION_JUMP) {
            pushMessageModel.setJumpUrlAction(true);
        }

        pushMessageModel.setLink(pushEntity.getLink());

        pushMessageModel.setSoundType(pushEntity.getSound());

        pushMessageModel.setVoiceSpeakMsg(pushEntity.getNotice());

        pushMessageModel.setSendServerTs(pushEntity.getSend_server_ts());

        pushMessageModel.setType(pushEntity.getType());

        pushMessageModel.setMsgId(pushEntity.getMsgid());

        pushMessageModel.setSyssn(pushEntity.getSyssn());

        pushMessageModel.setPaydtm(pushEntity.getPaydtm());

        // The ids and hasPushed are copied here, but they do not survive parcelling of the model.
        pushMessageModel.setHasPushed(pushEntity.isHasPushed());
        return pushMessageModel;
    }
}
