/*
 * Holds one sysdt string, read and written through a plain getter and setter.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class TimeEntity {

    private String sysdt;

    public String getSysdt() {
        return sysdt;
    }

    public void setSysdt(String sysdt) {
        this.sysdt = sysdt;
    }
}
