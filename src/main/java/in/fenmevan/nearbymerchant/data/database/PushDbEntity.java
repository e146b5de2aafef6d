/*
 * Row object for PUSH_DB_ENTITY: id is the text primary key and must be set before an insert, and
 * push_time is stored as text exactly as given and may be null.
 */
package in.fenmevan.nearbymerchant.data.database;

/**
 * 已收到的推送（按msgid去重）
 */
public class PushDbEntity {

    private String id;
    private String push_time;

    public PushDbEntity() {
    }

    public PushDbEntity(String id, String push_time) {
        this.id = id;
        this.push_time = push_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }
}
