/*
 * Carries one message record in six plain fields, five strings and one int type. The fields are
 * set and read through accessors and printed by toString.
 */
package in.fenmevan.nearbymerchant.data.entity.msg;

public class DataMsgEntity {
    private String id;
    private String img_url;
    private String desc;
    private int type;
    /**
     * ctime is kept as text and never parsed, so comparing or sorting messages by time needs a
     * parse by the caller.
     */
    private String ctime;
    private String info_url;

    public String getCtime() {
        return ctime;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getInfo_url() {
        return info_url;
    }

    public int getType() {
        return type;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setInfo_url(String info_url) {
        this.info_url = info_url;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * String fields are wrapped in single quotes and type is left bare. A null String prints as
     * quoted null text; for example, an unset id gives id='null'.
     */
    @Override
    public String toString() {
        return "DataMsgEntity{" +
                "id='" + id + '\'' +
                ", img_url='" + img_url + '\'' +
                ", desc='" + desc + '\'' +
                ", type=" + type +
                ", ctime='" + ctime + '\'' +
                ", info_url='" + info_url + '\'' +
                '}';
    }
}
