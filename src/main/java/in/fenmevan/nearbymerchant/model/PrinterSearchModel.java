/*
 * Mutable holder for one printer found by a search: its name, network address and port, plus flags
 * for whether a connection succeeded and whether it is checked. The fields are public and are also
 * exposed through plain getters and setters.
 */
package in.fenmevan.nearbymerchant.model;

public class PrinterSearchModel {
    public String name;
    public String ip;
    /**
     * The port starts as "9100" unless setPort replaces it, so a model filled with only name and
     * ip still has a port.
     */
    public String port = "9100";
    public boolean connected; //是否连接成功
    public boolean checked;  //checked

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public String getPort() {
        return port;
    }


    public boolean isChecked() {
        return checked;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
