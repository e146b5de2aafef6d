/*
 * Describes one type entry: a numeric id, name, description, icon URL string, a used_coupon flag
 * and two int counters, max_count and used_count. It only stores and returns these; no relation
 * between the fields is computed.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

public class NotifyType {
    private String descr;
    /**
     * This boolean's getter is isUsed_coupon rather than a get-prefixed name, the usual pattern
     * for boolean accessors.
     */
    private boolean used_coupon;
    private String icon_url;
    private int id;
    private int max_count;
    private String name;
    /**
     * used_count is never compared with max_count here, so used_count 5 with max_count 3 is stored
     * without complaint.
     */
    private int used_count;

    public String getDescr() {
        return descr;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getId() {
        return id;
    }

    public int getMax_count() {
        return max_count;
    }

    public String getName() {
        return name;
    }

    public int getUsed_count() {
        return used_count;
    }

    public boolean isUsed_coupon() {
        return used_coupon;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsed_count(int used_count) {
        this.used_count = used_count;
    }

    public void setUsed_coupon(boolean used_coupon) {
        this.used_coupon = used_coupon;
    }
}
