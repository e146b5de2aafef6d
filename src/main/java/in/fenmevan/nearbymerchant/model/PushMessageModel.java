/*
 * Holds one push notification: title, body, whether and where to jump, a sound type and spoken
 * text, a type code and the server time it was sent, plus payment ids, a message id, a push tag
 * and a pushed flag. It is Parcelable so it can pass between Android components. writeToParcel and
 * the Parcel constructor handle only the first eight fields, in the same order. As a result,
 * syssn, paydtm, msgId, pushTag and hasPushed come back as null or false after a parcel round
 * trip. The transient marker also keeps these five fields out of Java serialization.
 */
package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息模型
 */

public class PushMessageModel implements Parcelable {

    public String title; //推送抬头

    public String content;

    public boolean jumpUrlAction; //是否需要跳转

    public String link; //跳转的链接

    public String soundType; //语音通知的类型

    public String voiceSpeakMsg;

    /**
     * An integer code copied from the entity; this class does not interpret its values.
     */
    public int type;

    public long sendServerTs; //获得该消息的服务器时间

    // 非JSON相关的字段
    public transient String syssn;

    public transient String paydtm;

    public transient String msgId;

    public transient String pushTag; //push的tag

    /**
     * Filled by PushMessageModelMapper from the entity. It is not parcelled, so it reads back as
     * false in a copy rebuilt from a Parcel.
     */
    public transient boolean hasPushed;

    /**
     * An explicit empty constructor is needed because declaring the Parcel constructor removes the
     * implicit default one; the mapper builds models through this one.
     */
    public PushMessageModel() {

    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setJumpUrlAction(boolean jumpUrlAction) {
        this.jumpUrlAction = jumpUrlAction;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPaydtm(String paydtm) {
        this.paydtm = paydtm;
    }

    public void setSoundType(String soundType) {
        this.soundType = soundType;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getPaydtm() {
        return paydtm;
    }

    public String getPushTag() {
        return pushTag;
    }

    public long getSendServerTs() {
        return sendServerTs;
    }

    public String getSoundType() {
        return soundType;
    }

    public String getSyssn() {
        return syssn;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVoiceSpeakMsg() {
        return voiceSpeakMsg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVoiceSpeakMsg(String voiceSpeakMsg) {
        this.voiceSpeakMsg = voiceSpeakMsg;
    }

    public boolean isHasPushed() {
        return hasPushed;
    }

    public boolean isJumpUrlAction() {
        return jumpUrlAction;
    }

    public void setHasPushed(boolean hasPushed) {
        this.hasPushed = hasPushed;
    }

    public void setPushTag(String pushTag) {
        this.pushTag = pushTag;
    }

    public void setSendServerTs(long sendServerTs) {
        this.sendServerTs = sendServerTs;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Includes the transient ids and the tag but leaves out hasPushed.
     */
    @Override
    public String toString() {
        return "PushMessageModel{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", isJumpUrlAction=" + jumpUrlAction +
                ", link='" + link + '\'' +
                ", soundType='" + soundType + '\'' +
                ", voiceSpeakMsg='" + voiceSpeakMsg + '\'' +
                ", type=" + type +
                ", sendServerTs=" + sendServerTs +
                ", syssn='" + syssn + '\'' +
                ", paydtm='" + paydtm + '\'' +
                ", msgId='" + msgId + '\'' +
                ", pushTag='" + pushTag + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor field for field, or every later read is
     * shifted. The boolean is stored as a byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeByte((byte) (jumpUrlAction ? 1 : 0));
        parcel.writeString(link);
        parcel.writeString(soundType);
        parcel.writeString(voiceSpeakMsg);
        parcel.writeInt(type);
        parcel.writeLong(sendServerTs);
    }
    
    /**
     * Android rebuilds parcelled instances through this static field named CREATOR. newArray
     * supplies a typed array of the requested size.
     */
    public static final Parcelable.Creator<PushMessageModel> CREATOR = new Parcelable.Creator<PushMessageModel>() {
        // 使用这个回调方法从Parcel中创建此类的实例
        @Override
        public PushMessageModel createFromParcel(Parcel p) {
            return new PushMessageModel(p);
        }

        @Override
        public PushMessageModel[] newArray(int size) {
            return new PushMessageModel[size];
        }
    };
    
    /**
     * Reads in exactly the order writeToParcel wrote. Any non-zero byte becomes true. The
     * transient fields keep their defaults.
     */
    public PushMessageModel(Parcel p) {
        title = p.readString();
        content = p.readString();
        jumpUrlAction = p.readByte() != 0;
        link = p.readString();
        soundType = p.readString();
        voiceSpeakMsg = p.readString();
        type = p.readInt();
        sendServerTs = p.readLong();
    }
    
}
