/*
 * Describes one printer by string id, name and an int type that reads 0 when unfilled.
 */
package in.fenmevan.nearbymerchant.data.entity;

/**
 * 服务器登记的打印机
 */
public class PrinterEntity {
    private String pid;
    private String name;
    private int ptype;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getPtype() {
        return ptype;
    }
}
