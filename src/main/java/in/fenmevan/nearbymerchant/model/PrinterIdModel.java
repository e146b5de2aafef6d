/*
 * Holds a printer's int type, pid and name; the accessors getpType and setpType keep the field's
 * lowercase p.
 */
package in.fenmevan.nearbymerchant.model;

public class PrinterIdModel {
    private int pType;
    private String pid;
    private String name;

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public int getpType() {
        return pType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setpType(int pType) {
        this.pType = pType;
    }
}
