/*
 * Carries three int badge counters, data_badges, msg_badges and total, with accessors and a
 * toString that lists all three.
 */
package in.fenmevan.nearbymerchant.data.entity.msg;

public class NewMsgCount {
    private int data_badges;
    private int msg_badges;
    private int total;

    public int getData_badges() {
        return data_badges;
    }

    public int getMsg_badges() {
        return msg_badges;
    }

    public int getTotal() {
        return total;
    }

    public void setData_badges(int data_badges) {
        this.data_badges = data_badges;
    }

    public void setMsg_badges(int msg_badges) {
        this.msg_badges = msg_badges;
    }

    /**
     * total is stored on its own, and setting the other two counters never updates it. For
     * example, data_badges 2 and msg_badges 3 leave total at whatever was last set, or 0 by
     * default.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "NewMsgCount{" +
                "data_badges=" + data_badges +
                ", msg_badges=" + msg_badges +
                ", total=" + total +
                '}';
    }
}
